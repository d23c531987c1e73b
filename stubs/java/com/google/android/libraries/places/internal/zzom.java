// Stand-in for the Places SDK's autocomplete state: its code (zzg, 1-based) and what the code carries: query, predictions, place, chosen prediction, session token and status.
package com.google.android.libraries.places.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public final class zzom {
    private final int code;
    private final String query;
    private final List<AutocompletePrediction> predictions;
    private final Place place;
    private final AutocompletePrediction prediction;
    private final AutocompleteSessionToken token;
    private final Status status;

    public zzom(int code, String query, List<AutocompletePrediction> predictions, Place place,
                AutocompletePrediction prediction, AutocompleteSessionToken token, Status status) {
        this.code = code;
        this.query = query;
        this.predictions = predictions;
        this.place = place;
        this.prediction = prediction;
        this.token = token;
        this.status = status;
    }

    public String zza() {
        return query;
    }

    public List<AutocompletePrediction> zzb() {
        return predictions;
    }

    public Place zzc() {
        return place;
    }

    public AutocompletePrediction zzd() {
        return prediction;
    }

    public AutocompleteSessionToken zze() {
        return token;
    }

    public Status zzf() {
        return status;
    }

    public int zzg() {
        return code;
    }
}
