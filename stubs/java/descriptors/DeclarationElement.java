// Stand-in for kotlin-reflect's ClassifierDescriptor: what a type constructor is built on.
package descriptors;

public interface DeclarationElement {
}
