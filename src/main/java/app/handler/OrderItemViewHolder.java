package app.handler;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder for the three views of one order row.
 */
public final class OrderItemViewHolder {
		public TextView titleView;
		public TextView subtitleView;
		public ImageView icon;
	}
