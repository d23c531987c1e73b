// Stand-in for the Places SDK's AutocompletePrediction: a place id, its primary text with the ranges that matched the query, its secondary text and its distance.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Arrays;
import java.util.Objects;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    /** Offset and length of each matched range of the primary text, in pairs. */
    private final int[] primaryMatches;
    private final String secondaryText;
    private final Integer distanceMeters;

    public AutocompletePrediction(String placeId, String primaryText, int[] primaryMatches, String secondaryText, Integer distanceMeters) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.primaryMatches = primaryMatches;
        this.secondaryText = secondaryText;
        this.distanceMeters = distanceMeters;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The primary text with a copy of matchStyle on each matched range (none when matchStyle is null). */
    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(primaryText);
        if (matchStyle != null) {
            for (int i = 0; i + 1 < primaryMatches.length; i += 2) {
                text.setSpan(CharacterStyle.wrap(matchStyle), primaryMatches[i], primaryMatches[i] + primaryMatches[i + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    /** The secondary text; no matched ranges are kept for it, so matchStyle marks nothing. */
    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        // matchStyle is ignored in this stub, while the Places SDK also puts it on the matched
        // ranges of the secondary text.
        return new SpannableString(secondaryText);
    }

    public Integer getDistanceMeters() {
        return distanceMeters;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AutocompletePrediction)) {
            return false;
        }
        AutocompletePrediction that = (AutocompletePrediction) other;
        return placeId.equals(that.placeId) && primaryText.equals(that.primaryText)
                && Arrays.equals(primaryMatches, that.primaryMatches)
                && secondaryText.equals(that.secondaryText) && Objects.equals(distanceMeters, that.distanceMeters);
    }

    @Override
    public int hashCode() {
        return Objects.hash(placeId, primaryText, Arrays.hashCode(primaryMatches), secondaryText, distanceMeters);
    }
}
