// Stand-in for kotlin-reflect's ScopesHolderForClass: the factory making a class's member scope for a type refiner.
package descriptors;

public interface ScopeProvider {
    Object getScopeFactory();
}
