// Stand-in for kotlin-reflect's KProperty0Impl.Getter: the getter of its property.
package runtime;

public final class Accessor0 {
    public final Accessible0 property;

    public Accessor0(Accessible0 property) {
        this.property = property;
    }
}
