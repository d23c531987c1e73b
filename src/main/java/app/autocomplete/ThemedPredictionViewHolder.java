/*
 * Binds a prediction to a themed row. Style comes from settings.zzo(): icon visibility and line
 * wrapping. Matched parts of the primary text are highlighted. The secondary line combines the
 * prediction's secondary text with its distance in miles. Both colors are resolved once, in the
 * constructor, from the row view's theme, so a change of theme only reaches new rows.
 */
package app.autocomplete;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordedor.indojekuservice.R;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.material.color.MaterialColors;
import com.google.android.libraries.places.internal.zzok;
import com.google.common.util.concurrent.k0_2;

import app.listener.DelegatingClickListener;
import app.selection.PredictionSelectionListener;
import app.style.IconStyle;
import app.style.PredictionStyle;
import app.style.TextLayoutMode;

public final class ThemedPredictionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Uses placesColorOnSurfaceVariant and is passed to getPrimaryText as the highlight for
     * matched text.
     */
    public final ForegroundColorSpan dimSpan;
    /**
     * Uses placesColorOnSurface and colors one character of the combined secondary line.
     */
    public final ForegroundColorSpan strongSpan;
    public final ImageView icon;
    public final FrameLayout iconContainer;
    public AutocompletePrediction prediction;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final zzok settings;
    public boolean firstBatch;

    public ThemedPredictionViewHolder(PredictionSelectionListener listener, View view, zzok settings) {
        super(view);
        this.dimSpan = new ForegroundColorSpan(MaterialColors.getColor(view, R.attr.placesColorOnSurfaceVariant));
        this.strongSpan = new ForegroundColorSpan(MaterialColors.getColor(view, R.attr.placesColorOnSurface));
        this.primaryText = (TextView) view.findViewById(R.id.autocomplete_prediction_primary_text);
        this.secondaryText = (TextView) view.findViewById(R.id.autocomplete_prediction_secondary_text);
        this.icon = (ImageView) view.findViewById(R.id.list_item_icon);
        this.iconContainer = (FrameLayout) view.findViewById(R.id.list_item_icon_container);
        this.settings = settings;
        // Mode 2 together with this holder; the click works with whatever prediction bind stored
        // last.
        this.itemView.setOnClickListener(new DelegatingClickListener(2, this, listener));
    }

    public final void bind(AutocompletePrediction autocompletePrediction, boolean firstBatch) {
        this.prediction = autocompletePrediction;
        this.firstBatch = firstBatch;
        // When zzo(), its icon style or its layout mode is null, that part of the row is not
        // changed, so it keeps the state it was inflated with or set on an earlier bind.
        PredictionStyle predictionStyle = this.settings.zzo();
        if (predictionStyle != null) {
            IconStyle iconStyle = predictionStyle.iconStyle;
            if (iconStyle != null) {
                int iconRes = iconStyle.iconRes;
                // A resource ID of 0 means no icon, so the whole container is hidden instead of
                // showing an empty image.
                if (iconRes != 0) {
                    this.iconContainer.setVisibility(View.VISIBLE);
                    this.icon.setImageResource(iconRes);
                } else {
                    this.iconContainer.setVisibility(View.GONE);
                }
            }

            // The second layout mode lets both lines wrap
            TextLayoutMode textLayoutMode = predictionStyle.textLayoutMode;
            if (textLayoutMode != null) {
                // Ordinal 1 is the second constant of TextLayoutMode.
                if (textLayoutMode.ordinal() == 1) {
                    this.primaryText.setSingleLine(false);
                    this.secondaryText.setSingleLine(false);
                }
            }
        }
        // getPrimaryText applies dimSpan to the parts that matched the query.
        CharSequence primaryText = autocompletePrediction.getPrimaryText(dimSpan);
        this.primaryText.setText(primaryText);


        CharSequence secondaryText = autocompletePrediction.getSecondaryText(null);
        // A null distance leaves distanceText empty, so only the secondary text can show.
        Integer distanceMeters = this.prediction.getDistanceMeters();
        String distanceText = "";
        if (distanceMeters == null) {
            distanceText = "";
        } else {
            // Convert meters to miles (1 meter = 0.000621371 miles)
            double distanceInMiles = distanceMeters * 0.000621371;

            // Format based on whether it's a whole number
            if (distanceInMiles % 1.0 == 0.0) {
                // Whole number - no decimal places
                distanceText = String.valueOf((int) distanceInMiles) + " mi";
            } else {
                // Has decimal component - show at most 1 decimal place
                java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat("#.#");
                distanceText = decimalFormat.format(distanceInMiles) + " mi";
            }
        }


        CharSequence secondary;
        // Made visible before branching, so a recycled row that an earlier bind hid shows again.
        // Only the last branch hides it.
        this.secondaryText.setVisibility(View.VISIBLE);
        if (secondaryText.length() != 0 && distanceText.length() != 0) {
            String firstPart = String.valueOf(secondaryText);
            String secondPart = String.valueOf(distanceText);
            int firstLength = firstPart.length();
            // The 5 is the length of the "  ·  " separator, so the builder is sized for both parts
            // plus the separator.
            StringBuilder stringBuilder = new StringBuilder(firstLength + 5 + secondPart.length());
            secondary = k0_2.l(stringBuilder, secondPart, "  ·  ", firstPart);

            SpannableString spannableString = new SpannableString(secondary);

            // Color the separator dot that follows the distance
            int distanceStartIndex = distanceText.length();

            // The span covers one character, starting two past the distance text's length. For
            // "3.1 mi" (6 characters) that is index 8 up to 9.
            spannableString.setSpan(this.strongSpan, distanceStartIndex+2, distanceStartIndex+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            this.secondaryText.setText(spannableString);

        } else if (distanceText.length() != 0) {
            // Distance only: shown as plain text with no span.
            secondary = distanceText;
            this.secondaryText.setText(secondary);
        } else if (secondaryText.length() != 0) {
            // Secondary text only: set as returned, with no distance.
            secondary = secondaryText;
            this.secondaryText.setText(secondary);
        } else {
            // Neither part is present, so the line is hidden and its stale text from an earlier
            // bind is not seen.
            this.secondaryText.setVisibility(View.GONE);
        }

    }
}
