// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor: receives the arguments of one annotation.
package metadata;

import app.cache.keys.ClassId;
import app.cache.keys.MemberRef;
import constants.ClassLiteral;

public interface TypeMapper {
    void setValue(MemberRef name, Object value);

    void onCreated(MemberRef name, ClassLiteral value);

    void onEvent(MemberRef name, ClassId enumClass, MemberRef enumEntry);

    TypeMapper createResponse(ClassId annotationClass, MemberRef name);

    ArrayValueVisitor getTypeAdapter(MemberRef name);

    void onDetach();
}
