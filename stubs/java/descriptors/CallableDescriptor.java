// Stand-in for kotlin-reflect's CallableDescriptor: a function or property, its name, parameters and overridden members.
package descriptors;

import java.util.Collection;
import java.util.List;

public interface CallableDescriptor extends DeclarationDescriptor {
    List<Object> getValueParameters();

    Collection<? extends CallableDescriptor> getOverriddenDescriptors();
}
