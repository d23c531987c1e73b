package app.handler;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stored as the row tag by getView_SaldoDriverMutasi and getView_SaldopayMutasi, and reused when
 * the row is recycled.
 */
public final class SaldoDriverMutasiViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView date;
    public TextView description;
    public TextView amount;
}
