// Stand-in for an androidx.activity internal: the object one of its lazy properties builds around its owner (c.e0_2).
package c;

public final class c0_2 {
    public c0_2(e0_2 owner) {
    }
}
