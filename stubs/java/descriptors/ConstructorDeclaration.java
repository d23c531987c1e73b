// Stand-in for kotlin-reflect's ConstructorDescriptor.
package descriptors;

public interface ConstructorDeclaration extends Declaration {
}
