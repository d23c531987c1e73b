// Stand-in for kotlin-reflect's reader of the serialized-IR annotation (kind 5): its "b" strings become the header's IR data.
package mapping;

import java.util.ArrayList;
import java.util.List;

import app.cache.keys.ClassId;
import app.cache.keys.MemberRef;
import constants.ClassLiteral;
import header.MetadataBuilder;
import metadata.ArrayValueVisitor;
import metadata.TypeMapper;

/**
 * Reads only the array argument named b: its String elements become builder.irData when the array
 * ends, and the kind and all other arguments are ignored.
 */
public final class AnnotationCollector implements TypeMapper {
    public final MetadataBuilder builder;

    public AnnotationCollector(MetadataBuilder builder, int kind) {
        this.builder = builder;
    }

    @Override
    public void setValue(MemberRef name, Object value) {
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
        if (!"b".equals(name.asString())) {
            return null;
        }
        List<String> strings = new ArrayList<>();
        return new ArrayValueVisitor() {
            @Override
            public void visit(Object value) {
                if (value instanceof String) {
                    strings.add((String) value);
                }
            }

            @Override
            public void visitEnd() {
                builder.irData = strings.toArray(new String[0]);
            }
        };
    }

    @Override
    public void onDetach() {
    }
}
