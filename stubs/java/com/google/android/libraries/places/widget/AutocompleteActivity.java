// Stand-in for Places' AutocompleteActivity: the search screen that finishes with a result code, the picked place and a status.
package com.google.android.libraries.places.widget;

import android.content.Intent;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.Status;

public class AutocompleteActivity extends AppCompatActivity {
    /** Whether the screen still takes a cancel (set while it is shown). */
    public boolean c;

    /** Finishes with the result code, the place (null if none) and the status. */
    public void k(int resultCode, Parcelable place, Status status) {
        Intent data = new Intent();
        data.putExtra("places/selected_place", place);
        data.putExtra("places/status", status);
        setResult(resultCode, data);
        finish();
    }
}
