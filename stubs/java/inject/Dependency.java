// Stand-in for javax.inject's Provider as Dagger uses it: gives one value on each get().
package inject;

public interface Dependency {
    Object get();
}
