/*
 * Holds one prediction row. It finds the primary and secondary TextViews, and bind fills them and
 * adjusts the layout. The whole row's click listener is a DelegatingClickListener built with mode
 * 1 and this holder, and bind stores the prediction and firstBatch on the holder before the text
 * is set.
 */
package app.autocomplete;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordedor.indojekuservice.R;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import app.listener.DelegatingClickListener;
import app.selection.PredictionSelectionListener;

public final class PredictionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Last bound prediction; null until bind is first called.
     */
    public AutocompletePrediction prediction;
    public final TextView primaryText;
    public final TextView secondaryText;
    /**
     * Copy of the adapter's flag taken at the latest bind.
     */
    public boolean firstBatch;

    public PredictionViewHolder(PredictionSelectionListener predictionSelectionListener, View view) {
        super(view);
        this.primaryText = (TextView) view.findViewById(R.id.places_autocomplete_prediction_primary_text);
        this.secondaryText = (TextView) view.findViewById(R.id.places_autocomplete_prediction_secondary_text);
        // The listener gets this holder rather than a prediction, so a click works with whatever
        // bind stored most recently.
        this.itemView.setOnClickListener(new DelegatingClickListener(1, this, predictionSelectionListener));
    }

    public final void bind(AutocompletePrediction autocompletePrediction, boolean firstBatch) {
        this.prediction = autocompletePrediction;
        this.firstBatch = firstBatch;
        // getPrimaryText applies the highlight span to the parts of the text that matched the
        // query. The color is looked up on every bind.
        SpannableString primaryText = autocompletePrediction.getPrimaryText(new ForegroundColorSpan(this.itemView.getContext().getColor(R.color.places_autocomplete_prediction_primary_text_highlight)));
        this.primaryText.setText(primaryText);
        // A null style returns the secondary text without highlighting; an empty result selects
        // the hidden-line branch below.
        CharSequence secondaryText = autocompletePrediction.getSecondaryText(null);
        this.secondaryText.setText(secondaryText);
        // With no secondary line, the row hides it and centers the primary text vertically.
        // Otherwise both are shown and the primary text sits at the bottom.
        // Both branches set visibility and gravity, so a recycled row is reset either way.
        if (secondaryText.length() == 0) {
            this.secondaryText.setVisibility(View.GONE);
            this.primaryText.setGravity(Gravity.CENTER_VERTICAL);
            return;
        }
        this.secondaryText.setVisibility(View.VISIBLE);
        this.primaryText.setGravity(Gravity.BOTTOM);
    }

}
