// Stand-in for appcompat's AppCompatDelegateImpl (its fields are package-private there): the action-mode state that ActionModeCallbackWrapperV9 reads and clears, the panels, and day/night.
package app.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.Arrays;

import observers.BroadcastStateObserver;

public class AppCompatDelegateImpl {
    /** The AppCompatCallback (the activity). */
    public Object appCompatCallback;
    /** The window. */
    public Window window;
    /** The running action mode. */
    public ActionMode actionMode;
    /** The action mode's bar. */
    public ActionBarContextView actionModeView;
    /** The popup that shows the bar, when it is not in the decor. */
    public PopupWindow actionModePopup;
    /** The pending "show the popup" callback. */
    public Runnable showActionModePopup;
    /** The bar's running fade. */
    public ViewPropertyAnimatorCompat fadeAnim;
    /** The sub-decor. */
    public ViewGroup subDecor;
    /** The panels, by feature id. */
    public PanelState[] panels = new PanelState[0];
    /** The auto night-mode manager in use (time or power-save mode); its state picks night or day. */
    public BroadcastStateObserver autoNightModeManager;

    /**
     * Brings the delegate's back handling up to date after the action mode ends; Back reaches the
     * activity's OnBackPressedDispatcher here, so the delegate registers nothing of its own.
     */
    public void updateBackInvokedCallbackState() {
    }

    /** The panel of the feature, made on first use. */
    public PanelState getPanelState(int featureId) {
        if (panels.length <= featureId) {
            panels = Arrays.copyOf(panels, featureId + 1);
        }
        PanelState st = panels[featureId];
        if (st == null) {
            st = new PanelState();
            st.featureId = featureId;
            panels[featureId] = st;
        }
        return st;
    }

    /** Closes the panel; it must be prepared again before it reopens. */
    public void closePanel(PanelState st, boolean doCallback) {
        // doCallback is ignored and no view leaves the window; AppCompatDelegateImpl's closePanel
        // also removes the panel's view and, with doCallback, reports the close.
        st.isPrepared = false;
        st.isHandled = false;
        st.isOpen = false;
        st.shownPanelView = null;
    }

    /** Back closes the open options panel (feature 0); the delegate takes no other key. */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            PanelState st = getPanelState(0);
            if (st.isOpen) {
                closePanel(st, true);
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the window's resources in night mode when the auto night-mode manager reports state 2,
     * in day mode otherwise; returns whether the mode changed.
     */
    public boolean applyDayNight(boolean allowRecreation, boolean isLocal) {
        // allowRecreation, isLocal and the app's night-mode setting play no part: the manager
        // alone decides, and the resources change in place where AppCompatDelegateImpl may
        // recreate the activity.
        int night = autoNightModeManager.computeState() == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        Resources resources = window.getContext().getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) {
            return false;
        }
        config.uiMode = night | (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return true;
    }
}
