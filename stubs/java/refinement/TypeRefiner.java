// Stand-in for kotlin-reflect's KotlinTypeRefiner.Default.
package refinement;

public final class TypeRefiner {
    public static final TypeRefiner DEFAULT = new TypeRefiner();

    private TypeRefiner() {
    }
}
