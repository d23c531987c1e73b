/*
 * Defines the contract an action bar implementation must meet for the delegate that drives it.
 * Abstract methods cover display options, title, menu invalidation, key shortcuts and window
 * visibility. Optional features get fallback bodies that report nothing present and do nothing, so
 * a subclass overrides only what it supports.
 */
package app.ui;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.view.ActionMode;
import messenger.MessengerClient;

public abstract class ActionBarDelegate
{
    public abstract int getDisplayOptions();
    
    public abstract Context getThemedContext();
    
    public abstract void invalidateOptionsMenu();
    
    public abstract boolean isTitleShowing();
    
    public abstract void onConfigurationChanged();
    
    public abstract boolean performKeyShortcut(final int keyCode, final KeyEvent event);
    
    /**
     * The fallbacks below return false, do nothing or return null, meaning no expanded action
     * view, no title, no visible navigation, no handled shortcut and no started action mode.
     */
    public boolean hasExpandedActionView() {
        return false;
    }
    
    public boolean hasNonEmptyTitle() {
        return false;
    }
    
    public void dismissPopups() {
    }
    
    public boolean isNavigationVisible() {
        return false;
    }
    
    public boolean onKeyShortcut(final KeyEvent keyEvent) {
        return false;
    }
    
    /**
     * Returns null unless overridden, which callers receive as no action mode having been started.
     */
    public ActionMode startActionMode(final MessengerClient client) {
        return null;
    }
    
    public abstract void setHomeButtonEnabled(final boolean enabled);
    
    public abstract void setShowHideAnimationEnabled(final boolean enabled);
    
    public abstract void setTitle(final CharSequence title);
    
    public abstract void setWindowVisible(final boolean visible);
}
