// Stand-in for the Places SDK's listener of a tapped prediction row (both the classic and the themed list).
package app.selection;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

public interface PredictionSelectionListener {
    void onPredictionSelected(AutocompletePrediction prediction);
}
