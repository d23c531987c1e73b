// Stand-in for kotlin-reflect's TypeAliasDescriptor as its constructors are built: the class it expands to and its own parts.
package impl;

import java.util.List;

import descriptorimpl.ClassDescriptor;
import descriptors.FunctionDescriptor;
import types.KotlinType;

public interface AliasDescriptor {
    AliasClass classDescriptor();

    Object getStorage();

    KotlinType expandedType();

    Object source();

    List<Object> declaredTypeParameters();

    Object getVisibility();

    /** The expanded class with its constructors. */
    interface AliasClass extends ClassDescriptor {
        List<FunctionDescriptor> constructors();
    }
}
