// Stand-in for kotlin-reflect's KProperty1Impl.Getter: the getter of its property.
package runtime;

public final class Accessor1 {
    public Accessor1(Accessible1 property) {
    }
}
