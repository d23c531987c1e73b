// Stand-in for the Places UI Kit's "open in Maps" action: opens the place in Google Maps (a Maps URL, handled by whatever app takes it).
package com.google.android.libraries.places.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.libraries.places.api.model.Place;

public final class zzpp {
    private zzpp() {
    }

    /** index is the widget's own number, used by the SDK's usage logging, which has no server here. */
    public static void zza(Place place, Context context, int index) {
        Uri uri = Uri.parse("https://www.google.com/maps/search/").buildUpon()
                .appendQueryParameter("api", "1")
                .appendQueryParameter("query", place.getName())
                .appendQueryParameter("query_place_id", place.getId())
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
