// Stand-in for play-services-fido's immutable byte string (zzgx): a copy of a byte range (zzl).
package com.google.android.gms.internal.fido;

import java.util.Arrays;

public final class zzgx {
    public final byte[] bytes;

    private zzgx(byte[] bytes) {
        this.bytes = bytes;
    }

    public static zzgx zzl(byte[] source, int offset, int length) {
        return new zzgx(Arrays.copyOfRange(source, offset, offset + length));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zzgx && Arrays.equals(bytes, ((zzgx) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
