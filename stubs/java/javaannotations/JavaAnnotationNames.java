// Stand-in for kotlin-reflect's JavaAnnotationMapper argument names: "value" of Retention and of Target.
package javaannotations;

import app.cache.keys.MemberRef;

public final class JavaAnnotationNames {
    public static final MemberRef retentionKey = MemberRef.identifier("value");
    public static final MemberRef targetKey = MemberRef.identifier("value");

    private JavaAnnotationNames() {
    }
}
