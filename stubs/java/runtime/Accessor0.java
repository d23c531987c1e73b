// Stand-in for kotlin-reflect's KProperty0Impl.Getter: the getter of its property.
package runtime;

public final class Accessor0 {
    public Accessor0(Accessible0 property) {
    }
}
