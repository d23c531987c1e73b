// Stand-in for a library spacing value (library not identified): a size in pixels.
package layout;

public class Spacing {
    private final int size;

    public Spacing(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
