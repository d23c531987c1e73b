/*
 * Applies a server reply to the withdraw screen on the UI thread; WithdrawRequestTask posts it
 * there with runOnUiThread. Mode 0 handles a withdrawal reply and any other mode handles a balance
 * reply. Both hide the loading overlay and branch on "res_code". A withdrawal success opens the
 * next activity with the server message, code 8 asks for confirmation, and code 9 clears the
 * session and returns to SignIn. A balance reply updates maxWithdraw and the shown balance.
 */
package app.handler;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SaldopayMutasi;
import com.lordedor.indojekuservice.SaldopayWithdraw;
import com.lordedor.indojekuservice.SignIn;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Unified response handler for all SaldopayWithdraw API callbacks.
 *
 * Modes:
 *   0 — withdraw request response
 *   any other — balance-fetch response
 */
public final class WithdrawResponseTask implements Runnable {

    /**
     * 0 selects handleWithdraw, and any other value selects handleBalance. WithdrawRequestTask
     * passes 0 after a submit and 1 after a balance fetch.
     */
    public final int mode;

    public final SaldopayWithdraw withdraw;
    public final String response;

    public WithdrawResponseTask(SaldopayWithdraw withdraw, String response, int mode) {
        this.mode = mode;
        this.withdraw = withdraw;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: handleWithdraw();  break;
            default: handleBalance();  break;
        }
    }

    /** mode 0 — withdraw / confirmation response */
    private void handleWithdraw() {
        final SessionDatabase db = withdraw.dbHelper;
        try {
            withdraw.loadingDialog.setVisibility(View.GONE);
            JSONObject resp = new JSONObject(response);
            // A reply without res_code leaves the screen unchanged apart from the hidden overlay.
            if (!resp.has("res_code")) return;
            String resCode = resp.getString("res_code");
            switch (Integer.parseInt(resCode)) {
                case 1:
                    Intent i = new Intent(withdraw, SaldopayMutasi.class);
                    // The server message goes to the next activity as the "res_message" extra.
                    i.putExtra("res_message", resp.getString("res_message"));
                    withdraw.startActivity(i);
                    withdraw.finish();
                    break;

                // Code 8 passes the server message to showConfirmDialog instead of finishing.
                case 8:
                    withdraw.showConfirmDialog(resp.getString("res_message"));
                    break;

                case 0:
                    Toast.makeText(withdraw, resp.getString("res_message"),
                            Toast.LENGTH_LONG).show();
                    break;

                case 9:
                    db.openDatabase();
                    db.clearFields();
                    db.close();
                    withdraw.startActivity(new Intent(withdraw, SignIn.class));
                    withdraw.finish();
                    break;
            }
        } catch (Exception e) {
            // An empty reply from a failed request fails to parse and lands here, as does any
            // missing key. Either way the user sees the connection-unavailable toast.
            Toast.makeText(withdraw, R.string.ErrConnectionUnavailable, Toast.LENGTH_LONG).show();
        }
    }

    /** Other modes — balance-fetch response */
    private void handleBalance() {
        try {
            withdraw.loadingDialog.setVisibility(View.GONE);
            JSONObject resp = new JSONObject(response);
            // Unlike the withdrawal path, a parse failure here is silently ignored and the overlay
            // is simply hidden.
            if (!resp.has("res_code")) return;
            String resCode = resp.getString("res_code");
            switch (Integer.parseInt(resCode)) {
                case 1:
                    withdraw.maxWithdraw = Integer.parseInt(resp.getString("saldo_aktif"));
                    // For example, saldo_aktif "250000" stores 250000 and shows "Rp 250.000".
                    String balance = "Rp " + String.format(Locale.US, "%,d",
                            withdraw.maxWithdraw).replace(',', '.');
                    withdraw.saldoText.setText(balance);
                    break;

                default:
                    // Any non-1 code resets the text to "Rp 0" before the toast. If res_message is
                    // missing, the text is still set, and the toast's exception is swallowed.
                    String zeroBalance = "Rp 0";
                    withdraw.saldoText.setText(zeroBalance);
                    Toast.makeText(withdraw, resp.getString("res_message"),
                            Toast.LENGTH_LONG).show();
                    break;
            }
        } catch (Exception ignored) {
        }
    }
}
