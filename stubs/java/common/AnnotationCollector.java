// Stand-in for Glide's factories by kind: 12 StreamEncoder, 11 ResourceLoader.UriFactory, 9 DataUrlLoader.StreamFactory, 13 UriLoader.StreamFactory.
package common;

public final class AnnotationCollector {
    public AnnotationCollector(Object argument, int kind) {
    }

    public AnnotationCollector(int kind) {
    }
}
