// Stand-in for a kotlin-reflect deserialized member: its proto and its (components, name resolver) context.
package deserialized;

import kotlin.Pair;

public interface DeserializedMember {
    Pair<Object, Object> getContext();

    Object getProto();
}
