// Stand-in for a kotlin-reflect holder of one reflected Java element.
package runtime;

public interface ElementSource {
    Object element();
}
