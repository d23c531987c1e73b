/*
 * Holder of eight view references for one History row; it has no logic, and any field never
 * assigned reads as null.
 */
package app.handler;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Plain holder for one History row's views. Fields stay null until assigned.
 */
public final class HistoryViewHolder {
    public TextView textFromAddress;
    public TextView textToAddress;
    public TextView textDate;
    public TextView textFare;
    public TextView textStatus;
    public ImageView imageRating;
    public RatingBar ratingBar;
    public TextView textReview;
}
