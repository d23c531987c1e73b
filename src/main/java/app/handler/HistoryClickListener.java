/*
 * Handles clicks on the History screen, with action choosing the effect. Actions 0 to 5 reload
 * both order lists, switch between the new-order and completed-order tabs, or leave for Home,
 * Inbox or Account.
 */
package app.handler;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.lordedor.indojekuservice.Account;
import com.lordedor.indojekuservice.History;
import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.Inbox;
import com.lordedor.indojekuservice.R;

public final class HistoryClickListener implements View.OnClickListener {

   public final History history;
   public final int action;

   public HistoryClickListener(History history, int action) {
      this.action = action;
      this.history = history;
   }

   @Override
   public final void onClick(View v) {
      switch(this.action) {
         case 0:
            // Detaching the adapters empties both lists until the request tasks fill them again.
            history.newOrderList.setAdapter(null);
            history.completedOrderList.setAdapter(null);

            try {
               history.loadingDialog.setVisibility(View.VISIBLE);
            } catch (Exception ignore) {
            }

            // Each request runs on its own thread, so the two run at the same time and neither
            // waits for the other.
            new Thread(new HistoryRequestTask(history, 0)).start();
            new Thread(new HistoryRequestTask(history, 1)).start();
            break;
         case 1:
            history.showNewOrderTab();
            break;
         case 2:
            // These steps run in order, and an exception silently skips the rest, so a failure at
            // one step leaves the later ones undone.
            try {
               history.completedOrderList.setVisibility(View.VISIBLE);
               history.completedOrderButton.setTextColor(Color.parseColor("#333333"));
               history.completedOrderButton.setBackgroundResource(R.mipmap.bg_menu_history_on);
               history.newOrderList.setVisibility(View.GONE);
               history.newOrderButton.setTextColor(Color.parseColor("#999999"));
               history.newOrderButton.setBackgroundResource(R.mipmap.bg_menu_history_off);
               history.noDataNewOrder.setVisibility(View.GONE);
               // The empty-list message appears only when completedOrders is null; an empty but
               // non-null list does not show it.
               if (history.completedOrders == null) {
                  history.noDataCompletedOrder.setVisibility(View.VISIBLE);
               }
            } catch (Exception ignore) {
            }
            break;
         case 3:
            history.startActivity(new Intent(history, Home.class));
            // Zero enter and exit animations make the switch instant, and finish() removes History
            // so Back does not return to it.
            history.overridePendingTransition(0, 0);
            history.finish();
            break;
         case 4:
            history.startActivity(new Intent(history, Inbox.class));
            history.overridePendingTransition(0, 0);
            history.finish();
            break;
         case 5:
            history.startActivity(new Intent(history, Account.class));
            history.overridePendingTransition(0, 0);
            history.finish();
            break;
            default:
               // Any action outside 0 to 5 only hides the loading indicator.
               history.loadingDialog.setVisibility(View.GONE);
      }
   }
}
