// Stand-in for kotlin-reflect's mapping of a reflected Java element to its Kotlin model: the element's KotlinType when it has one.
package runtime;

public final class ElementMapper {
    private ElementMapper() {
    }

    public static Object map(Object element) {
        return element instanceof types.TypeSource ? ((types.TypeSource) element).type() : element;
    }
}
