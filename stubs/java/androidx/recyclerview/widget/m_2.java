// Stand-in for the Places SDK's end listener of AutocompleteItemAnimator's add animation: settles the row, reports the add finished and, when nothing is left, all animations finished.
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.autocomplete.AutocompleteItemAnimator;

public final class m_2 extends AnimatorListenerAdapter {
    private final AutocompleteItemAnimator animator;
    private final View view;
    private final RecyclerView.ViewHolder holder;
    private final ViewPropertyAnimator animation;

    public m_2(AutocompleteItemAnimator animator, View view, RecyclerView.ViewHolder holder, ViewPropertyAnimator animation) {
        this.animator = animator;
        this.view = view;
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animator ended) {
        view.setAlpha(1.0F);
        view.setTranslationY(0.0F);
        animation.setListener(null);
        animator.dispatchAddFinished(holder);
        animator.runningAnimations.remove(holder);
        if (!animator.isRunning()) {
            animator.dispatchAnimationsFinished();
        }
    }
}
