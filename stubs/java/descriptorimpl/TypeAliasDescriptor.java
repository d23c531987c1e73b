// Stand-in for kotlin-reflect's TypeAliasDescriptor: a type alias and the type it expands to.
package descriptorimpl;

import types.KotlinType;

public interface TypeAliasDescriptor {
    KotlinType expandedType();
}
