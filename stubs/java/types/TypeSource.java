// Stand-in for a kotlin-reflect holder whose type is computed on demand.
package types;

public interface TypeSource {
    KotlinType type();
}
