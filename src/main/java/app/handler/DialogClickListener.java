/*
 * Handles list and button clicks of dialogs on three screens, with action choosing the screen and
 * how payload is read. Actions 0 and 2 take the chosen row and copy a fixed amount or bank index
 * into the target activity, along with the row's label from a String[] payload. Action 1 and any
 * other action treat a String payload as a message. They check whether the messenger app or its
 * business variant is installed, then open a chat link carrying the URL-encoded text, and
 * otherwise fall back to the activity's own SMS path.
 */
package app.handler;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lordedor.indojekuservice.SaldoDriverTopUp;
import com.lordedor.indojekuservice.SaldopayWithdraw;
import com.lordedor.indojekuservice.SignUp;

import java.io.Serializable;
import java.net.URLEncoder;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AppCompatActivity target;
    public final Serializable payload;

    public DialogClickListener(AppCompatActivity target, Serializable payload, int action) {
        this.target = target;
        this.payload = payload;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both start empty and are filled only by the messaging branches; if encoding fails,
        // encodedText stays empty and the chat opens without text.
        String link = "";
        String encodedText = "";
        // Case order in this switch does not matter: each branch returns, so the default placed
        // before case 1 does not fall through.
        switch (action) {
            case 0: {
                SaldoDriverTopUp topup = ((SaldoDriverTopUp) target);
                dialog.dismiss();
                // which is the chosen row, and payload must be a String[] with at least seven
                // entries. A row beyond 6 only dismisses the dialog. For example, row 3 sets
                // topUpAmount to 75000 and shows payload[3].
                switch (which) {
                    case 0:
                        // The amount is set together with the visible label; the label text comes
                        // from payload, not from the number.
                        topup.topUpAmount = 10000;
                        // A payload that is not a String[] throws ClassCastException here, after
                        // topUpAmount has already been set.
                        topup.nominalEditText.setText(((String[]) payload)[0]);
                        break;
                    case 1:
                        topup.topUpAmount = 25000;
                        topup.nominalEditText.setText(((String[]) payload)[1]);
                        break;
                    case 2:
                        topup.topUpAmount = 50000;
                        topup.nominalEditText.setText(((String[]) payload)[2]);
                        break;
                    case 3:
                        topup.topUpAmount = 75000;
                        topup.nominalEditText.setText(((String[]) payload)[3]);
                        break;
                    case 4:
                        topup.topUpAmount = 100000;
                        topup.nominalEditText.setText(((String[]) payload)[4]);
                        break;
                    case 5:
                        topup.topUpAmount = 150000;
                        topup.nominalEditText.setText(((String[]) payload)[5]);
                        break;
                    case 6:
                        topup.topUpAmount = 200000;
                        topup.nominalEditText.setText(((String[]) payload)[6]);
                        break;
                }
                return;
            }
            case 2: {
                SaldopayWithdraw withdraw = (SaldopayWithdraw) target;
                dialog.dismiss();
                // bankType equals the chosen row, so payload must list the banks in that order
                // and hold at least four entries.
                switch (which) {
                    case 0:
                        withdraw.bankType = 0;
                        withdraw.bankTypeEditText.setText(((String[]) payload)[0]);
                        break;
                    case 1:
                        withdraw.bankType = 1;
                        withdraw.bankTypeEditText.setText(((String[]) payload)[1]);
                        break;
                    case 2:
                        withdraw.bankType = 2;
                        withdraw.bankTypeEditText.setText(((String[]) payload)[2]);
                        break;
                    case 3:
                        withdraw.bankType = 3;
                        withdraw.bankTypeEditText.setText(((String[]) payload)[3]);
                        break;
                }
                return;
            }
            default: {
                // The default branch serves SignUp; a target of another type throws
                // ClassCastException here.
                SignUp signup = ((SignUp) target);
                boolean isInstall = false;
                // The business variant is checked only when the first lookup throws
                // NameNotFoundException; any other exception leaves isInstall false without the
                // second check.
                try {
                    signup.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    isInstall = true;
                } catch (PackageManager.NameNotFoundException e) {
                    try {
                        signup.getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                        isInstall = true;
                    } catch (Exception e2) {
                    }
                } catch (Exception e3) {
                    isInstall = false;
                }
                if (!isInstall) {
                    // WhatsApp not installed
                    signup.contactBySms((String) payload);
                    return;
                }
                try {
                    // UTF-8 URL encoding turns spaces into '+' and escapes reserved characters so
                    // the text survives as a query parameter; for example "a b&c" becomes
                    // "a+b%26c".
                    encodedText = URLEncoder.encode((String) payload, "UTF-8");
                } catch (Exception e4) {
                }
                try {
                    link = "https://api.whatsapp.com/send?phone=+6280000000000&text=" + encodedText;
                    // If no activity can open the link, the same text goes out through
                    // contactBySms instead.
                    signup.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e5) {
                    signup.contactBySms((String) payload);
                }
                return;
            } case 1: {
                // Mirrors the default branch for the withdraw screen, with sendViaSms as its
                // fallback; payload is the message text.
                SaldopayWithdraw withdraw = (SaldopayWithdraw) target;
                boolean isInstall = false;
                try {
                    withdraw.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    isInstall = true;
                } catch (PackageManager.NameNotFoundException e) {
                    try {
                        withdraw.getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                        isInstall = true;
                    } catch (Exception e2) {
                    }
                } catch (Exception e3) {
                    isInstall = false;
                }
                if (!isInstall) {
                    // WhatsApp not installed
                    withdraw.sendViaSms((String) payload);
                    return;
                }
                try {
                    encodedText = URLEncoder.encode((String) payload, "UTF-8");
                } catch (Exception e4) {
                }
                try {
                    link = "https://api.whatsapp.com/send?phone=+6280000000000&text=" + encodedText;
                    // Only ActivityNotFoundException leads to the SMS fallback; other exceptions
                    // from startActivity propagate out of onClick.
                    withdraw.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e5) {
                    withdraw.sendViaSms((String) payload);
                }
                return;
            }
        }
    }
}
