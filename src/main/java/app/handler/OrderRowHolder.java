/*
 * Holds the views of one list row: an icon and the amount, note, type and date text views, all
 * null until assigned.
 */
package app.handler;

import android.widget.ImageView;
import android.widget.TextView;

public final class OrderRowHolder {

    public ImageView icon;
    public TextView amountView;
    public TextView noteView;
    public TextView typeView;
    public TextView dateView;

    public OrderRowHolder() {
    }
}
