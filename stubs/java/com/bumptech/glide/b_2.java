// Stand-in for Glide's Glide object as the registry factory reads it: its bitmap pool (a), array pool (d) and context (c).
package com.bumptech.glide;

import pool.ArrayPool;
import pool.BitmapPool;

public final class b_2 {
    public final BitmapPool a;
    public final ArrayPool d;
    public final e_2 c;

    public b_2(BitmapPool a, ArrayPool d, e_2 c) {
        this.a = a;
        this.d = d;
        this.c = c;
    }
}
