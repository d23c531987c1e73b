// Stand-in for kotlin-reflect's KotlinBuiltIns.isBuiltIn: a declaration in the package "kotlin" or under it.
package builtins;

import descriptors.DeclarationDescriptor;

public final class BuiltinChecks {
    private BuiltinChecks() {
    }

    public static boolean isBuiltinMember(DeclarationDescriptor descriptor) {
        Object container = descriptor.getContainingDeclaration();
        while (container instanceof DeclarationDescriptor) {
            container = ((DeclarationDescriptor) container).getContainingDeclaration();
        }
        // Like the check above, this goes by the kotlin package name, not by a built-ins package
        // fragment as kotlin-reflect does.
        return BuiltIns.isUnderKotlinPackage(container);
    }
}
