// Stand-in for appcompat's ToolbarActionBar: a Toolbar used as the action bar, whose menu comes from the window callback.
package compat;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarHost {
    public Toolbar toolbar;
    public Window.Callback windowCallback;

    public Menu menu() {
        return toolbar.getMenu();
    }
}
