/*
 * Three public text-view slots for one performance row, with no behaviour of their own.
 */
package app.handler;

import android.widget.TextView;

/**
 * Holder for the name, value and note views of one performance row.
 */
public final class PerformanceViewHolder {
		public TextView nameView;
		public TextView valueView;
		public TextView noteView;
	}
