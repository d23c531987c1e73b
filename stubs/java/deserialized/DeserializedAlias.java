// Stand-in for kotlin-reflect's DeserializedTypeAliasDescriptor: a type alias read from metadata, with its default type.
package deserialized;

import impl.AliasDescriptor;
import types.KotlinType;

public interface DeserializedAlias extends AliasDescriptor {
    KotlinType defaultType();
}
