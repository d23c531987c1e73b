// Stand-in for kotlin-reflect's TypeAttributes: the empty attribute set.
package types;

public final class TypeAttributes {
    public static final TypeAttributes EMPTY = new TypeAttributes();

    private TypeAttributes() {
    }
}
