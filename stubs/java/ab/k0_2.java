// Stand-in for play-services-maps' CameraUpdate: the wrapped camera change made by CameraUpdateFactory.
package ab;

import b6.a_2;

public final class k0_2 {
    public final a_2 b;

    public k0_2(a_2 b) {
        this.b = b;
    }
}
