// Stand-in for the Places SDK's row click lambdas: kind 1 for a PredictionViewHolder row, kind 2 for a ThemedPredictionViewHolder row; either hands the row's prediction to the listener.
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.autocomplete.PredictionViewHolder;
import app.autocomplete.ThemedPredictionViewHolder;
import app.selection.PredictionSelectionListener;

public final class DelegatingClickListener implements View.OnClickListener {
    private final int kind;
    private final RecyclerView.ViewHolder holder;
    private final PredictionSelectionListener listener;

    public DelegatingClickListener(int kind, RecyclerView.ViewHolder holder, PredictionSelectionListener listener) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            listener.onPredictionSelected(((PredictionViewHolder) holder).prediction);
        } else {
            listener.onPredictionSelected(((ThemedPredictionViewHolder) holder).prediction);
        }
    }
}
