// Stand-in for the Places UI Kit's theme reader: the request's theme resource applied in the given context.
package com.google.android.libraries.places.internal;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

public final class zzpu {
    private zzpu() {
    }

    public static Resources.Theme zza(Context context, int themeResId) {
        return new ContextThemeWrapper(context, themeResId).getTheme();
    }
}
