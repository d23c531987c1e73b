package app.handler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lordedor.indojekuservice.BidNewOrderPopUp;
import com.lordedor.indojekuservice.R;

/**
 * Unified click-listener for all view clicks in
 * {@link com.lordedor.indojekuservice.BidNewOrderPopUp}.
 *
 * <p>The {@code action} constructor parameter selects the handler branch in onClick().
 */
public final class BidPopUpClickListener implements View.OnClickListener {

    public final BidNewOrderPopUp popup;

    /**
     * Action 0 sends BidRequestTask mode 3 and action 1 rejects or skips. Action 2 stops the alert
     * and sends mode 2, and any other value hides the overlay.
     */
    public final int action;

    public BidPopUpClickListener(BidNewOrderPopUp popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Show loading overlay and send the request in the background
                try {
                    // The overlay shows before the thread starts. BidOrderResponseTask hides it
                    // when the response arrives.
                    popup.loadingLayout.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
                // The request runs off the UI thread. Its result comes back through the popup's
                // response handling.
                new Thread(new BidRequestTask(popup, 3)).start();
                break;
            }

            case 1: {
                // Reject / skip: priority orders ask for confirmation, others just close
                // The alert stops before any dialog, so it stays silent even if the user cancels
                // the confirmation.
                popup.stopAlarm();
                // subscriptionStatus 1 comes from the new-order response and requires confirmation
                // through ActionDialogListener mode 1. Any other value closes the popup directly.
                if (popup.subscriptionStatus == 1) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                popup, android.R.style.Theme_Holo_Light_Dialog);
                        builder.setMessage(popup.getResources().getString(
                                R.string.PopupNewOrderTolakDialog));
                        builder.setPositiveButton(
                                popup.getResources().getString(R.string.DialogPositiveBT),
                                new ActionDialogListener(popup, 1));
                        builder.setNegativeButton(
                                popup.getResources().getString(R.string.DialogNegativeBT),
                                new CancelDialogListener(5));
                        Dialog dialog = builder.create();
                        // getWindow() is only available after create(). If anything here throws,
                        // no dialog appears and the popup stays open.
                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                    } catch (Exception ignored) {
                    }
                } else {
                    popup.finish();
                }
                break;
            }

            case 2: {
                // Stop the alert and send the request in the background
                popup.stopAlarm();
                try {
                    popup.loadingLayout.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
                new Thread(new BidRequestTask(popup, 2)).start();
                break;
            }

            default:
                // Hide loading overlay
                popup.loadingLayout.setVisibility(View.GONE);
                break;
        }
    }
}
