// Stand-in for kotlin-reflect's KProperty0Impl: a property without receivers.
package runtime;

public interface Accessible0 {
}
