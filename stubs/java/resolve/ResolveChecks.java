// Stand-in for kotlin-reflect's DescriptorUtils.isClassMember-style check: a declaration whose container is a class.
package resolve;

import descriptorimpl.ClassDescriptor;
import descriptors.DeclarationDescriptor;

public final class ResolveChecks {
    private ResolveChecks() {
    }

    public static boolean isClassMember(DeclarationDescriptor descriptor) {
        return descriptor.getContainingDeclaration() instanceof ClassDescriptor;
    }
}
