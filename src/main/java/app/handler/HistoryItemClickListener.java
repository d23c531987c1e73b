/*
 * Opens an order from one of the two history lists, reading the row's transaction id from the
 * History activity's arrays. HistoryResponseTask installs this listener with mode 0 on the
 * new-order list and mode 1 on the completed list.
 */
package app.handler;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lordedor.indojekuservice.BidNewOrder;
import com.lordedor.indojekuservice.DetailOrder;
import com.lordedor.indojekuservice.History;

public final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    private final int mode;
    private final History history;

    public HistoryItemClickListener(History history, int mode) {
        this.mode = mode;
        this.history = history;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            default:
                // Handle item click for completed orders
                Intent intent = new Intent(this.history, DetailOrder.class);
                // The position indexes completedOrders directly, so the array must still be the
                // one the list adapter was built from.
                intent.putExtra("id_transaction", this.history.completedOrders[position].transactionId);
                this.history.startActivity(intent);
                return;

            case 0:
                String transactionId = (String) this.history.newOrders[position].transactionId;
                Intent bidIntent = new Intent(this.history, BidNewOrder.class);
                // REORDER_TO_FRONT brings an existing bid screen forward instead of stacking a
                // second one. The act_from_history extra, together with finishing History, lets
                // that screen know where it was opened from.
                bidIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                bidIntent.putExtra("id_transaction", transactionId);
                bidIntent.putExtra("act_from_history", 1);
                this.history.startActivity(bidIntent);
                this.history.finish();
                return;

        }
    }
}
