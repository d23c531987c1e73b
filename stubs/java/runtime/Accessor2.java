// Stand-in for kotlin-reflect's KProperty2Impl.Getter: the getter of its property.
package runtime;

public final class Accessor2 {
    public Accessor2(Accessible2 property) {
    }
}
