// Stand-in for Bouncy Castle's RDN: one relative distinguished name; `a` is its SET of type-and-value SEQUENCEs.
package of;

public final class b_2 {
    public ve.y0 a;
}
