// Stand-in for appcompat's AppCompatDelegateImpl (its fields are package-private there): the action-mode state that ActionModeCallbackWrapperV9 reads and clears.
package app.ui;

import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class e0_2 {
    /** The AppCompatCallback (the activity). */
    public Object v;
    /** The window. */
    public Window t;
    /** The running action mode. */
    public ActionMode C;
    /** The action mode's bar. */
    public ActionBarContextView D;
    /** The popup that shows the bar, when it is not in the decor. */
    public PopupWindow E;
    /** The pending "show the popup" callback. */
    public Runnable F;
    /** The bar's running fade. */
    public ViewPropertyAnimatorCompat G;
    /** The sub-decor. */
    public ViewGroup I;

    /**
     * Brings the delegate's back handling up to date after the action mode ends; Back reaches the
     * activity's OnBackPressedDispatcher here, so the delegate registers nothing of its own.
     */
    public void J() {
    }
}
