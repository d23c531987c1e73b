package app.handler;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder for one mutation row's views; every field starts null.
 */
public final class MutasiRowHolder {

    public ImageView icon;
    public TextView amountView;
    public TextView noteView;
    public TextView typeView;
    public TextView dateView;

    public MutasiRowHolder() {}

}
