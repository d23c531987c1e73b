/*
 * Handles clicks on the SaldoDriverMutasi balance screen, choosing the action by the code given at
 * construction. Codes 0 and 3 move to Account or SaldoDriverTopUp and finish this screen. Code 1
 * refreshes by starting MutasiRequestTask 0 and 1 on separate threads. Code 2 opens a withdrawal
 * guide dialog, and code 4 hides the overlay. The fallback, reached from the dialog's proof button
 * wired with code 5, sends a prefilled withdrawal message in the stored language.
 */
package app.handler;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.lordedor.indojekuservice.Account;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SaldoDriverMutasi;
import com.lordedor.indojekuservice.SaldoDriverTopUp;

public final class SaldoMutasiClickListener implements View.OnClickListener {
    public final int action;
    public final SaldoDriverMutasi activity;

    public SaldoMutasiClickListener(SaldoDriverMutasi activity, int code) {
        this.action = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                // The new screen starts before this one finishes, so Back from Account does not
                // return here.
                activity.startActivity(new Intent(activity, Account.class));
                activity.finish();
            }
            case 1 -> {
                (new Thread(new MutasiRequestTask(activity, 0))).start();
                try {
                    activity.loadingLayout.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {}
                (new Thread(new MutasiRequestTask(activity, 1))).start();
            }
            case 2 -> {
                try {
                    Dialog d = new Dialog(activity);
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    d.setContentView(R.layout.inc_dialog_withdraw);
                    // The activity's WebView field is reassigned each time the dialog opens, so it
                    // always points at the newest dialog's view.
                    activity.contentWebView = d.findViewById(R.id.WVKonten);
                    activity.contentWebView.setWebViewClient(new HtmlErrorWebClient(activity, 5));
                    // Long-press is blocked both by the listener and by setLongClickable(false),
                    // and haptic feedback is turned off for this view.
                    activity.contentWebView.setOnLongClickListener(new InboxLongClickListener(1));
                    activity.contentWebView.setLongClickable(false);
                    activity.contentWebView.setHapticFeedbackEnabled(false);
                    activity.contentWebView.loadUrl("https://www.rideco.example/cara_withdraw_saldo_driver.html");
                    d.findViewById(R.id.BTBack).setOnClickListener(new DialogDismissListener(d, 3));
                    Button proofButton = d.findViewById(R.id.IBBuktiTransfer);
                    // The proof button reuses this class with code 5, which lands in the default
                    // branch.
                    proofButton.setOnClickListener(new SaldoMutasiClickListener(activity, 5));
                    d.show();
                } catch (Exception ignored) {}
            }
            case 3 -> {
                activity.startActivity(new Intent(activity, SaldoDriverTopUp.class));
                activity.finish();
            }
            case 4 -> activity.loadingLayout.setVisibility(View.GONE);
            default -> {
                try {
                    String msg;
                    // Language code "2" selects the English text and any other code the Indonesian
                    // one. Both embed driverId, so id 42 yields "ID : 42"; a null languageCode
                    // throws, and the exception is swallowed.
                    if (activity.languageCode.equals("2")) {
                        msg = "Hello RIDECO, I would like to withdraw Rp XXXX for Mitra ID : " + activity.driverId + " to Bank Account XXXX. Thanks.";
                    } else {
                        msg = "Hallo RIDECO, saya ingin melakukan Withdraw untuk ID Mitra : " + activity.driverId + " Sebesar Rp XXXX ke Nomor Rekening XXXX. Terimakasih.";
                    }
                    activity.sendWhatsAppMessage(msg);
                } catch (Exception ignored) {}
            }
        }
    }
}
