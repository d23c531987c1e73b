/*
 * Dispatches taps on the Home screen by action. It can refresh the order list through a background
 * request, switch to History, Inbox or Account without a transition animation, or update the
 * driver's online status. It can also store the auto-bid choice, hide the loading overlay, or open
 * the battery optimization settings. Requests run on new threads with HomeRequestTask, whose
 * results come back to Home through HomeResponseTask.
 */
package app.handler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;

import com.lordedor.indojekuservice.Account;
import com.lordedor.indojekuservice.History;
import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.Inbox;
import com.lordedor.indojekuservice.R;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final Home home;

    public HomeClickListener(Home home, int action) {
        this.home = home;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // refresh orders
                home.refreshOrders();
                // Task 3 posts the order refresh; its reply is handed to HomeResponseTask action
                // 1, which rebuilds the order list.
                Thread workerThread = new Thread(new HomeRequestTask(home, 3));
                workerThread.start();
                return;
            }
            case 1: {
                // navigate to history
                Intent historyIntent = new Intent(home, History.class);
                home.startActivity(historyIntent);
                // Passing 0, 0 removes the enter and exit animations, and finish drops Home from
                // the back stack so Back does not return to it.
                home.overridePendingTransition(0, 0);
                home.finish();
                return;
            }
            case 2: {
                // navigate to inbox
                Intent inboxIntent = new Intent(home, Inbox.class);
                home.startActivity(inboxIntent);
                home.overridePendingTransition(0, 0);
                home.finish();
                return;
            }
            case 3: {
                // navigate to account
                Intent accountIntent = new Intent(home, Account.class);
                home.startActivity(accountIntent);
                home.overridePendingTransition(0, 0);
                home.finish();
                return;
            }
            case 4: {
                // driverStatus must be set before the task starts, because task 1 sends it as
                // status_driver.
                boolean isChecked = home.driverStatusSwitch.isChecked();
                if (isChecked) {
                    home.driverStatus = 1;
                } else {
                    home.driverStatus = 0;
                }
                // update driver status
                try {
                    // A missing overlay is ignored so the status request still starts; the overlay
                    // is hidden again by HomeResponseTask action 2.
                    home.loadingLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                Thread workerThread = new Thread(new HomeRequestTask(home, 1));
                workerThread.start();
                return;
            }
            case 5: {
                boolean isChecked = home.autoBidSwitch.isChecked();
                if (isChecked) {
                    // setAutoBid persists the choice so it survives restarts. Only the on state
                    // shows a dialog.
                    home.autoBidState = 1;
                    // auto bid on/off
                    home.dbHelper.openDatabase();
                    home.dbHelper.setAutoBid("1");
                    home.dbHelper.close();
                    try {
                        // Dialog errors are swallowed after the choice is stored, so auto-bid
                        // stays on even if the dialog cannot be shown.
                        AlertDialog.Builder builder = new AlertDialog.Builder(home, android.R.style.Theme_Holo_Light_Dialog);
                        builder.setMessage(home.getResources().getString(R.string.HomeDialogAutoBid))
                            .setPositiveButton(
                                "OK",
                                new CancelDialogListener(8)
                            );
                        Dialog d = builder.create();
                        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        d.show();
                    } catch (Exception e) {
                    }
                } else {
                    home.autoBidState = 0;
                    home.dbHelper.openDatabase();
                    home.dbHelper.setAutoBid("0");
                    home.dbHelper.close();
                }
                return;
            }
            case 6: {
                // Hides the overlay directly, without the try used when showing it, so a missing
                // layout throws here.
                home.loadingLayout.setVisibility(View.GONE);
                return;
            }
            default: {
                // open battery optimization settings
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    home.startActivity(intent);
                    // Home finishes only after startActivity returns; if no settings screen
                    // handles the intent, the exception skips finish and Home stays open.
                    home.finish();
                } catch (Exception e) {
                }
                return;
            }
        }
    }
}
