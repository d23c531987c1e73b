/*
 * Turns a JSON reply from a bid request into changes on the order popup; the constructor's mode
 * picks what the reply answers: accept, skip, or a new order to show. Each handler hides the
 * loading overlay, reads "res_code" and branches on it. Code 9 in any handler wipes the session
 * database and opens SignIn. The new-order path fills the popup's views, builds an HTML item table
 * for its web view, and starts a tone and a repeating vibration. It also stores subscriptionStatus
 * and transactionId on the popup for later clicks, and may start a further BidRequestTask. Parse
 * or view errors are caught and ignored, so a bad reply leaves the popup as it was after the
 * overlay is hidden.
 */
package app.handler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lordedor.indojekuservice.BidNewOrderPopUp;
import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SignIn;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Unified response handler for all BidNewOrderPopUp API callbacks.
 */
public final class BidOrderResponseTask implements Runnable {

    /**
     * Selects the handler in run(): 0 goes to handleAccept, 1 to handleSkip, and any other value
     * to handleNewOrder.
     */
    public final int mode;

    public final BidNewOrderPopUp popup;
    /**
     * Raw JSON text of the reply. It is parsed again inside whichever handler runs.
     */
    public final String response;

    public BidOrderResponseTask(BidNewOrderPopUp popup, String response, int mode) {
        this.mode = mode;
        this.popup = popup;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                handleAccept();
                break;
            case 1:
                handleSkip();
                break;
            default:
                handleNewOrder();
                break;
        }
    }

    /** Any other mode — show the new order details and start the alert */
    private void handleNewOrder() {
        // The database is used only in the res_code 9 branch below.
        final SessionDatabase db = popup.dbHelper;
        try {
            // The overlay is hidden before parsing, so even an unparsable reply clears it. The
            // JSONException that follows is caught at the end of the method.
            popup.loadingLayout.setVisibility(View.GONE);
            JSONObject resp = new JSONObject(response);
            if (!resp.has("res_code")) return;
            String resCode = resp.getString("res_code");
            // A non-numeric code makes parseInt throw, which the outer catch swallows. Numeric
            // codes other than 0, 1 and 9 reach default and change nothing.
            switch (Integer.parseInt(resCode)) {
                case 0:
                    Toast.makeText(popup, resp.getString("res_message"),
                            Toast.LENGTH_LONG).show();
                    // The popup closes only when the reply also carries a "status" key. Otherwise
                    // it stays open after the toast.
                    if (resp.has("status")) {
                        popup.finish();
                    }
                    break;

                case 1:
                    // These reads come before any view is touched. If a key is missing, getString
                    // throws and nothing from this order is shown.
                    String userName = resp.getString("name_user");
                    String userRating = resp.getString("rating_user");
                    String toAddr = resp.getString("to_address");
                    String orderAmount = resp.getString("price");
                    String detail = resp.getString("detail");
                    String note = resp.getString("note");
                    // The reject click listener reads this value: 1 makes it ask for confirmation,
                    // and anything else makes it just finish the popup.
                    popup.subscriptionStatus = Integer.parseInt(resp.getString("status_langganan"));
                    final int promoAmt = Integer.parseInt(resp.getString("nilai_promo"));
                    // Value 1 takes the priority layout: a suffixed name, the transaction id in
                    // the title, and a red reject button. Any other value takes the standard
                    // layout with a yellow skip button and a delayed follow-up request.
                    if (popup.subscriptionStatus == 1) {
                        // Premium-subscription flow
                        userName = userName + " (PRIORITAS)";
                        // transactionId is set only in this branch, so standard orders leave any
                        // earlier value in place.
                        popup.transactionId = resp.getString("id_transaction");
                        try {
                            popup.titleText.setText(popup.getResources().getString(
                                    R.string.PopUpNewOrderTVJudul, popup.transactionId));
                        } catch (Exception ignored) {
                        }
                        popup.rejectButton.setBackgroundResource(R.drawable.bt_red);
                        popup.rejectButton.setText(R.string.GetNewOrderBTTolak);
                    } else {
                        // Standard flow — run the follow-up request after 30 s
                        try {
                            // The no-argument Handler binds to the calling thread's Looper.
                            // BidRequestTask mode 1 then runs on that thread 30000 ms later. If
                            // there is no Looper, the constructor throws and no follow-up is
                            // scheduled.
                            new Handler().postDelayed(
                                    new BidRequestTask(popup, 1), 30000);
                        } catch (Exception ignored) {
                        }
                        popup.rejectButton.setBackgroundResource(R.drawable.bt_yellow);
                        popup.rejectButton.setText(R.string.GetNewOrderBTLewati);
                    }
                    popup.userNameText.setText(": " + userName);
                    popup.ratingText.setText(userRating);
                    // Locale.US groups digits with commas, which are then turned into dots. For
                    // example, 1500000 becomes "1,500,000", then "Rp 1.500.000". A non-integer
                    // price throws here, after name and rating are already shown.
                    String formatted = "Rp " + String.format(Locale.US, "%,d",
                            Integer.parseInt(orderAmount)).replace(',', '.');
                    popup.priceText.setText(": " + formatted);
                    // With a promo, the shown price is overwritten with the discounted one. For
                    // example, price 25000 and promo 5000 give ": Rp 20.000", and the
                    // struck-through "(Rp 25.000 )" goes in priceBeforeText. With promo 0,
                    // priceBeforeText is not set.
                    if (promoAmt != 0) {
                        String afterPromo = "Rp " + String.format(Locale.US, "%,d",
                                Integer.parseInt(orderAmount) - promoAmt).replace(',', '.');
                        popup.priceText.setText(": " + afterPromo);
                        String original = String.format(Locale.US, "%,d",
                                Integer.parseInt(orderAmount)).replace(',', '.');
                        popup.priceBeforeText.setText("(Rp " + original + " )");
                        try {
                            // The strike-through flag is OR-ed into the current flags, so flags
                            // already set on the view are kept.
                            popup.priceBeforeText.setPaintFlags(
                                    popup.priceBeforeText.getPaintFlags()
                                            | Paint.STRIKE_THRU_TEXT_FLAG);
                        } catch (Exception ignored) {
                        }
                    }
                    popup.toText.setText(toAddr);
                    // An empty note is shown as "-" so the field is not blank.
                    if (note.isEmpty()) popup.noteText.setText("-");
                    else popup.noteText.setText(note);
                    // Build order-detail HTML table
                    try {
                        // Detail is pipe-separated. Segment 0 is the rent time, and each later
                        // segment is colon-separated, with field 2 as the item name and field 4 as
                        // its price. For example, "null|a:b:Tyre:c:20000" gives the time "Now /
                        // Sekarang", row 1 "Tyre" at "20.000", and a TOTAL of "Rp 20.000".
                        String[] segs = detail.split("\\|");
                        String rentHours = segs[0];
                        // Both the literal text "null" and an empty segment map to the same
                        // placeholder.
                        if (rentHours.equals("null") || rentHours.isEmpty())
                            rentHours = "Now / Sekarang";
                        String htmlHeader =
                                "<html><meta name='viewport' content='width=device-width, "
                                        + "initial-scale=1.0, maximum-scale=1.0, user-scalable=no'>"
                                        + "<body style='font-size:16px; min-height:80px;'>"
                                        + popup.getResources().getString(R.string.DetailOrderRentTime)
                                        + " : <b>" + TextUtils.htmlEncode(rentHours) + "</b><br><br>"
                                        + "<table width='100%' border='1' cellspacing='0'> ";
                        String htmlTable = htmlHeader
                                + "<tr style='background-color:F7E1E1'>"
                                + "<td align='center'><b>No</b></td>"
                                + "<td align='center'><b>"
                                + popup.getResources().getString(R.string.DetailOrderRentItem)
                                + "</b></td>"
                                + "<td align='center' style='white-space: nowrap'><b>"
                                + popup.getResources().getString(R.string.DetailOrderRentPrice)
                                + "</b></td></tr>";
                        // totalPrice sums the raw integers from each row. It is not taken from the
                        // order's price field.
                        int totalPrice = 0;
                        int idx = 0;
                        // The loop starts at 1 to skip the rent-time segment. A segment with fewer
                        // than five colon fields throws, which jumps to the inner catch. The web
                        // view then keeps its old content, but the alert below still starts.
                        for (int i = 1; i < segs.length; i++) {
                            String item = segs[i].split(":")[2];
                            String price = String.format(Locale.US, "%,d",
                                    Integer.parseInt(segs[i].split(":")[4])).replace(',', '.');
                            totalPrice += Integer.parseInt(segs[i].split(":")[4]);
                            idx++;
                            htmlTable += "<tr><td align='center' valign='top'>" + idx
                                    + "</td><td valign='top' >" + TextUtils.htmlEncode(item) + "</td>"
                                    + "<td valign='top' align='right' style='white-space: nowrap'>"
                                    + price + "</td></tr>";
                        }
                        String htmlPage = htmlTable
                                + "<tr><td colspan='2' align='right'><b>TOTAL</b></td>"
                                + "<td align='right' style='white-space: nowrap'><b>Rp "
                                + String.format(Locale.US, "%,d", totalPrice).replace(',', '.')
                                + "</b></td></tr></table><br><br></body></html>";
                        // Loading about:blank first replaces any table left from an earlier order. The markup is
                        // loaded as it is, not as a data: URL, so the '#' of an encoded character does
                        // not end the page.
                        popup.contentWebView.loadUrl("about:blank");
                        popup.contentWebView.loadDataWithBaseURL(null, htmlPage, "text/html", "UTF-8", null);
                    } catch (Exception ignored) {
                    }
                    // Start notification sound + vibration
                    try {
                        // stopAlarm runs before popup.mediaPlayer and popup.vibrator are replaced
                        // with new instances.
                        popup.stopAlarm();
                        popup.mediaPlayer = MediaPlayer.create(popup, R.raw.tone);
                        popup.mediaPlayer.start();
                        popup.mediaPlayer.setOnCompletionListener(popup.completionListener);
                        popup.vibrator = (Vibrator) popup.getSystemService(Context.VIBRATOR_SERVICE);
                        // With repeat index 0, the pattern loops from its start: no delay, 1000 ms
                        // on, 1000 ms off, until it is cancelled.
                        long[] vibrationPattern = {0, 1000, 1000};
                        if (popup.vibrator != null) {
                            popup.vibrator.vibrate(vibrationPattern, 0);
                        }
                    } catch (Exception ignored) {
                    }
                    // When autoBidState is 1, the alert is silenced at once and BidRequestTask mode 2
                    // starts with the overlay shown. This is the same request the mode-2 click
                    // sends.
                    if (popup.autoBidState == 1) {
                        popup.stopAlarm();
                        try {
                            popup.loadingLayout.setVisibility(View.VISIBLE);
                        } catch (Exception ignored) {
                        }
                        // The request runs on a new thread, so the network call does not block the
                        // thread handling this reply.
                        new Thread(new BidRequestTask(popup, 2)).start();
                    }
                    break;

                case 9: {
                    // User not logged in — clear local data, go to sign-in
                    db.openDatabase();
                    // The database is opened, cleared and closed in that order before SignIn is
                    // opened and the popup finishes.
                    db.clearFields();
                    db.close();
                    popup.startActivity(new Intent(popup, SignIn.class));
                    popup.finish();
                    break;
                }

                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /** mode 1 — close the popup on success */
    private void handleSkip() {
        final SessionDatabase db = popup.dbHelper;
        try {
            popup.loadingLayout.setVisibility(View.GONE);
            JSONObject resp = new JSONObject(response);
            if (!resp.has("res_code")) return;
            String resCode = resp.getString("res_code");
            switch (Integer.parseInt(resCode)) {
                // In skip, code 0 only shows the message, and the popup stays open for another
                // try.
                case 0:
                    Toast.makeText(popup, resp.getString("res_message"),
                            Toast.LENGTH_LONG).show();
                    break;

                case 1:
                    // Success — close popup
                    Toast.makeText(popup, resp.getString("res_message"),
                            Toast.LENGTH_LONG).show();
                    // The toast is made with the popup as its Context before finish(), so the
                    // message still shows while the popup closes.
                    popup.finish();
                    break;

                case 9: {
                    // User not logged in — clear local data, go to sign-in
                    db.openDatabase();
                    db.clearFields();
                    db.close();
                    popup.startActivity(new Intent(popup, SignIn.class));
                    popup.finish();
                    break;
                }

                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /** mode 0 — return to Home on success */
    private void handleAccept() {
        final SessionDatabase db = popup.dbHelper;
        try {
            popup.loadingLayout.setVisibility(View.GONE);
            JSONObject resp = new JSONObject(response);
            if (!resp.has("res_code")) return;
            String resCode = resp.getString("res_code");
            switch (Integer.parseInt(resCode)) {
                case 0:
                    // active_transaction is checked first and wins over status. Both lead to
                    // closing the popup, but only active_transaction brings Home forward.
                    if (resp.has("active_transaction")) {
                        Intent intent = new Intent(popup, Home.class);
                        // REORDER_TO_FRONT brings a running Home instance forward instead of
                        // stacking a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        popup.startActivity(intent);
                        popup.finish();
                    } else if (resp.has("status")) {
                        Toast.makeText(popup, resp.getString("res_message"),
                                Toast.LENGTH_LONG).show();
                        popup.finish();
                    } else {
                        Toast.makeText(popup, resp.getString("res_message"),
                                Toast.LENGTH_LONG).show();
                    }
                    break;

                case 1:
                    // Success — bring Home to the front
                    Intent intent = new Intent(popup, Home.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    popup.startActivity(intent);
                    popup.finish();
                    break;

                case 9: {
                    // User not logged in — clear local data, go to sign-in
                    db.openDatabase();
                    db.clearFields();
                    db.close();
                    popup.startActivity(new Intent(popup, SignIn.class));
                    popup.finish();
                    break;
                }

                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }
}
