package app.handler;

import android.widget.TextView;

/**
 * Holder for the name, price and note views of one detail row.
 */
public final class DetailOrderViewHolder {
		public TextView nameView;
		public TextView priceView;
		public TextView noteView;
	}
