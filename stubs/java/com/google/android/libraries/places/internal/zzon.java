// Stand-in for the Places SDK's resource helper: a string of the widget, in the context's language.
package com.google.android.libraries.places.internal;

import android.content.Context;

public final class zzon {
    private zzon() {
    }

    public static String zze(Context context, int resId) {
        return context.getString(resId);
    }
}
