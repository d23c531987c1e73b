// Stand-in for kotlin-reflect's EnumValue: an enum constant as an annotation argument.
package constants;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import app.cache.keys.MemberRef;

public final class EnumValue {
    public final ClassId enumClassId;
    public final MemberRef enumEntryName;

    public EnumValue(ClassId enumClassId, MemberRef enumEntryName) {
        this.enumClassId = enumClassId;
        this.enumEntryName = enumEntryName;
    }
}
