package app.handler;

import android.content.DialogInterface;

import com.lordedor.indojekuservice.Account;
import com.lordedor.indojekuservice.BidNewOrder;
import com.lordedor.indojekuservice.BidNewOrderPopUp;
import com.lordedor.indojekuservice.EditAccount;
import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.SaldopayMutasi;
import com.lordedor.indojekuservice.SaldopayWithdraw;
import com.lordedor.indojekuservice.SignIn;
import com.lordedor.indojekuservice.SignUp;

/**
 * Every action code only cancels the dialog. The codes differ only in which static constant is
 * read first; the effect is the same.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public CancelDialogListener(int code) {
        this.action = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0 -> {
                int a = Account.defaultValue;
                // cancel, unlike dismiss, also runs the dialog's cancel listener if one is set.
                dialog.cancel();
            }
            case 1 -> {
                int a = Account.defaultValue;
                dialog.cancel();
            }
            case 2 -> {
                int a = Account.defaultValue;
                dialog.cancel();
            }
            case 3 -> {
                int a = Account.defaultValue;
                dialog.cancel();
            }
            case 4 -> {
                int a = BidNewOrder.defaultFlag;
                dialog.cancel();
            }
            case 5 -> {
                int a = BidNewOrderPopUp.DEFAULT_INDEX;
                dialog.cancel();
            }
            case 6 -> {
                int a = EditAccount.DEFAULT_INDEX;
                dialog.cancel();
            }
            case 7 -> {
                int a = EditAccount.DEFAULT_INDEX;
                dialog.cancel();
            }
            case 8 -> {
                int a = Home.defaultState;
                dialog.cancel();
            }
            case 9 -> {
                int a = SaldopayMutasi.defaultFlag;
                dialog.cancel();
            }
            case 10 -> {
                int a = SaldopayWithdraw.defaultFlag;
                dialog.cancel();
            }
            case 11 -> {
                int a = SignIn.IDLE_STATE;
                dialog.cancel();
            }
            case 12 -> {
                int a = SignIn.IDLE_STATE;
                dialog.cancel();
            }
            case 13 -> {
                int a = SignIn.IDLE_STATE;
                dialog.cancel();
            }
            // Codes above 13, and negative codes, land here with the same effect.
            default -> {
                int a = SignUp.defaultIndex;
                dialog.cancel();
            }
        }
    }
}
