// Stand-in for the minifier's enum-unboxing helper: an unboxed enum value is its ordinal + 1, and 0 stands for null.
package util;

public final class OrdinalMapper {
    private OrdinalMapper() {
    }

    public static int toOrdinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
