// Stand-in for the Places SDK's autocomplete view model: asks the client for the predictions of the typed text and for the chosen prediction's place, and tells the screen each step as a state (zzom, codes 1-based).
package com.google.android.libraries.places.widget.internal.autocomplete.ui;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.internal.zzok;
import com.google.android.libraries.places.internal.zzom;

import app.selection.PredictionSelectionListener;

public final class AutocompleteModel implements PredictionSelectionListener {
    public final MutableLiveData<zzom> state;
    private final PlacesClient client;
    private final AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
    private String query = "";

    /** Starts in state 1: the options' query is put back in the search box. */
    public AutocompleteModel(PlacesClient client, zzok options) {
        this.client = client;
        state = new MutableLiveData<>(new zzom(1, options.zzf(), null, null, null, token, null));
    }

    /** The text changed: its predictions, unless it is the text already searched. */
    public void zzc(String text, int caret) {
        if (!text.equals(query)) {
            zzg(text, caret);
        }
    }

    /** Searches the text now: 2 when empty, else 3 while asking, then 5 with the list, 6 for none or 7 for an error. */
    public void zzg(String text, int caret) {
        query = text;
        if (text.isEmpty()) {
            state.setValue(new zzom(2, text, null, null, null, token, null));
            return;
        }
        state.setValue(new zzom(3, text, null, null, null, token, null));
        client.findAutocompletePredictions(text).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                state.setValue(new zzom(7, text, null, null, null, token, ((ApiException) task.getException()).getStatus()));
            } else if (task.getResult().isEmpty()) {
                state.setValue(new zzom(6, text, null, null, null, token, null));
            } else {
                state.setValue(new zzom(5, text, task.getResult(), null, null, token, null));
            }
        });
    }

    /** Searches the last text again. */
    public void zzf() {
        zzg(query, query.length());
    }

    /** Clears the text. */
    public void zzj() {
        zzg("", 0);
    }

    /** 9 with the prediction, then 8 with its place or 10 with the error. */
    @Override
    public void onPredictionSelected(AutocompletePrediction prediction) {
        state.setValue(new zzom(9, query, null, null, prediction, token, null));
        client.fetchPlace(prediction.getPlaceId()).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                state.setValue(new zzom(8, query, null, task.getResult(), prediction, token, Status.RESULT_SUCCESS));
            } else {
                state.setValue(new zzom(10, query, null, null, prediction, token, ((ApiException) task.getException()).getStatus()));
            }
        });
    }
}
