// Stand-in for the Places SDK's autocomplete options: the query the widget opens with (zzf) and the style of its rows (zzo).
package com.google.android.libraries.places.internal;

import app.style.PredictionStyle;

public final class zzok {
    private final String initialQuery;
    private final PredictionStyle style;

    public zzok(String initialQuery, PredictionStyle style) {
        this.initialQuery = initialQuery;
        this.style = style;
    }

    public String zzf() {
        return initialQuery;
    }

    public PredictionStyle zzo() {
        return style;
    }
}
