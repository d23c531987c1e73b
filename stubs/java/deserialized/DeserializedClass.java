// Stand-in for kotlin-reflect's DeserializedClassDescriptor: its type constructor, (components, name resolver) context and class proto.
package deserialized;

import java.util.List;

import kotlin.Pair;

import types.TypeConstructor;

public interface DeserializedClass {
    TypeConstructor getTypeConstructor();

    Pair<Object, Object> getContext();

    Proto getProto();

    interface Proto {
        List<Member> getFunctions();

        List<Member> getProperties();
    }

    interface Member {
        int getNameIndex();
    }
}
