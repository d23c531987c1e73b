// Stand-in for an R8-merged class: Bouncy Castle's XMSS KeyedHashFunctions (a digest and its length n), and as (kind, flag) Glide's BitmapBytesTranscoder.
package hashing;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.util.ResourceUtils;

public final class Hasher {
    public final String algorithm;
    public final int length;

    /**
     * Both arguments are ignored, unlike Glide's BitmapBytesTranscoder, which keeps a compress
     * format and quality for encoding bitmaps.
     */
    public Hasher(int kind, boolean flag) {
        this.algorithm = null;
        this.length = 0;
    }

    public Hasher(String algorithm, int length) {
        this.algorithm = algorithm;
        this.length = length;
    }

    /** H(toBytes(fixed, n) || key || input), cut to n bytes. */
    private byte[] coreDigest(int fixed, byte[] key, byte[] input) {
        byte[] prefix = new byte[length];
        ResourceUtils.writeIntBigEndian(fixed, prefix, length - 4);
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(prefix);
            digest.update(key);
            digest.update(input);
            byte[] out = digest.digest();
            return out.length == length ? out : java.util.Arrays.copyOf(out, length);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** PRF(key, address). */
    public byte[] prf(byte[] key, byte[] address) {
        if (key.length != length) {
            throw new IllegalArgumentException("wrong key length");
        }
        if (address.length != 32) {
            throw new IllegalArgumentException("wrong address length");
        }
        return coreDigest(3, key, address);
    }

    /** The keyed hash with its fixed prefix value (1 is H). */
    public byte[] thash(byte[] key, int fixed, byte[] input) {
        return coreDigest(fixed, key, input);
    }
}
