/*
 * Handles taps on list rows: action 0 opens the tapped order from Home in OrderOnProcess, and any
 * other action shows the tapped Inbox message.
 */
package app.handler;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.Inbox;
import com.lordedor.indojekuservice.OrderOnProcess;

import androidx.appcompat.app.AppCompatActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int action;
    public final AppCompatActivity target;

    public ItemClickListener(AppCompatActivity target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (action) {
            case 0: {
                // intent order on process
                Intent orderOnProcess = new Intent(((Home) target), OrderOnProcess.class);
                // position indexes orderItems directly, so the array must be in the same order as
                // the rows shown; only the transaction id is passed on.
                orderOnProcess.putExtra("id_transaction", ((Home) target).orderItems[position].transactionId);
                ((Home) target).startActivity(orderOnProcess);
                ((Home) target).finishAffinity();
                return;
            }
            default: {
                ((Inbox) target).inboxId = (String) ((Inbox) target).inboxItems[position].id;
                ((Inbox) target).showInboxDetail();
                return;
            }
        }
    }
}
