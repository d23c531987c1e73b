// Stand-in for kotlin-reflect's SimpleType: a type that is not flexible.
package types;

public interface SimpleType extends KotlinType {
}
