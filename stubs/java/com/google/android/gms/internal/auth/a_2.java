// Stand-in for the minifier's throw helpers in play-services-auth: wrap a checked cause and throw it, or fail a Kotlin reflection call.
package com.google.android.gms.internal.auth;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class a_2 {
    private a_2() {
    }

    public static void t(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void n(Throwable cause) {
        throw new IllegalArgumentException(cause);
    }

    /** The parts joined, then ")". */
    public static void m(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        throw new KotlinReflectionInternalError(builder.append(')').toString());
    }
}
