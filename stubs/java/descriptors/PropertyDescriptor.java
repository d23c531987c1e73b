// Stand-in for kotlin-reflect's PropertyDescriptor.
package descriptors;

public interface PropertyDescriptor extends CallableDescriptor {
}
