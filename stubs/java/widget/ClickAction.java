// Stand-in for androidx's AccessibilityViewCommand as AuthHelper implements it: an accessibility action performed on a view.
package widget;

import android.view.View;

public interface ClickAction {
    void advancePager(View page);
}
