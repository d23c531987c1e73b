package app.handler;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lordedor.indojekuservice.OrderOnProcess;

/**
 * Handles dialog button presses for OrderOnProcess, with action choosing the behaviour. For action
 * 0, the pressed item picks how to contact process.phoneNumber. Item 0 opens a WhatsApp chat, item
 * 1 opens SMS, and any other item only closes the dialog. Other actions stop the alert and cancel
 * the dialog.
 */
public final class OrderDialogClickListener implements DialogInterface.OnClickListener {

    public final OrderOnProcess process;
    public final int action;

    public OrderDialogClickListener(OrderOnProcess process, int action) {
        this.action = action;
        this.process = process;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(action) {
            case 0:
                dialog.dismiss();
                if (which != 0) {
                    if (which == 1) {
                        process.openSms(process.phoneNumber);
                    }
                } else {
                    String handphone = process.phoneNumber;

                    try {
                        // Spaces are stripped and a leading 0 becomes +62, so "0812 345" becomes
                        // "+62812345". An empty or null number throws here, and the outer catch
                        // ends the click with nothing opened.
                        handphone = handphone.replace(" ", "");
                        if (handphone.charAt(0) == '0') {
                            handphone = "+62" + handphone.substring(1);
                        }

                        // falls back to SMS when neither WhatsApp nor WhatsApp Business is installed
                        try {
                            try {
                                // A missing WhatsApp package throws NameNotFoundException, so the
                                // Business package is checked next. If that also throws, the catch
                                // below sends the user to SMS.
                                process.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                            } catch (PackageManager.NameNotFoundException e) {
                                process.getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                            }
                        } catch (Exception e) {
                            process.openSms(handphone);
                            return;
                        }

                        try {
                            String url = "https://api.whatsapp.com/send?phone=" + handphone;
                            Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            process.startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            // Both SMS fallbacks here pass the normalized number, while item 1
                            // passes the raw phoneNumber.
                            process.openSms(handphone);
                        }
                    } catch (Exception ignore) {}
                }
                break;

            default:
                // The alert stops before the dialog closes.
                process.stopAlert();
                dialog.cancel();
        }
    }
}
