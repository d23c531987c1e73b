/*
 * Provides the content frame for a panel window; it sends key events and outside touches back to
 * the owning AppCompatDelegateImpl. Key events go to the delegate first and reach the normal view
 * dispatch only when the delegate does not consume them. A press landing more than 5 pixels
 * outside the frame closes panel 0 through the delegate.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentFrame extends ContentFrameLayout
{
    public final AppCompatDelegateImpl delegate;
    
    public DialogContentFrame(final AppCompatDelegateImpl delegate, final ContextThemeWrapper context) {
        super(context);
        this.delegate = delegate;
    }
    
    @Override
    public final boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        // The short-circuit means super never sees an event the delegate already handled.
        return this.delegate.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }
    
    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int)motionEvent.getX();
            final int y = (int)motionEvent.getY();
            // a touch outside the frame closes the panel
            if (x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
                final AppCompatDelegateImpl delegate = this.delegate;
                delegate.closePanel(delegate.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
    
    @Override
    public final void setBackgroundResource(final int resId) {
        // The resource is resolved through AppCompatResources against this view's context rather
        // than by the platform's own lookup.
        this.setBackgroundDrawable(AppCompatResources.getDrawable(this.getContext(), resId));
    }
}
