/*
 * Routes the system Back press to the behaviour fixed for each screen when the callback was
 * created. Some kinds build that screen's own click listener with mode 0 and call it with a null
 * view, so Back runs the same code as the button. Others finish the screen, set a result or start
 * another screen. Tab screens and SignIn keep their last press time in a static field on their own
 * class, which closeOnSecondPress reads and the caller replaces.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.lordedor.indojekuservice.Account;
import com.lordedor.indojekuservice.BidNewOrder;
import com.lordedor.indojekuservice.History;
import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.Inbox;
import com.lordedor.indojekuservice.Invoice;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SaldoDriverMutasi;
import com.lordedor.indojekuservice.SaldoDriverTopUp;
import com.lordedor.indojekuservice.SaldopayMutasi;
import com.lordedor.indojekuservice.SaldopayWithdraw;
import com.lordedor.indojekuservice.SignIn;

import app.handler.BidOrderClickListener;
import app.handler.InvoiceClickListener;
import app.handler.MutasiClickListener;
import app.handler.SaldoMutasiClickListener;
import app.handler.TopUpClickListener;
import app.handler.WithdrawClickListener;

/**
 * The Back key of each screen, chosen by kind (the screens in alphabetical order, 1 Account to
 * 16 SignUp). Where a screen has a back button, Back does what that button does. The main tabs
 * and SignIn close the app on a second Back within 2 seconds.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressedCallback(Activity activity, int kind) {
        // Passing true enables the callback from the start, so it takes every Back press while it
        // is registered.
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 1:
                Account.lastBackPressTime = closeOnSecondPress(Account.lastBackPressTime);
                break;
            case 2:
                new BidOrderClickListener((BidNewOrder) activity, 0).onClick(null);
                break;
            case 3:
                // The offer pop-up is answered with its buttons, or closes by itself.
                break;
            case 4:
                // 0 is Activity.RESULT_CANCELED, so the caller sees a cancel with an empty intent.
                activity.setResult(0, new Intent());
                activity.finish();
                break;
            case 6:
                History.lastBackPressTime = closeOnSecondPress(History.lastBackPressTime);
                break;
            case 7:
                Home.lastBackPressTime = closeOnSecondPress(Home.lastBackPressTime);
                break;
            case 8:
                ((Inbox) activity).handleBackPress();
                break;
            case 9:
                new InvoiceClickListener((Invoice) activity, 0).onClick(null);
                break;
            case 10:
                Intent home = new Intent(activity, Home.class);
                // REORDER_TO_FRONT brings an existing Home to the front instead of stacking a new
                // one, and then this screen closes.
                home.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(home);
                activity.finish();
                break;
            case 11:
                new SaldoMutasiClickListener((SaldoDriverMutasi) activity, 0).onClick(null);
                break;
            case 12:
                new TopUpClickListener((SaldoDriverTopUp) activity, 0).onClick(null);
                break;
            case 13:
                new MutasiClickListener((SaldopayMutasi) activity, 0).onClick(null);
                break;
            case 14:
                new WithdrawClickListener((SaldopayWithdraw) activity, 0).onClick(null);
                break;
            case 15:
                SignIn.lastBackPressTime = closeOnSecondPress(SignIn.lastBackPressTime);
                break;
            case 16:
                activity.startActivity(new Intent(activity, SignIn.class));
                activity.finish();
                break;
            // Kinds with no case, such as 5, just finish the screen.
            default:
                activity.finish();
                break;
        }
    }

    /**
     * Closes the screen when the previous press was less than 2 seconds ago, otherwise shows the
     * hint; returns the time of this press.
     */
    private long closeOnSecondPress(long lastPress) {
        // Example: a stored press at 10,000 ms and a current time of 11,500 give 12,000 > 11,500,
        // so the screen finishes. At 12,500 the hint shows instead. A stored 0 always shows the
        // hint.
        if (lastPress + 2000L > System.currentTimeMillis()) {
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.ToastCloseApp), Toast.LENGTH_SHORT).show();
        }
        // The time is returned even when the screen finishes, so each press is compared only with
        // the one just before it.
        return System.currentTimeMillis();
    }
}
