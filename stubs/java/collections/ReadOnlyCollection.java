// Stand-in for kotlin-stdlib's ListBuilder as a collection that renders itself.
package collections;

public interface ReadOnlyCollection {
}
