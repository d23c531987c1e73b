/*
 * Shows AutocompletePrediction lists in a RecyclerView. Rows are matched with
 * PredictionDiffCallback in mode 0 and built as PredictionViewHolder rows from
 * places_autocomplete_prediction, each sharing the one selection listener. submitList sets
 * firstBatch from the previous list's size, and onBindViewHolder passes that flag to every row it
 * binds.
 */
package app.autocomplete;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lordedor.indojekuservice.R;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.internal.zznv;

import java.util.List;

import app.selection.PredictionSelectionListener;

public final class PredictionAdapter extends ListAdapter {
    /**
     * Starts true, but the first submitList recomputes it.
     */
    public boolean firstBatch = true;
    /**
     * Size of the last submitted list; a null list counts as 0.
     */
    public int itemCount;
    public final PredictionSelectionListener listener;

    public PredictionAdapter(PredictionSelectionListener predictionSelectionListener) {
        super(new PredictionDiffCallback(0));
        this.listener = predictionSelectionListener;
    }

    @Override
    public final void submitList(List list) {
        try {
            // Worked cases: sizes 0 then 3 give true; 3 then 5 give false; 5 then 0 give false; 0
            // then null give false.
            boolean isFirstBatch = false;
            if (this.itemCount == 0) {
                if (!(list == null || list.isEmpty())) {
                    isFirstBatch = true;
                }
            }
            this.firstBatch = isFirstBatch;
            // Recorded before super.submitList, so the next call compares against this list's size.
            this.itemCount = list != null ? list.size() : 0;
            super.submitList(list);
        } catch (Error | RuntimeException e) {
            zznv.zzb(e);
            throw e;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PredictionViewHolder viewHolder = (PredictionViewHolder) holder;
        try {
            // firstBatch is one flag for the whole adapter, so rows rebound later by scrolling get
            // the value from the most recent submit, not the one their item arrived with.
            viewHolder.bind((AutocompletePrediction) getCurrentList().get(position), this.firstBatch);
        } catch (Error | RuntimeException e) {
            zznv.zzb(e);
            throw e;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        try {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only so layout params resolve.
            return new PredictionViewHolder(this.listener, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.places_autocomplete_prediction, viewGroup, false));
        } catch (Error | RuntimeException e) {
            zznv.zzb(e);
            throw e;
        }
    }
}
