// Stand-in for Glide's rewinder factories by kind (2 ByteBufferRewinder, 1 ParcelFileDescriptorRewinder).
package com.bumptech.glide.load.data;

public final class h_2 {
    /**
     * Ignores kind; Glide's factories build rewinders.
     */
    public h_2(int kind) {
    }
}
