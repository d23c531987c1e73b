/*
 * Applies server replies for the order-in-progress screen to the OrderOnProcess activity, with the
 * mode choosing which request the reply belongs to. Every mode hides the loading view, reads
 * res_code and swallows any exception. Code 0 shows the server message and, when a status key is
 * present, returns to Home; code 9 clears the stored session and opens SignIn. Code 1 differs by
 * mode: mode 0 opens the invoice, mode 1 switches the button to its done label, mode 2 fills the
 * order details and item table, and any other mode returns to Home. The activity's status,
 * coordinates and phone number are written here for the activity to use later.
 */
package app.handler;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.Invoice;
import com.lordedor.indojekuservice.OrderOnProcess;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SignIn;

import java.util.Locale;

import org.json.JSONObject;

public final class OrderProcessTask implements Runnable {
    /**
     * Selects how a res_code of 1 is handled; the code 0 and code 9 paths are the same in every
     * mode apart from the Home intent flag in mode 2.
     */
    private final int mode;
    private final OrderOnProcess activity;
    private final String response;

    public OrderProcessTask(OrderOnProcess activity, String response, int type) {
        this.mode = type;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        // Taken from the activity inside each case so that the sign-out path can clear the session
        // store.
        SessionDatabase db;

        switch (this.mode) {
            case 0:
                db = this.activity.dbHelper;
                try {
                    // Hiding the overlay before parsing means it disappears even when the reply is
                    // malformed and the catch ends the run.
                    this.activity.loadingLayout.setVisibility(View.GONE);

                    JSONObject response = new JSONObject(this.response);
                    if (response.has("res_code")) {
                        // A non-numeric res_code throws and is dropped. Codes other than 0, 1 and
                        // 9 do nothing beyond hiding the overlay.
                        int resultCode = Integer.parseInt(response.getString("res_code"));

                        switch (resultCode) {
                            case 0:
                                // A status key on a code 0 reply leads back to Home after the
                                // message is shown; without it the user stays on this screen.
                                if (response.has("status")) {
                                    Toast.makeText(this.activity, 
                                        response.getString("res_message"), 
                                        Toast.LENGTH_LONG
                                    ).show();

                                    Intent intent = new Intent(this.activity, Home.class);
                                    // REORDER_TO_FRONT brings an existing Home back to the top
                                    // instead of creating a new one.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    this.activity.startActivity(intent);
                                    this.activity.finish();
                                } else {
                                    Toast.makeText(this.activity, 
                                        response.getString("res_message"), 
                                        Toast.LENGTH_LONG
                                    ).show();
                                }
                                break;

                            case 1:
                                Intent invoiceIntent = new Intent(this.activity, Invoice.class);
                                // Mode 0 success hands the activity's own transaction id to the
                                // invoice screen and closes this one.
                                invoiceIntent.putExtra("id_transaction", this.activity.transactionId);
                                this.activity.startActivity(invoiceIntent);
                                this.activity.finish();
                                break;

                            case 9:
                                // Session teardown runs open, clear, close in that order before
                                // SignIn starts and this screen finishes.
                                db.openDatabase();
                                db.clearFields();
                                db.close();

                                Intent signInIntent = new Intent(this.activity, SignIn.class);
                                this.activity.startActivity(signInIntent);
                                this.activity.finish();
                                break;
                        }
                    }
                    return;

                } catch (Exception e) {
                    return;
                }

            case 1:
                db = this.activity.dbHelper;
                try {
                    this.activity.loadingLayout.setVisibility(View.GONE);

                    JSONObject response = new JSONObject(this.response);
                    if (response.has("res_code")) {
                        int resultCode = Integer.parseInt(response.getString("res_code"));

                        switch (resultCode) {
                            case 0:
                                if (response.has("status")) {
                                    Toast.makeText(this.activity, 
                                        response.getString("res_message"), 
                                        Toast.LENGTH_LONG
                                    ).show();

                                    Intent intent = new Intent(this.activity, Home.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    this.activity.startActivity(intent);
                                    this.activity.finish();
                                } else {
                                    Toast.makeText(this.activity, 
                                        response.getString("res_message"), 
                                        Toast.LENGTH_LONG
                                    ).show();
                                }
                                break;

                            case 1:
                                // Mode 1 success moves the local status to 2 without a server
                                // round trip and shows the done label, matching what mode 2 shows
                                // for a status of 2.
                                this.activity.status = 2;
                                this.activity.finishButton.setText(
                                    this.activity.getResources().getString(R.string.OrderOnProcessBTDone)
                                );
                                break;

                            case 9:
                                db.openDatabase();
                                db.clearFields();
                                db.close();

                                Intent signInIntent = new Intent(this.activity, SignIn.class);
                                this.activity.startActivity(signInIntent);
                                this.activity.finish();
                                break;
                        }
                    }
                    return;

                } catch (Exception e) {
                    return;
                }

            case 2:
                db = this.activity.dbHelper;
                try {
                    this.activity.loadingLayout.setVisibility(View.GONE);

                    JSONObject response = new JSONObject(this.response);
                    if (response.has("res_code")) {
                        int resultCode = Integer.parseInt(response.getString("res_code"));

                        switch (resultCode) {
                            case 0:
                                if (response.has("status")) {
                                    Toast.makeText(this.activity,
                                            response.getString("res_message"),
                                            Toast.LENGTH_LONG
                                    ).show();

                                    // Unlike the other modes, this return to Home sets no
                                    // REORDER_TO_FRONT flag.
                                    Intent intent = new Intent(this.activity, Home.class);
                                    this.activity.startActivity(intent);
                                    this.activity.finish();
                                } else {
                                    Toast.makeText(this.activity,
                                            response.getString("res_message"),
                                            Toast.LENGTH_LONG
                                    ).show();
                                }
                                break;

                            case 1:
                                // Every field below is read before any view changes. A missing key
                                // or a non-numeric status or promo value throws, and none of the
                                // screen is updated.
                                this.activity.status = Integer.parseInt(response.getString("status"));
                                String userName = response.getString("name_user");
                                String rating = response.getString("rating_user");
                                this.activity.phoneNumber = response.getString("phone_user");
                                String destinationAddress = response.getString("to_address");
                                // Coordinates arrive as integers scaled by one million: "-6200000"
                                // becomes -6.2.
                                this.activity.latitude = Double.parseDouble(response.getString("to_latitude")) / 1000000;
                                this.activity.longitude = Double.parseDouble(response.getString("to_longitude")) / 1000000;
                                String totalPrice = response.getString("price");
                                String rentDetails = response.getString("detail");
                                String note = response.getString("note");
                                // nilai_promo is the amount subtracted from price when the price
                                // is shown; 0 means no discount line.
                                int discount = Integer.parseInt(response.getString("nilai_promo"));

                                // A status of 7 or higher sends the user to Home with first_start
                                // set to 1. The rest of this branch still runs on the finishing
                                // activity.
                                if (this.activity.status >= 7) {
                                    try {
                                        Intent intent = new Intent(this.activity, Home.class);
                                        intent.putExtra("first_start", 1);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                        this.activity.startActivity(intent);
                                        this.activity.finish();
                                    } catch (Exception e) {
                                    }
                                }

                                // Status 1 gets the next-step label and status 2 the done label;
                                // any other status keeps the current button text.
                                if (this.activity.status == 1) {
                                    // The next-step dialog is shown only when autoBidState is 1.
                                    if (this.activity.autoBidState == 1) {
                                        this.activity.playAlert();
                                    }
                                    this.activity.finishButton.setText(
                                        this.activity.getResources().getString(R.string.OrderOnProcessBTNext)
                                    );
                                } else if (this.activity.status == 2) {
                                    this.activity.finishButton.setText(
                                        this.activity.getResources().getString(R.string.OrderOnProcessBTDone)
                                    );
                                }

                                this.activity.tvUserName.setText(": " + userName);
                                this.activity.tvUserRating.setText(rating);

                                // Formatting with Locale.US and then replacing commas with dots
                                // gives dot-grouped rupiah, for example 25000 becomes ": Rp
                                // 25.000".
                                this.activity.tvPrice.setText(
                                    ": Rp " + String.format(Locale.US, "%,d", Integer.parseInt(totalPrice))
                                        .replace(',', '.')
                                );

                                if (discount != 0) {
                                    // With price 25000 and promo 5000 the main line is overwritten
                                    // with ": Rp 20.000" and the struck-through line shows "(Rp
                                    // 25.000 )".
                                    int finalPrice = Integer.parseInt(totalPrice) - discount;
                                    this.activity.tvPrice.setText(
                                        ": Rp " + String.format(Locale.US, "%,d", finalPrice).replace(',', '.')
                                    );
                                    this.activity.tvPriceBefore.setText(
                                        "(Rp " + String.format(Locale.US, "%,d", Integer.parseInt(totalPrice))
                                            .replace(',', '.') + " )"
                                    );
                                    try {
                                        // OR-ing in the strike-through flag keeps the text view's
                                        // existing paint flags.
                                        this.activity.tvPriceBefore.setPaintFlags(
                                            this.activity.tvPriceBefore.getPaintFlags() |
                                                Paint.STRIKE_THRU_TEXT_FLAG
                                        );
                                    } catch (Exception e) {
                                    }
                                }

                                this.activity.tvDestination.setText(destinationAddress);
                                // An empty note is shown as "-" so the field never appears blank.
                                if (note.isEmpty()) {
                                    this.activity.tvUserNote.setText("-");
                                } else {
                                    this.activity.tvUserNote.setText(note);
                                }

                                // The rental time defaults to now unless part 0 of detail holds a
                                // real value.
                                String timeRent = "Now / Sekarang";

                                String[] rentDetailParts = rentDetails.split("\\|");
                                if (!rentDetailParts[0].equals("null") && !rentDetailParts[0].isEmpty()) {
                                    timeRent = rentDetailParts[0];
                                }

                                // timeRent and item names go through htmlEncode before they are
                                // placed in the page, so markup characters in server text are
                                // shown as text.
                                String htmlContent = "<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><body style='font-size:16px; min-height:80px;'>" +
                                    this.activity.getResources().getString(R.string.DetailOrderRentTime) + " : <b>" + TextUtils.htmlEncode(timeRent) +
                                    "</b><br><br><table width='100%' border='1' cellspacing='0'> " +
                                    "<tr style='background-color:F7E1E1'><td align='center'><b>No</b></td><td align='center'><b>" + this.activity.getResources().getString(R.string.DetailOrderRentItem) +
                                    "</b></td><td align='center' style='white-space: nowrap'><b>" + this.activity.getResources().getString(R.string.DetailOrderRentPrice) +
                                    "</b></td></tr>";
                                int totalItemsPrice = 0;
                                int itemCount = 0;

                                // Index 0 is the rental time, so item rows start at 1. Each row
                                // must have at least five ':' fields: field 2 is the name and
                                // field 4 an integer price.
                                for (int i = 1; i < rentDetailParts.length; i++) {
                                    String[] itemDetail = rentDetailParts[i].split(":");
                                    String itemName = TextUtils.htmlEncode(itemDetail[2]);
                                    String formattedPrice = String.format(Locale.US, "%,d", Integer.parseInt(itemDetail[4])).replace(',', '.');

                                    // The TOTAL row sums the item prices on its own terms and does
                                    // not use price or the promo. Two items at 50000 and 15000
                                    // give rows 1 and 2 and a total of Rp 65.000.
                                    totalItemsPrice += Integer.parseInt(itemDetail[4]);
                                    itemCount++;
                                    htmlContent += "<tr><td align='center' valign='top'>" + String.valueOf(itemCount) + "</td><td valign='top' >" + itemName +
                                            "</td><td valign='top' align='right' style='white-space: nowrap'>" + formattedPrice + "</td></tr>";
                                }

                                htmlContent += "<tr><td colspan='2' align='right'><b>TOTAL</b></td><td align='right' style='white-space: nowrap'><b>Rp " +
                                        String.format(Locale.US, "%,d", totalItemsPrice).replace(',', '.') + "</b></td></tr>";

                                htmlContent += "</table><br><br></body></html>";

                                // Loading a blank page first drops the previous content before the
                                // new markup is shown. The markup is loaded as it is, not as a data:
                                // URL, so the '#' of an encoded character does not end the page.
                                this.activity.contentWebView.loadUrl("about:blank");
                                this.activity.contentWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);

                                // Hiding the keyboard needs a focused view's window token; with no
                                // focus, or no input service, this step is skipped.
                                InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(
                                    this.activity.INPUT_METHOD_SERVICE
                                );
                                View focusedView = this.activity.getCurrentFocus();
                                if (focusedView != null && imm != null) {
                                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                                }
                                break;

                            case 9:
                                db.openDatabase();
                                db.clearFields();
                                db.close();

                                Intent signInIntent = new Intent(this.activity, SignIn.class);
                                this.activity.startActivity(signInIntent);
                                this.activity.finish();
                                break;
                        }
                    }
                    return;

                } catch (Exception e) {
                    return;
                }

            // Any mode above 2 is handled here: success shows the server message and returns to
            // Home.
            default:
                db = this.activity.dbHelper;
                try {
                    this.activity.loadingLayout.setVisibility(View.GONE);

                    JSONObject response = new JSONObject(this.response);
                    if (response.has("res_code")) {
                        int resultCode = Integer.parseInt(response.getString("res_code"));

                        switch (resultCode) {
                            case 0:
                                if (response.has("status")) {
                                    Toast.makeText(this.activity, 
                                        response.getString("res_message"), 
                                        Toast.LENGTH_LONG
                                    ).show();

                                    Intent intent = new Intent(this.activity, Home.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    this.activity.startActivity(intent);
                                    this.activity.finish();
                                } else {
                                    Toast.makeText(this.activity, 
                                        response.getString("res_message"), 
                                        Toast.LENGTH_LONG
                                    ).show();
                                }
                                break;

                            case 1:
                                // A code 1 reply is treated like a code 0 reply with status
                                // present: show the message, return to Home and finish.
                                Toast.makeText(this.activity, 
                                    response.getString("res_message"), 
                                    Toast.LENGTH_LONG
                                ).show();

                                Intent intent = new Intent(this.activity, Home.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                this.activity.startActivity(intent);
                                this.activity.finish();
                                break;

                            case 9:
                                db.openDatabase();
                                db.clearFields();
                                db.close();

                                Intent signInIntent = new Intent(this.activity, SignIn.class);
                                this.activity.startActivity(signInIntent);
                                this.activity.finish();
                                break;
                        }
                    }
                    return;

                } catch (Exception e) {
                    return;
                }
        }
    }
}
