/*
 * Five public view slots for one order-on-process row; the holder has no behaviour of its own.
 */
package app.handler;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder for one order-on-process row's views; every field starts null.
 */
public final class OrderOnProcessRowHolder {

    public ImageView icon;
    public TextView toView;
    public TextView priceView;
    public TextView dateView;
    public TextView fromView;

    public OrderOnProcessRowHolder() {}

}
