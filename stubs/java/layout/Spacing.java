// Stand-in for a library spacing value (library not identified): a size in pixels.
package layout;

public class Spacing {
    private int size;

    public int getSize() {
        return size;
    }
}
