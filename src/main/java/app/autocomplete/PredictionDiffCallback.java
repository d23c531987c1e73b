/*
 * Tells DiffUtil which predictions in two lists are the same place, and whether a matched pair
 * needs rebinding. Both methods run identical code in every mode; the mode only records which
 * adapter built the callback (0 for PredictionAdapter, 1 for ThemedPredictionAdapter).
 */
package app.autocomplete;

import androidx.recyclerview.widget.DiffUtil;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.internal.zznv;

public final class PredictionDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Has no effect on results: each switch branch does the same comparison.
     */
    public final int mode;

    public PredictionDiffCallback(int mode) {
        this.mode = mode;
    }

    /**
     * areContentsTheSame compares whole predictions with equals. areItemsTheSame compares only
     * place IDs, so two predictions with the same ID but different text match in areItemsTheSame
     * and fail in areContentsTheSame.
     */
    @Override
    public final boolean areContentsTheSame(Object first, Object second) {
        switch (this.mode) {
            case 0:
                return ((AutocompletePrediction) first).equals((AutocompletePrediction) second);
            default:
                return ((AutocompletePrediction) first).equals((AutocompletePrediction) second);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object first, Object second) {
        switch (this.mode) {
            case 0: {
                AutocompletePrediction firstPrediction = (AutocompletePrediction) first;
                AutocompletePrediction secondPrediction = (AutocompletePrediction) second;
                try {
                    // A null place ID on the first prediction throws here, and the exception is
                    // passed to zznv.zzb and rethrown. For example, two entries with ID "abc" but
                    // text "Main St" and "Main Street" count as one item, so DiffUtil rebinds that
                    // row in place rather than removing and inserting it.
                    return firstPrediction.getPlaceId().equals(secondPrediction.getPlaceId());
                } catch (Error | RuntimeException e) {
                    zznv.zzb(e);
                    throw e;
                }
            }
            default: {
                AutocompletePrediction firstPrediction = (AutocompletePrediction) first;
                AutocompletePrediction secondPrediction = (AutocompletePrediction) second;
                try {
                    return firstPrediction.getPlaceId().equals(secondPrediction.getPlaceId());
                } catch (Error | RuntimeException e) {
                    zznv.zzb(e);
                    throw e;
                }
            }
        }
    }
}
