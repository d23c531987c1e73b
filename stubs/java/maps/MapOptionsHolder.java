// Stand-in for an R8-merged callback class: kind 11 is Firebase Realtime Database's App Check token listener of a repo; kind 6 kotlin-reflect's reader of the old kind annotations.
package maps;

import app.cache.keys.ClassId;
import app.cache.keys.MemberRef;
import constants.ClassLiteral;
import header.MetadataBuilder;
import metadata.ArrayValueVisitor;
import metadata.TypeMapper;
import tokens.TokenSource;

public final class MapOptionsHolder implements TokenSource.Listener, TypeMapper {
    public final Object target;
    public final int kind;

    public MapOptionsHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 6, kotlin-reflect's reader of the pre-1.0 kind annotations: their "version" becomes the header's version. */
    @Override
    public void setValue(MemberRef name, Object value) {
        if (kind == 6 && "version".equals(name.asString()) && value instanceof int[]) {
            ((MetadataBuilder) target).version = (int[]) value;
        }
    }

    @Override
    public void onCreated(MemberRef name, ClassLiteral value) {
    }

    @Override
    public void onEvent(MemberRef name, ClassId enumClass, MemberRef enumEntry) {
    }

    @Override
    public TypeMapper createResponse(ClassId annotationClass, MemberRef name) {
        return null;
    }

    @Override
    public ArrayValueVisitor getTypeAdapter(MemberRef name) {
        return null;
    }

    @Override
    public void onDetach() {
    }
}
