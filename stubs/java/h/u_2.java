// Stand-in for appcompat's ActionModeCallbackWrapperV9 fade listener (kind 2, as the app's minifier merged it): when the fade-out ends, hides and clears the action-mode bar.
package h;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import app.ui.e0_2;
import messenger.MessengerClient;

public final class u_2 implements ViewPropertyAnimatorListener {
    public final MessengerClient owner;

    public u_2(MessengerClient owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        e0_2 delegate = (e0_2) owner.getSecondary();
        delegate.D.setVisibility(View.GONE);
        if (delegate.E != null) {
            delegate.E.dismiss();
        } else if (delegate.D.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) delegate.D.getParent());
        }
        delegate.D.killMode();
        delegate.G.setListener(null);
        delegate.G = null;
        ViewCompat.requestApplyInsets(delegate.I);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
