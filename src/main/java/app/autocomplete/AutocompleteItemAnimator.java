package app.autocomplete;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lordedor.indojekuservice.R;
import com.google.android.libraries.places.internal.zznv;

import java.util.ArrayList;

/**
 * Animates prediction rows in with a staggered downward slide and fade. Holders queued by
 * animateAdd wait in pendingAdds or defaultAdds until runPendingAnimations runs; started ones are
 * kept in runningAnimations.
 */
public final class AutocompleteItemAnimator extends DefaultItemAnimator {

    public final int translationOffset;
    public final ArrayList pendingAdds = new ArrayList();
    public final ArrayList defaultAdds = new ArrayList();
    public final ArrayList runningAnimations = new ArrayList();

    public AutocompleteItemAnimator(Resources resources) {

        // Distance in pixels above its final position at which each added row starts.
        translationOffset =
                resources.getDimensionPixelSize(R.dimen.places_autocomplete_vertical_dropdown);
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder holder) {
        try {
            super.endAnimation(holder);
            // A holder still waiting to animate in jumps straight to its end state: fully opaque,
            // with no offset.
            if (pendingAdds.remove(holder)) {
                View view = holder.itemView;
                view.setAlpha(1.0F);
                view.setTranslationY(0.0F);
                dispatchAddFinished(holder);
            }
            // dispatchAnimationsFinished() is called only once isRunning() reports nothing pending or
            // running.
            if (!isRunning())
            {
                dispatchAnimationsFinished();
            }
        } catch (Error | RuntimeException error) {
            zznv.zzb(error);
            throw error;
        }
    }

    @Override
    public final void endAnimations() {

        int i;
        int j;
        try {
            i = this.pendingAdds.size();
            // Walks backwards so that remove(j) never shifts an index not yet visited. With 3
            // entries it visits 2, 1, 0.
            for(j = -1 + i; j >= 0; j--) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) pendingAdds.get(j);
                View view = holder.itemView;
                view.setAlpha(1.0F);
                view.setTranslationY(0.0F);
                dispatchAddFinished(holder);
                pendingAdds.remove(j);
            }

            // Running animations are cancelled here but not removed from the list.
            i = this.runningAnimations.size();
            for(j = -1 + i; j >= 0; j--) {
                ((RecyclerView.ViewHolder) runningAnimations.get(j)).itemView.animate().cancel();
            }

            super.endAnimations();
        } catch (Error | RuntimeException error) {
            zznv.zzb(error);
            throw error;
        }
    }

    @Override
    public final boolean isRunning() {
        try {
            // True while the superclass or any of the three lists still has work.
            return super.isRunning() || !defaultAdds.isEmpty() || !pendingAdds.isEmpty() || !runningAnimations.isEmpty();
        } catch (Error | RuntimeException error) {
            zznv.zzb(error);
            throw error;
        }
    }

    @Override
    public final void runPendingAnimations() {
        try {
            // Queued holders go to the superclass version of animateAdd, then the queue is emptied.
            for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) defaultAdds) {
                super.animateAdd(holder);
            }

            defaultAdds.clear();
            super.runPendingAnimations();

            if(!pendingAdds.isEmpty()) {

                // Iterates a copy. pendingAdds is cleared first, so each holder is then held only
                // in runningAnimations.
                ArrayList addsCopy  = new ArrayList(pendingAdds);
                pendingAdds.clear();
                for(RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) addsCopy) {

                    final View view = holder.itemView;

                    runningAnimations.add(holder);
                    // stagger each item by its position
                    long startDelay = holder.getLayoutPosition() * 67L + getMoveDuration();
                    // Start delay is 67 ms per layout position plus the move duration; position 3
                    // gives 201 ms plus it. Each row starts translationOffset pixels up and
                    // transparent, then settles over 133 ms.
                    view.setTranslationY(-translationOffset);
                    view.setAlpha(0.0F);
                    final ViewPropertyAnimator animation = view.animate();

                    // Cancels any animation already running on this view before the new one is set
                    // up.
                    animation.cancel();
                    animation.translationY(0.0F).
                            alpha(1.0F).setDuration(133L).
                            setInterpolator(new FastOutSlowInInterpolator()).setStartDelay(startDelay).
                            setListener(new androidx.recyclerview.widget.m_2(this, view, holder, animation)).start();
                }
            }
        } catch (Error | RuntimeException error) {
            zznv.zzb(error);
            throw error;
        }
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder holder) {
        boolean isPredictionHolder;
        try {
            // endAnimation(holder) first drops any earlier entry for this holder in pendingAdds.
            endAnimation(holder);
            View view = holder.itemView;
            view.setAlpha(0.0F);
            isPredictionHolder = holder instanceof PredictionViewHolder;
        } catch (Error | RuntimeException error) {
            zznv.zzb(error);
            throw error;
        }
        try {
            // First-batch holders are queued to animate in; the rest go to defaultAdds. A
            // holder that is not a PredictionViewHolder is cast to ThemedPredictionViewHolder, and
            // any other type throws ClassCastException.
            if (isPredictionHolder) {
                if (((PredictionViewHolder) holder).firstBatch) {
                    pendingAdds.add(holder);
                } else {
                    defaultAdds.add(holder);
                }
            } else if (((ThemedPredictionViewHolder) holder).firstBatch) {
                pendingAdds.add(holder);
            } else {
                defaultAdds.add(holder);
            }
            return true;
        } catch (Error | RuntimeException error) {
            zznv.zzb(error);
            throw error;
        }
    }
}
