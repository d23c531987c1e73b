// Stand-in for kotlin-reflect's SimpleFunctionDescriptor.
package impl;

import descriptors.CallableDescriptor;

public interface FunctionImpl extends CallableDescriptor {
}
