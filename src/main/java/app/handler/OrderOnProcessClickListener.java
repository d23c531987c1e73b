/*
 * Routes clicks on the in-progress order screen to the OrderOnProcess activity, choosing the
 * action by the code fixed at construction. Reloading, calling or texting the customer and hiding
 * the overlay run directly on the UI thread. A status change first shows the loading overlay, then
 * goes to an OrderStatusTask on a new thread. The cancel branch builds a reason dialog whose
 * button is handled by a ClickHandler with code 1. The fallback opens the order's coordinates as a
 * map search.
 */
package app.handler;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import app.auth.signin.ClickHandler;
import com.lordedor.indojekuservice.OrderOnProcess;
import com.lordedor.indojekuservice.R;

public final class OrderOnProcessClickListener implements View.OnClickListener {
    public final int action;
    public final OrderOnProcess activity;

    public OrderOnProcessClickListener(OrderOnProcess activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                activity.loadOrderData();
            }
            case 1 -> {
                try {
                    // Status 1 starts OrderStatusTask code 0 and status 2 starts code 1. Any other
                    // status does nothing and shows no overlay.
                    if (activity.status == 1) {
                        try {
                            activity.loadingLayout.setVisibility(View.VISIBLE);
                        } catch (Exception ignored) {}
                        (new Thread(new OrderStatusTask(activity, 0))).start();
                    } else if (activity.status == 2) {
                        try {
                            activity.loadingLayout.setVisibility(View.VISIBLE);
                        } catch (Exception ignored) {}
                        (new Thread(new OrderStatusTask(activity, 1))).start();
                    }
                } catch (Exception ignored) {}
            }
            case 2 -> {
                // Calling and messaging both need a non-empty phone number; with a null or empty
                // number the click is ignored.
                if (activity.phoneNumber != null && !activity.phoneNumber.isEmpty()) {
                    activity.callCustomer();
                }
            }
            case 3 -> {
                try {
                    if (activity.phoneNumber != null && !activity.phoneNumber.isEmpty()) {
                        activity.showSendMessageDialog();
                    }
                } catch (Exception ignored) {}
            }
            case 4 -> {
                try {
                    // orderNote is cleared every time this dialog opens, before any reason has
                    // been chosen.
                    activity.orderNote = "";
                    String[] items = activity.getResources().getStringArray(R.array.ArrayReasonCancel);
                    Dialog d = new Dialog(activity);
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A transparent window background lets the inflated layout draw its own shape
                    // in place of the default dialog frame.
                    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    d.setContentView(R.layout.inc_dialog_cancel_note);
                    Spinner s = d.findViewById(R.id.ETCancelNote);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, items);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    s.setAdapter(adapter);
                    Button cancelButton = d.findViewById(R.id.BTCancelOrder);
                    // The activity, the reason spinner and the dialog itself are handed to
                    // ClickHandler with code 1.
                    cancelButton.setOnClickListener(new ClickHandler(activity, s, d, 1));
                    d.show();
                } catch (Exception ignored) {}
            }
            case 5 -> activity.loadingLayout.setVisibility(View.GONE);
            default -> {
                try {
                    // Latitude and longitude are joined with a comma, so -6.2 and 106.8 give
                    // query=-6.2,106.8. Having no app to handle the URL is swallowed.
                    String navi = "https://www.google.com/maps/search/?api=1&query=" + activity.latitude + "," + activity.longitude;
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(navi)));
                } catch (Exception ignored) {}
            }
        }
    }
}
