/*
 * Themed version of PredictionAdapter. Rows are inflated from autocomplete_prediction_item through
 * a ContextThemeWrapper built from themeResId, matched with PredictionDiffCallback in mode 1, and
 * built as ThemedPredictionViewHolder rows. Every row gets the same listener and the same zzok
 * settings. submitList sets firstBatch from the previous list's size, and each bind passes it to
 * the row.
 */
package app.autocomplete;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lordedor.indojekuservice.R;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.internal.zznv;
import com.google.android.libraries.places.internal.zzok;

import java.util.List;

import app.selection.PredictionSelectionListener;

public final class ThemedPredictionAdapter extends ListAdapter {
    public boolean firstBatch = true;
    public int itemCount;
    public final PredictionSelectionListener listener;
    /**
     * Style resource wrapped around the parent's context for every row. The holder's colors
     * resolve against it, so it decides both highlight colors.
     */
    public final int themeResId;

    /**
     * Passed unchanged to every holder, which reads it on every bind.
     */
    public final zzok settings;
    public ThemedPredictionAdapter(PredictionSelectionListener listener, zzok settings, int themeResId) {
        super(new PredictionDiffCallback(1));
        this.listener = listener;
        this.settings = settings;
        this.themeResId = themeResId;
    }


    /**
     * firstBatch is true only when the previous list had zero items and the new non-null list has
     * at least one. itemCount is updated before super.submitList.
     */
    @Override
    public final void submitList(List list) {
        try {
            boolean isFirstBatch = false;
            if (this.itemCount == 0) {
                if (!(list == null || list.isEmpty())) {
                    isFirstBatch = true;
                }
            }
            this.firstBatch = isFirstBatch;
            // A null list counts as zero. For example, sizes 4, then null, then 2 make the list of
            // 2 a first batch again.
            this.itemCount = list != null ? list.size() : 0;
            super.submitList(list);
        } catch (Error | RuntimeException e) {
            zznv.zzb(e);
            throw e;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemedPredictionViewHolder viewHolder = (ThemedPredictionViewHolder) holder;
        try {
            // The flag applies to the whole adapter: every row bound after a submit gets the same
            // value, including rows rebound later while scrolling.
            viewHolder.bind((AutocompletePrediction) getCurrentList().get(position), this.firstBatch);
        } catch (Error | RuntimeException e) {
            zznv.zzb(e);
            throw e;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        try {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

            // A new wrapper is built for each row the RecyclerView creates.
            ContextThemeWrapper themedContext = new ContextThemeWrapper(viewGroup.getContext(), this.themeResId);
            // The inflater must be cloned into the themed context. The plain inflater would use
            // the parent's theme and ignore themeResId.
            View itemView = inflater.cloneInContext(themedContext).inflate(
                    R.layout.autocomplete_prediction_item,
                    viewGroup,
                    false
            );

            return new ThemedPredictionViewHolder(this.listener, itemView, this.settings);
        } catch (Error | RuntimeException e) {
            zznv.zzb(e);
            throw e;
        }
    }
}
