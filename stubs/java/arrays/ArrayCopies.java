// Stand-in for Bouncy Castle's XMSSUtil.cloneArray: copies of byte arrays.
package arrays;

public final class ArrayCopies {
    private ArrayCopies() {
    }

    public static byte[][] copyRows(byte[][] rows) {
        byte[][] copy = new byte[rows.length][];
        for (int index = 0; index < rows.length; index++) {
            copy[index] = rows[index].clone();
        }
        return copy;
    }

    public static byte[] copyBytes(byte[] bytes) {
        return bytes.clone();
    }
}
