// Stand-in for appcompat's ToolbarActionBar: a Toolbar used as the action bar, whose menu comes from the window callback.
package compat;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarHost {
    public final Toolbar toolbar;
    public final Window.Callback windowCallback;

    public ToolbarHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    public Menu menu() {
        return toolbar.getMenu();
    }
}
