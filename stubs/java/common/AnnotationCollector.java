// Stand-in for Glide's factories by kind: 12 StreamEncoder, 11 ResourceLoader.UriFactory, 9 DataUrlLoader.StreamFactory, 13 UriLoader.StreamFactory.
package common;

public final class AnnotationCollector {
    public final Object argument;
    public final int kind;

    public AnnotationCollector(Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    public AnnotationCollector(int kind) {
        this.argument = null;
        this.kind = kind;
    }
}
