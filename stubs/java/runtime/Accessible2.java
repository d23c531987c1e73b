// Stand-in for kotlin-reflect's KProperty2Impl: a property with two receivers.
package runtime;

public interface Accessible2 {
}
