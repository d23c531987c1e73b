// Stand-in for the Places UI Kit's spacer check posted by PlaceViewHolder.hideUntilLaidOut: once laid out, the spacer shows only when the views on either side of it share a line.
package com.google.android.gms.common.api.internal;

import android.view.View;
import android.widget.TextView;

import places.ui.PlaceViewHolder;

public final class k1_2 implements Runnable {
    private final TextView spacer;
    private final TextView before;
    private final View after;

    /** holder is the view holder that posts the check; the check needs nothing else of it. */
    public k1_2(PlaceViewHolder holder, TextView spacer, TextView before, View after) {
        this.spacer = spacer;
        this.before = before;
        this.after = after;
    }

    @Override
    public void run() {
        spacer.setVisibility(PlaceViewHolder.isVerticallyAligned(before, after) ? View.VISIBLE : View.GONE);
    }
}
