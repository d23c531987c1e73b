// Stand-in for appcompat's ActionModeCallbackWrapperV9 fade listener (kind 2, as the app's minifier merged it): when the fade-out ends, hides and clears the action-mode bar.
package h;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import app.ui.AppCompatDelegateImpl;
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
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) owner.getSecondary();
        delegate.actionModeView.setVisibility(View.GONE);
        if (delegate.actionModePopup != null) {
            delegate.actionModePopup.dismiss();
        } else if (delegate.actionModeView.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) delegate.actionModeView.getParent());
        }
        delegate.actionModeView.killMode();
        delegate.fadeAnim.setListener(null);
        delegate.fadeAnim = null;
        ViewCompat.requestApplyInsets(delegate.subDecor);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
