// Stand-in for kotlin-reflect's DeclarationDescriptor: a named declaration and its container.
package descriptors;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface DeclarationDescriptor {
    Name getName();

    /** The class, package or declaration this one is declared in. */
    Object getContainingDeclaration();
}
