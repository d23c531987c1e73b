package app.handler;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the five views of one ledger row, so they are looked up once per inflated row.
 */
public final class MutasiViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView date;
    public TextView description;
    public TextView amount;
}
