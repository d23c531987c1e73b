/*
 * Handles a dialog button for one of three activities, chosen by action. For actions 0 and 1 it
 * shows that activity's loading overlay and starts a background request thread; any other action
 * opens this app's store listing. The target must be the activity type its action expects, or a
 * cast throws.
 */
package app.handler;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lordedor.indojekuservice.BidNewOrder;
import com.lordedor.indojekuservice.BidNewOrderPopUp;
import com.lordedor.indojekuservice.Home;

import androidx.appcompat.app.AppCompatActivity;

public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AppCompatActivity target;

    public ActionDialogListener(AppCompatActivity target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            // Showing the overlay is wrapped so that a missing layout does not stop the request;
            // ServerTask with code 1 then runs off the UI thread.
            case 0: {
                try {
                    ((BidNewOrder) target).loadingLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {}
                new Thread(new ServerTask(((BidNewOrder) target), 1)).start();
                return;
            }
            case 1: {
                try {
                    ((BidNewOrderPopUp) target).loadingLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {}
                new Thread(new BidRequestTask(((BidNewOrderPopUp) target), 0)).start();
                return;
            }
            // Any action other than 0 or 1 treats the target as Home. If the second intent also
            // fails, that failure is swallowed and nothing is shown.
            default: {
                // open store page, falling back to the web page
                try {
                    ((Home) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lordedor.indojekuservice")));
                } catch (Exception e) {
                    try {
                        ((Home) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lordedor.indojekuservice")));
                    } catch (Exception ex) {}
                }
                return;
            }
        }
    }
}
