// Stand-in for appcompat's MenuBuilder: a menu that tells its callbacks when it closes.
package menu;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {
    public final List<MenuCallback> callbacks = new ArrayList<>();
    private boolean closing;

    public MenuModel getRoot() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        if (closing) {
            return;
        }
        closing = true;
        for (MenuCallback callback : new ArrayList<>(callbacks)) {
            callback.onMenuClosed(this, allMenusAreClosing);
        }
        closing = false;
    }
}
