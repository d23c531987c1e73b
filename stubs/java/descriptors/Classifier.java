// Stand-in for kotlin-reflect's ClassifierDescriptorWithTypeParameters: a classifier with a class id.
package descriptors;

public interface Classifier extends DeclarationElement {
}
