// Stand-in for kotlin-reflect's MemberDescriptor: a declaration inside a class or package.
package members;

import descriptors.DeclarationDescriptor;

public interface MemberDescriptor extends DeclarationDescriptor {
}
