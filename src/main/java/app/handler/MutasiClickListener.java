/*
 * Handles taps on the SaldopayMutasi screen: going back to Account, going to SaldopayWithdraw,
 * refreshing through two background fetches, or hiding the loading overlay.
 */
package app.handler;

import android.content.Intent;
import android.view.View;

import com.lordedor.indojekuservice.Account;
import com.lordedor.indojekuservice.SaldopayMutasi;
import com.lordedor.indojekuservice.SaldopayWithdraw;

public final class MutasiClickListener implements View.OnClickListener {
    public final int action;
    public final SaldopayMutasi mutasi;

    public MutasiClickListener(SaldopayMutasi mutasi, int action) {
        this.mutasi = mutasi;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // navigate back
                Intent backIntent = new Intent(mutasi, Account.class);
                mutasi.startActivity(backIntent);
                // Finishing after startActivity keeps this screen off the back stack.
                mutasi.finish();
                return;
            }
            case 1: {
                // refresh history
                new Thread(new MutasiFetchTask(mutasi, 1)).start();
                try {
                    mutasi.loadingDialog.setVisibility(View.VISIBLE);
                } catch (Exception e) {}
                new Thread(new MutasiFetchTask(mutasi, 0)).start();
                return;
            }
            case 2: {
                // navigate to withdraw
                Intent cashoutIntent = new Intent(mutasi, SaldopayWithdraw.class);
                mutasi.startActivity(cashoutIntent);
                mutasi.finish();
                return;
            }
            default: {
                // Unlike the refresh branch, this call is not wrapped, so a missing overlay view
                // throws.
                mutasi.loadingDialog.setVisibility(View.GONE);
                return;
            }
        }
    }
}
