// Stand-in for the Places SDK's AutocompleteActivity: k ends it with the result code, and the chosen place and the status as the result's extras.
package com.google.android.libraries.places.widget;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public class AutocompleteActivity extends AppCompatActivity {
    public static final String EXTRA_PLACE = "places/selected_place";
    public static final String EXTRA_STATUS = "places/status";

    /** Whether the screen still takes a cancel (set while it is shown). */
    public boolean c;

    public final void k(int resultCode, Place place, Status status) {
        Intent data = new Intent();
        data.putExtra(EXTRA_PLACE, place);
        data.putExtra(EXTRA_STATUS, status);
        setResult(resultCode, data);
        finish();
    }
}
