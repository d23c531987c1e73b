// Stand-in for Glide's InputStreamRewinder.Factory: rewinds with the array pool.
package com.bumptech.glide.load.data;

import pool.ArrayPool;

public final class m_2 {
    /**
     * Ignores the pool; Glide's factory builds rewinders.
     */
    public m_2(ArrayPool arrayPool) {
    }
}
