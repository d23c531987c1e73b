// Stand-in for kotlin-reflect's KProperty1Impl: a property with one receiver.
package runtime;

public interface Accessible1 {
}
