// Stand-in for appcompat's DropDownListView: the list of a popup, whose drawable state waits while a hover is being resolved.
package components;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {
    /** The pending hover resolution (TaskDispatcher task 11), or null. */
    public Runnable resolveHoverTask;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (resolveHoverTask == null) {
            super.drawableStateChanged();
        }
    }
}
