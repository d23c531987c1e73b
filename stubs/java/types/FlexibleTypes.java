// Stand-in for kotlin-reflect's lowerIfFlexible: a simple type is its own lower bound.
package types;

public final class FlexibleTypes {
    private FlexibleTypes() {
    }

    public static SimpleType lowerBound(SimpleType type) {
        return type;
    }
}
