package app.handler;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Plain holder for one list row's views. Fields stay null until assigned.
 */
public final class ItemViewHolder {
    public TextView textTitle;
    public TextView textSubtitle;
    public TextView textDate;
    public TextView textPrice;
    public TextView textStatus;
    public ImageView imageIcon;
    public RatingBar ratingBar;
    public TextView textNote;
}
