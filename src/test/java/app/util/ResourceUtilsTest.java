/*
 * Checks ResourceUtils' byte packing in both byte orders and its L-tree hashing for XMSS, compared
 * against hashes built here directly from SHA-256. It also covers the checks on nodes that cannot
 * be combined, the annotation proxy compared with a real annotation, and small ASCII, ordinal and
 * slice helpers. The L-tree test derives the key and masks with keyedHash over addresses laid out
 * by addressBytes, then compares the result with what buildMerkleTree returns for the same seed
 * and leaves.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.datastore.preferences.protobuf.l_2;

import hashing.Hasher;
import merkle.MerkleNode;
import merkle.TreeAddress;
import merkle.TreeAddressBuilder;
import seeds.Seeds;
import signing.WotsPlus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class ResourceUtilsTest {

    /**
     * Runtime retention is needed so that getAnnotation can return a real instance to compare the
     * proxy with.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Sample {
        int value();

        String[] names();
    }

    @Sample(value = 3, names = {"a", "b"})
    static final class Annotated {
    }

    @Test
    public void packsIntsAndLongsInBothByteOrders() {
        byte[] bytes = new byte[8];
        ResourceUtils.writeIntBigEndian(0x01020304, bytes, 0);
        ResourceUtils.writeIntLittleEndian(0x01020304, bytes, 4);
        // Big-endian puts the high byte first, giving 1 2 3 4, and little-endian reverses it to 4
        // 3 2 1.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 4, 3, 2, 1}, bytes);
        assertEquals(0x01020304, ResourceUtils.readIntBigEndian(0, bytes));
        assertEquals(0x01020304, ResourceUtils.readIntLittleEndian(4, bytes));

        // High bytes with the sign bit set, and a low word of -1 that must not spread into the high word.
        ResourceUtils.writeLongBigEndian(0x80000000FFFFFFFFL, bytes, 0);
        // 0x80000000FFFFFFFF written big-endian gives 0x80 and three zeros, then four 0xFF bytes.
        assertArrayEquals(new byte[] {(byte) 0x80, 0, 0, 0, -1, -1, -1, -1}, bytes);
        // If the low word's bytes were sign-extended, four 0xFF bytes would read as -1 across the
        // whole long; the expected 0xFFFFFFFF keeps the high word zero.
        assertEquals(0xFFFFFFFFL, ResourceUtils.readLongLittleEndian(0, new byte[] {-1, -1, -1, -1, 0, 0, 0, 0}));
        // Little-endian puts the last byte on top, so 0x80 there sets the sign bit while the 1 in
        // the first byte stays the lowest bit.
        assertEquals(0x8000000000000001L, ResourceUtils.readLongLittleEndian(0, new byte[] {1, 0, 0, 0, 0, 0, 0, (byte) 0x80}));
    }

    private static byte[] filled(int length, int start) {
        byte[] bytes = new byte[length];
        for (int index = 0; index < length; index++) {
            // The cast wraps, so a start of 100 over 32 bytes runs from 100 up to 127 and
            // continues from -128.
            bytes[index] = (byte) (start + index);
        }
        return bytes;
    }

    private static TreeAddress address(int keyPair, int chain) {
        // Layer 1 and tree 2 here match the first fields of addressBytes, so the expected hashes
        // use the same address.
        TreeAddressBuilder builder = new TreeAddressBuilder(0);
        builder.layer = 1;
        builder.treeIndex = 2;
        builder.keyPairIndex = keyPair;
        builder.chainIndex = chain;
        return new TreeAddress(builder);
    }

    /** The XMSS keyed hash from its definition: SHA-256(toByte(fixed, 32) || key || input). */
    private static byte[] keyedHash(int fixed, byte[] key, byte[] input) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The value goes into the last four bytes of a 32-byte buffer, big-endian, behind 28 zero
        // bytes.
        digest.update(ByteBuffer.allocate(32).putInt(28, fixed).array());
        digest.update(key);
        // digest(input) adds the input after the prefix and the key, then finishes the hash.
        return digest.digest(input);
    }

    /** An L-tree address: layer 1, tree 2, type 1, then L-tree, height, index and key-and-mask. */
    private static byte[] addressBytes(int keyPair, int height, int index, int keyAndMask) {
        // The layout is 4 bytes of layer, 8 of tree and 4 of type, then four 4-byte fields: 4 + 8
        // + 4 + 16 = 32 bytes.
        return ByteBuffer.allocate(32).putInt(1).putLong(2).putInt(1).putInt(keyPair).putInt(height).putInt(index).putInt(keyAndMask).array();
    }

    @Test
    public void hashesAnLTreeAsXmssDefinesIt() throws Exception {
        byte[] seed = filled(32, 100);
        byte[] left = filled(32, 0);
        byte[] right = filled(32, 50);
        WotsPlus state = new WotsPlus(new l_2(32, 2), seed, new Hasher("SHA-256", 32));

        // The address is built with chain index 9, yet the expected addresses hold only key pair 7
        // and zeros for height and index, so the chain index does not enter the hash.
        MerkleNode root = ResourceUtils.buildMerkleTree(state, new Seeds(new byte[][] {left, right}), address(7, 9));

        // The key and the two masks come from the seed with prefix 3 and key-and-mask values 0, 1
        // and 2.
        byte[] key = keyedHash(3, seed, addressBytes(7, 0, 0, 0));
        byte[] leftMask = keyedHash(3, seed, addressBytes(7, 0, 0, 1));
        byte[] rightMask = keyedHash(3, seed, addressBytes(7, 0, 0, 2));
        byte[] input = new byte[64];
        for (int index = 0; index < 32; index++) {
            // Each child is XORed with its own mask, with the left child filling the first 32
            // bytes and the right child the last 32.
            input[index] = (byte) (left[index] ^ leftMask[index]);
            input[32 + index] = (byte) (right[index] ^ rightMask[index]);
        }
        // The parent is the keyed hash with prefix 1 under the derived key.
        assertArrayEquals(keyedHash(1, key, input), root.value);
        assertEquals(0, root.height);

        // One leaf is the root as it is; three leaves carry the odd one up a level.
        assertArrayEquals(left, ResourceUtils.buildMerkleTree(new WotsPlus(new l_2(32, 1), seed, state.hasher),
                new Seeds(new byte[][] {left}), address(7, 0)).value);
        byte[] three = ResourceUtils.buildMerkleTree(new WotsPlus(new l_2(32, 3), seed, state.hasher),
                new Seeds(new byte[][] {left, right, filled(32, 9)}), address(7, 0)).value;
        // The third leaf changes the root, so it is not dropped.
        assertNotEquals(Arrays.toString(root.value), Arrays.toString(three));
    }

    @Test
    public void rejectsNodesThatCannotBeCombined() {
        WotsPlus state = new WotsPlus(new l_2(32, 2), filled(32, 1), new Hasher("SHA-256", 32));
        MerkleNode leaf = new MerkleNode(0, filled(32, 0));
        try {
            ResourceUtils.combineNodes(state, null, leaf, address(0, 0));
            fail("null left node");
        } catch (NullPointerException e) {
            // The null check names the left node in its message.
            assertEquals("left == null", e.getMessage());
        }
        try {
            // Nodes of height 0 and 1 cannot be paired.
            ResourceUtils.combineNodes(state, leaf, new MerkleNode(1, filled(32, 0)), address(0, 0));
            fail("unequal heights");
        } catch (IllegalStateException e) {
            assertEquals("height of both nodes must be equal", e.getMessage());
        }
        // n of 16 with a 32-byte hash: the masked input is too short for the hash.
        try {
            ResourceUtils.combineNodes(new WotsPlus(new l_2(16, 2), filled(32, 1), state.hasher), leaf, leaf, address(0, 0));
            fail("wrong input length");
        } catch (IllegalArgumentException e) {
            assertEquals("wrong in length", e.getMessage());
        }
    }

    @Test
    public void annotationProxyActsAsTheAnnotation() throws Exception {
        Sample real = Annotated.class.getAnnotation(Sample.class);
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("value", 3);
        values.put("names", new String[] {"a", "b"});
        Method[] methods = {Sample.class.getDeclaredMethod("value"), Sample.class.getDeclaredMethod("names")};

        // The proxy takes its values from the map, for the methods listed.
        Sample proxy = (Sample) ResourceUtils.createProxy(Sample.class, values, Arrays.asList(methods));

        // The hash follows java.lang.annotation.Annotation's rule, arrays by content.
        assertEquals(real.hashCode(), proxy.hashCode());
        // The proxy must also report itself equal to the real annotation, give Sample as its type
        // and return the mapped member values.
        assertTrue(proxy.equals(real));
        assertSame(Sample.class, proxy.annotationType());
        assertEquals(3, proxy.value());
        assertTrue(proxy.toString().startsWith("@"));

        values.put("value", 4);
        // A new proxy built after the value changes to 4 must differ from the real annotation in
        // both hash and equality.
        Sample other = (Sample) ResourceUtils.createProxy(Sample.class, values, Arrays.asList(methods));
        assertNotEquals(real.hashCode(), other.hashCode());
        assertTrue(!other.equals(real));
    }

    @Test
    public void asciiAndOrdinalHelpers() {
        String lower = "already lower ß";
        // A string with no ASCII capitals comes back as the same instance, and ß, being outside
        // ASCII, is kept.
        assertSame(lower, ResourceUtils.toLowerCaseAscii(lower));
        // Only the letters A to Z are lowered; Ä and Ö stay as they are.
        assertEquals("mixed ÄÖ case", ResourceUtils.toLowerCaseAscii("MiXeD ÄÖ CASE"));
        // Ordinal 2 gives 3, while 6 and -1 both give 1.
        assertEquals(3, ResourceUtils.ordinalToValue(2));
        assertEquals(1, ResourceUtils.ordinalToValue(6));
        assertEquals(1, ResourceUtils.ordinalToValue(-1));
        // From the array a, b, c, the arguments 1 and 2 give [b, c].
        assertEquals("[b, c]", ResourceUtils.sliceToString(new Object[] {"a", "b", "c"}, 1, 2, null));
    }
}
