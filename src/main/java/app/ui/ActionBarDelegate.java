package app.ui;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.view.ActionMode;
import messenger.MessengerClient;

/**
 * Contract for an action bar. The non-abstract methods are defaults that report no expanded view,
 * no title, no visible navigation and no handled shortcut.
 */
public abstract class ActionBarDelegate
{
    public abstract int getDisplayOptions();
    
    public abstract Context getThemedContext();
    
    public abstract void invalidateOptionsMenu();
    
    public abstract boolean isTitleShowing();
    
    public abstract void onConfigurationChanged();
    
    public abstract boolean performKeyShortcut(final int p0, final KeyEvent p1);
    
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
     * The default starts no action mode and returns null.
     */
    public ActionMode startActionMode(final MessengerClient client) {
        return null;
    }
    
    public abstract void setHomeButtonEnabled(final boolean p0);
    
    public abstract void setShowHideAnimationEnabled(final boolean p0);
    
    public abstract void setTitle(final CharSequence p0);
    
    public abstract void setWindowVisible(final boolean p0);
}
