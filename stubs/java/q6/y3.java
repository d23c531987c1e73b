// Stand-in for Analytics measurement's trigger URI record: the URI `a`, its timestamp `b` and its source `c`.
package q6;

public final class y3 {
    public final String a;
    public final long b;
    public final int c;

    public y3(String uri, long timestamp, int source) {
        this.a = uri;
        this.b = timestamp;
        this.c = source;
    }
}
