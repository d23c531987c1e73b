// Stand-in for a library's name wrapper: a simple class name.
package labels;

public final class TypeLabel {
    public final String name;

    public TypeLabel(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
