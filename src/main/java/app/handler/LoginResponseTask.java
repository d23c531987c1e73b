/*
 * Applies a server JSON reply to the SignIn screen. Mode 0 shows the update dialog when res_code
 * is 1 and res_message parses to a number above 95, and ignores every error. Mode 1 and any other
 * mode hide loadingDialog, then act on res_code. Code 0 shows a toast. Code 1 saves the returned
 * fields through dbHelper, authenticates with custom_token, empties the files directory and opens
 * Home. Code 8 shows the report dialog, and only mode 1 also handles 7. Outside mode 0, any
 * exception ends in the connection-unavailable toast.
 */
package app.handler;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SignIn;

import java.io.File;

import org.json.JSONObject;

public final class LoginResponseTask implements Runnable {
    // Parent activity reference
    public final SignIn signIn;

    // Server's JSON response payload
    public final String responseJson;

    // Selects the response handler (only mode 1 handles res_code 7)
    public final int mode;

    public LoginResponseTask(SignIn signIn, String responseJson, int mode) {
        this.mode = mode;
        this.signIn = signIn;
        this.responseJson = responseJson;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                try {
                    // Mode 0 shows nothing on any error, including a non-numeric res_message.
                    JSONObject jsonResponse = new JSONObject(this.responseJson);
                    if (jsonResponse.has("res_code")) {
                        // Both values arrive as strings and are parsed. res_code "1" with
                        // res_message "96" shows the dialog, while "95" does not.
                        if (Integer.parseInt(jsonResponse.getString("res_code")) == 1
                                && Integer.parseInt(jsonResponse.getString("res_message")) > 95) {
                            signIn.showUpdateDialog();
                        }
                    }
                } catch (Exception ignored) {}
                break;
            }
            case 1: {
                try {
                    // The overlay is hidden before parsing. A parse error or an
                    // unknown res_code still leaves it hidden.
                    signIn.loadingDialog.setVisibility(View.GONE);
                    JSONObject jsonRes = new JSONObject(this.responseJson);

                    if (jsonRes.has("res_code")) {
                        // A non-integer res_code throws NumberFormatException, which becomes the
                        // connection toast below. Codes other than 0, 1, 7 and 8 do nothing beyond
                        // hiding the overlay.
                        switch (Integer.parseInt(jsonRes.getString("res_code"))) {
                            case 0: {
                                Toast.makeText(signIn, jsonRes.getString("res_message"), Toast.LENGTH_LONG).show();
                                break;
                            }
                            case 1: {
                                // Login success state parsing
                                String idDriver = jsonRes.getString("id_driver");
                                // All six keys are read before anything is saved. A missing key
                                // throws JSONException, so nothing is stored, Home is not opened
                                // and the connection toast shows.
                                String type = jsonRes.getString("tipe");
                                String token = jsonRes.getString("token");
                                String name = jsonRes.getString("name");
                                String qrCode = jsonRes.getString("qr_code");
                                String customToken = jsonRes.getString("custom_token");

                                // Store retrieved Key/Values locally
                                signIn.dbHelper.openDatabase();
                                // saveFields runs between openDatabase and close. If it throws,
                                // close and the rest of this case are skipped.
                                signIn.dbHelper.saveFields(idDriver, type, token, name, qrCode);
                                signIn.dbHelper.close();

                                // custom_token is passed on here and is not written to the
                                // database.
                                SignIn.authenticateWithToken(customToken);

                                // Delete every file in the app's files directory
                                try {
                                    // Only direct children are deleted. File.delete fails on a
                                    // non-empty subdirectory, and any error is ignored, so
                                    // navigation still happens.
                                    File cacheDir = signIn.getApplicationContext().getFilesDir();
                                    if (cacheDir.isDirectory()) {
                                        for (String child : cacheDir.list()) {
                                            new File(cacheDir, child).delete();
                                        }
                                    }
                                } catch (Exception ignored) {}

                                // Navigate toward Home dashboard view
                                Intent intent = new Intent(signIn, Home.class);
                                // Home receives first_start set to 1. finish removes SignIn from
                                // the back stack, so Back does not return to the login screen.
                                intent.putExtra("first_start", 1);
                                signIn.startActivity(intent);
                                signIn.finish();
                                break;
                            }
                            case 7: {
                                // Code 7 is handled only in mode 1. In the default mode a 7 reply
                                // just leaves the overlay hidden.
                                signIn.showMessageDialog(jsonRes.getString("res_message"));
                                break;
                            }
                            case 8: {
                                signIn.loadingDialog.setVisibility(View.GONE);
                                signIn.showReportDialog(jsonRes.getString("res_message"));
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // JSON, number-format and database errors all land here, so any malformed
                    // reply reads as a connection problem.
                    Toast.makeText(signIn, R.string.ErrConnectionUnavailable, Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                try {
                    // The default mode repeats mode 1 without the res_code 7 case.
                    signIn.loadingDialog.setVisibility(View.GONE);
                    JSONObject jsonRes = new JSONObject(this.responseJson);

                    if (jsonRes.has("res_code")) {
                        switch (Integer.parseInt(jsonRes.getString("res_code"))) {
                            case 0: {
                                signIn.loadingDialog.setVisibility(View.GONE);
                                Toast.makeText(signIn, jsonRes.getString("res_message"), Toast.LENGTH_LONG).show();
                                break;
                            }
                            case 1: {
                                String idDriver = jsonRes.getString("id_driver");
                                String type = jsonRes.getString("tipe");
                                String token = jsonRes.getString("token");
                                String name = jsonRes.getString("name");
                                String qrCode = jsonRes.getString("qr_code");
                                String customToken = jsonRes.getString("custom_token");

                                signIn.dbHelper.openDatabase();
                                signIn.dbHelper.saveFields(idDriver, type, token, name, qrCode);
                                signIn.dbHelper.close();

                                SignIn.authenticateWithToken(customToken);

                                try {
                                    File cacheDir = signIn.getApplicationContext().getFilesDir();
                                    if (cacheDir.isDirectory()) {
                                        for (String child : cacheDir.list()) {
                                            new File(cacheDir, child).delete();
                                        }
                                    }
                                } catch (Exception ignored) {}

                                Intent intent = new Intent(signIn, Home.class);
                                intent.putExtra("first_start", 1);
                                signIn.startActivity(intent);
                                signIn.finish();
                                break;
                            }
                            case 8: {
                                signIn.loadingDialog.setVisibility(View.GONE);
                                signIn.showReportDialog(jsonRes.getString("res_message"));
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(signIn, R.string.ErrConnectionUnavailable, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
