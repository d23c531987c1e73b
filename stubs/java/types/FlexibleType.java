// Stand-in for kotlin-reflect's FlexibleType: a platform type between a lower and an upper bound.
package types;

public interface FlexibleType extends KotlinType {
    KotlinType lowerBound();

    KotlinType upperBound();
}
