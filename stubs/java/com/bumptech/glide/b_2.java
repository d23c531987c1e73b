// Stand-in for Glide's Glide object as the registry factory reads it: its bitmap pool (a), array pool (d) and context (c).
package com.bumptech.glide;

import pool.ArrayPool;
import pool.BitmapPool;

public final class b_2 {
    public BitmapPool a;
    public ArrayPool d;
    public e_2 c;
}
