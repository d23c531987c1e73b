/*
 * Five public view slots with no logic; any slot left unassigned reads as null.
 */
package app.handler;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the five views of one new-order row, so they are looked up once per inflated row.
 */
public final class NewOrderViewHolder {
    public ImageView icon;
    public TextView dateView;
    public TextView fromView;
    public TextView toView;
    public TextView priceView;
}
