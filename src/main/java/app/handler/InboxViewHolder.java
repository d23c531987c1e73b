/*
 * Three public view slots for one inbox row, with no behaviour of their own.
 */
package app.handler;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder for the three views of one inbox row.
 */
public final class InboxViewHolder {
		public TextView titleView;
		public TextView subtitleView;
		public ImageView icon;
	}
