// Stand-in for the Places SDK's listeners of the autocomplete fragment: told of the chosen place (zza), the chosen prediction (zzb) or an error status (k).
package com.google.android.libraries.places.widget.internal.autocomplete.ui;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

public interface AutocompleteListener {
    void zza(int resultCode, Place place, Status status);

    void zzb(int resultCode, AutocompletePrediction prediction, AutocompleteSessionToken token, Status status);

    void k(Status status);
}
