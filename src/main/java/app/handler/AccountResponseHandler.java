/*
 * Applies a server JSON reply to the Account screen. The constructor stores the screen, the raw
 * response text and a mode. run then uses that mode to update the balance labels, save the
 * returned profile, show a settings result or finish an account deletion. Every branch touches
 * Account's views or its dbHelper, so run has to execute on the UI thread. The balance, user-data
 * and settings branches drop parse errors silently, while the delete branch reports them with a
 * connection-error toast.
 */
package app.handler;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lordedor.indojekuservice.Account;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SignIn;

import java.util.Locale;

import org.json.JSONObject;

public final class AccountResponseHandler implements Runnable {
    public final Account account;
    public final String response;
    public final int mode;

    public AccountResponseHandler(Account account, String response, int mode) {
        this.mode = mode;
        this.account = account;
        this.response = response;
    }

    @Override
    public final void run() {
        // Mode 0 reads the balance, 1 the profile data and 2 the settings result; any other value,
        // negative ones included, takes the delete path.
        switch (mode) {
            case 0:
                onRunWithBalance();
                break;
            case 1:
                onRunWithUserData();
                break;
            case 2:
                onRunWithSettings();
                break;
            default:
                onRunWithDelete();
        }
    }

    private void onRunWithDelete() {
        try {
            // The loading layout is hidden before parsing, so it goes away even when the reply is
            // empty or not JSON and the catch below shows the error toast.
            account.loadingLayout.setVisibility(View.GONE);
            final JSONObject jsonObject = new JSONObject(response);

            // A reply without res_code changes nothing beyond hiding the loading layout.
            if (jsonObject.has("res_code")) {
                switch (Integer.parseInt(jsonObject.getString("res_code"))) {
                    case 0:
                        Toast.makeText(account, jsonObject.getString("res_message"), Toast.LENGTH_LONG).show();
                        break;
                    case 1:
                    // Codes 1 and 9 both wipe the stored fields and open SignIn with
                    // delete_account set to 1. finish removes Account so the back button cannot
                    // return to it.
                    case 9:
                        // The helper is opened before each use and closed after it, so these three
                        // calls have to stay in this order.
                        account.dbHelper.openDatabase();
                        account.dbHelper.clearFields();
                        account.dbHelper.close();
                        Intent signInIntent = new Intent(account, SignIn.class);
                        signInIntent.putExtra("delete_account", 1);
                        account.startActivity(signInIntent);
                        account.finish();
                        break;
                }
            }
        } catch (Exception e) {
            Toast.makeText(account, R.string.ErrConnectionUnavailable, Toast.LENGTH_LONG).show();
        }
    }

    private void onRunWithBalance() {
        try {
            // A missing field or a non-numeric amount throws partway through, so labels already
            // set keep their new text and the rest keep their old text, with no message shown.
            final JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("res_code")) {
                // Any res_code other than 1 resets all three labels to zero and shows the server
                // message.
                if (Integer.parseInt(jsonObject.getString("res_code")) == 1) {
                    int saldo_driver = Integer.parseInt(jsonObject.getString("sisa_saldo_driver"));
                    // Locale.US groups digits with commas, which are then swapped for dots:
                    // 1500000 becomes "1,500,000" and then "Rp 1.500.000". A negative value keeps
                    // its sign, so -5000 gives "Rp -5.000".
                    String driver_saldo = "Rp " + String.format(Locale.US, "%,d", saldo_driver).replace(',', '.');
                    account.balanceText.setText(driver_saldo);

                    int saldo_wallet = Integer.parseInt(jsonObject.getString("sisa_saldo_wallet"));
                    String wallet_saldo = "Rp " + String.format(Locale.US, "%,d", saldo_wallet).replace(',', '.');
                    account.walletText.setText(wallet_saldo);

                    // Points use the same dot grouping with no currency prefix and a " Poin"
                    // suffix, so 12000 gives "12.000 Poin".
                    int poin_driver = Integer.parseInt(jsonObject.getString("poin_driver"));
                    String driver_poin = String.format(Locale.US, "%,d", poin_driver).replace(',', '.');
                    driver_poin += " Poin";
                    account.pointsText.setText(driver_poin);
                } else {
                    String driver_saldo = "Rp 0";
                    account.balanceText.setText(driver_saldo);

                    String wallet_saldo = "Rp 0";
                    account.walletText.setText(wallet_saldo);

                    String driver_poin = "0 Poin";
                    account.pointsText.setText(driver_poin);

                    Toast.makeText(account, jsonObject.getString("res_message"), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void onRunWithUserData() {
        try {
            final JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("res_code")) {
                switch (Integer.parseInt(jsonObject.getString("res_code"))) {
                    case 0:
                        Toast.makeText(account, jsonObject.getString("res_message"), Toast.LENGTH_LONG).show();
                        break;
                    case 1:
                        String tipe_layanan = jsonObject.getString("tipe");
                        String tipe_kendaraan = jsonObject.getString("tipe_detail_name");
                        String driver_name = jsonObject.getString("name");
                        String qr_code = jsonObject.getString("qr_code");
                        // Only code 1 writes to the database. The vehicle name shown below is
                        // displayed but not stored.
                        account.dbHelper.openDatabase();
                        // This keeps driverId and token from the activity and replaces the
                        // other stored fields with the server values.
                        account.dbHelper.saveFields(account.driverId, tipe_layanan, account.token, driver_name, qr_code);
                        account.dbHelper.close();
                        // For example, a tipe_detail_name of X is shown as "( X )".
                        String kendaraan = "( " + tipe_kendaraan + " )";
                        account.driverDetailText.setText(kendaraan);
                        break;
                    // Code 9 clears the stored fields and returns to SignIn like the delete path,
                    // but without the delete_account extra.
                    case 9:
                        account.dbHelper.openDatabase();
                        account.dbHelper.clearFields();
                        account.dbHelper.close();
                        final Intent signInIntent = new Intent(account, SignIn.class);
                        account.startActivity(signInIntent);
                        account.finish();
                        break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void onRunWithSettings() {
        try {
            account.loadingLayout.setVisibility(View.GONE);
            final JSONObject jsonObject = new JSONObject(response);

            // Only res_message is read and res_code is ignored, so every reply that carries a
            // message just shows it.
            if (jsonObject.has("res_message")) {
                Toast.makeText(account, jsonObject.getString("res_message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ignored) {
        }
    }
}
