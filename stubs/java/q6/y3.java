// Stand-in for Analytics measurement's trigger URI record: the URI `a`, its timestamp `b` and its source `c`.
package q6;

public final class y3 {
    public String a;
    public long b;
    public int c;
}
