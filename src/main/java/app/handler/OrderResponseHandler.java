/*
 * Turns the JSON text of an order-offer reply into screen changes on the BidNewOrder activity;
 * ServerTask posts it to the UI thread. run dispatches on mode to one of two paths. The load path
 * fills in the offer's customer, price and item table, and may start an automatic accept. The
 * shared accept/skip path shows the server message, closes the offer screen or moves to Home. On
 * res_code 9 both paths clear the stored session and open SignIn, and any exception ends handling
 * at the point where it was thrown.
 */
package app.handler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.notification.NotificationHelper;

import com.lordedor.indojekuservice.BidNewOrder;
import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SignIn;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Applies a server reply on the UI thread. Mode 0 handles a load reply, 1 an accept reply and
 * any other value a skip reply. A reply that fails to parse, lacks res_code or has a res_code
 * other than 0, 1 or 9 is dropped.
 */
public final class OrderResponseHandler implements Runnable {
    public final int mode;
    public final BidNewOrder order;
    /**
     * The raw reply body. It is empty when the request failed in ServerTask, which makes the
     * JSONObject constructor throw so the reply goes unhandled.
     */
    public final String json;
    public OrderResponseHandler(BidNewOrder order, String json, int mode) {
        this.mode = mode;
        this.order = order;
        this.json = json;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0: executeLoad(); break;
            case 1: executeSkipAndAccept(true); break;
            default: executeSkipAndAccept(false); break;
        }
    }
    /**
     * accept is true for accept and false for skip.
     */
    private void executeSkipAndAccept(boolean accept) {
        String res_code, res_message;
        int code_res;
        final SessionDatabase sessionDatabase = order.dbHelper;
        try {
            // Hidden before parsing, so the loading view goes away even for a reply that is then
            // dropped.
            order.loadingLayout.setVisibility(View.GONE);
            JSONObject json_data = new JSONObject(this.json);
            if (json_data.has("res_code")) {
                res_code = json_data.getString("res_code");
                code_res = Integer.parseInt(res_code);
                switch (code_res) {
                    case 0:
                        if(accept) {
                            // For an accept with res_code 0, active_transaction in the reply sends
                            // the driver to Home. Otherwise the message is shown, and the presence
                            // of status decides whether the offer screen also closes.
                            if(json_data.has("active_transaction")) {
                                Intent homeIntent = new Intent(order, Home.class);
                                // REORDER_TO_FRONT brings an existing Home instance forward
                                // instead of stacking a new one. finish then removes this offer
                                // screen from the back stack.
                                homeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                order.startActivity(homeIntent);
                                order.finish();
                            } else {
                                if(json_data.has("status")) {
                                    // getString throws when res_message is missing. The outer
                                    // catch then ends handling with no toast and no navigation.
                                    res_message = json_data.getString("res_message");
                                    Toast.makeText(order, res_message, Toast.LENGTH_LONG).show();
                                    order.navigateBack();
                                } else {
                                    res_message = json_data.getString("res_message");
                                    Toast.makeText(order, res_message, Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            res_message = json_data.getString("res_message");
                            Toast.makeText(order, res_message, Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1:
                        // For an accept, res_code 1 opens Home. For a skip, it shows the message
                        // and leaves the offer screen.
                        if(accept) {
                            Intent homeIntent = new Intent(order, Home.class);
                            homeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            order.startActivity(homeIntent);
                            order.finish();
                        } else {
                            res_message = json_data.getString("res_message");
                            Toast.makeText(order, res_message, Toast.LENGTH_LONG).show();
                            order.navigateBack();
                        }
                        break;
                    case 9:
                        // The database is opened before clearFields and closed after it, so the
                        // stored session fields are empty by the time SignIn opens.
                        sessionDatabase.openDatabase();
                        sessionDatabase.clearFields();
                        sessionDatabase.close();
                        Intent intent = new Intent(order, SignIn.class);
                        order.startActivity(intent);
                        order.finish();
                        break;
                }
            }
        } catch (Exception e) {
        }

    }
    private void executeLoad() {
        String res_code, res_message;
        int code_res;
        String name, rating, address, price, detail, keterangan;
        final SessionDatabase sessionDatabase = order.dbHelper;
        int promo;
        try {
            order.loadingLayout.setVisibility(View.GONE);
            JSONObject json_data = new JSONObject(this.json);
            if (json_data.has("res_code")) {
                res_code = json_data.getString("res_code");
                code_res = Integer.parseInt(res_code);
                switch (code_res) {
                    case 0:
                        res_message = json_data.getString("res_message");
                        Toast.makeText(order, res_message, Toast.LENGTH_LONG).show();
                        // A reply with status also closes the offer screen. Without status, the
                        // toast is the only change.
                        if(json_data.has("status")) order.navigateBack();
                        break;
                    case 1:
                        // All fields are read and parsed before any view is touched. A reply
                        // missing any of these keys, or with a non-numeric status_langganan or
                        // nilai_promo, changes no view.
                        name = json_data.getString("name_user");
                        rating = json_data.getString("rating_user");
                        address = json_data.getString("to_address");
                        price = json_data.getString("price");
                        detail = json_data.getString("detail");
                        keterangan = json_data.getString("note");
                        order.subscriptionStatus = Integer.parseInt(json_data.getString("status_langganan"));
                        promo = Integer.parseInt(json_data.getString("nilai_promo"));
                        String ExtraText = "";
                        // A subscriptionStatus of 1 adds a suffix to the name. It also replaces
                        // transactionId with the reply's id_transaction, which later requests
                        // send, and shows that id in the title. Any other value only restyles the
                        // reject button.
                        if(order.subscriptionStatus == 1) {
                            ExtraText = " (PRIORITAS)";
                            order.transactionId = json_data.getString("id_transaction");
                            try {
                                // GetNewOrderTVJudul is a format string that takes the transaction
                                // id as its argument.
                                order.titleText.setText(order.getResources().getString(R.string.GetNewOrderTVJudul, order.transactionId));
                            } catch (Exception e) {
                            }
                            order.rejectButton.setBackgroundResource(R.drawable.bt_red);
                            order.rejectButton.setText(R.string.GetNewOrderBTTolak);
                        } else {
                            order.rejectButton.setBackgroundResource(R.drawable.bt_yellow);
                            order.rejectButton.setText(R.string.GetNewOrderBTLewati);
                        }
                        name = name + ExtraText;
                        order.customerNameText.setText(": "+name);
                        order.ratingText.setText(rating);
                        // Same formatting as the list rows: a price of "50000" shows ": Rp
                        // 50.000".
                        order.priceText.setText(": Rp "+String.format(Locale.US, "%,d", Integer.parseInt(price)).replace(',', '.'));
                        // With a promo, the shown price is price minus promo and the old price
                        // appears struck through. For example, price "50000" with promo 5000 gives
                        // ": Rp 45.000" and "(Rp 50.000 )". priceBeforeText is written only in
                        // this branch.
                        if(promo != 0) {
                            order.priceText.setText(": Rp "+String.format(Locale.US, "%,d", Integer.parseInt(price) - promo).replace(',', '.'));
                            order.priceBeforeText.setText("(Rp "+String.format(Locale.US, "%,d", Integer.parseInt(price)).replace(',', '.')+" )");
                            try {
                                order.priceBeforeText.setPaintFlags(order.priceBeforeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            } catch (Exception e) {
                            }
                        }
                        order.destinationText.setText(address);
                        // An empty note shows "-", so the field never appears blank.
                        if(keterangan.isEmpty()) order.noteText.setText("-"); else order.noteText.setText(keterangan);
                        try {
                            // detail is split on '|'. The first segment is the time, and each
                            // later segment is a colon-separated item whose fields 2 and 4 are its
                            // name and price. For example, "|a:b:Chair:c:20000|a:b:Lamp:c:15000"
                            // gives rows "1 Chair 20.000" and "2 Lamp 15.000" and a TOTAL of Rp
                            // 35.000. The empty first segment shows "Now / Sekarang".
                            String[] ValueString = detail.split("\\|");
                            String jam = ValueString[0];
                            if(jam.equals("null") || jam.isEmpty()) jam = "Now / Sekarang";
                            String html = "<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><body style='font-size:16px; min-height:80px;'>"+
                                    order.getResources().getString(R.string.DetailOrderRentTime)+" : <b>" + TextUtils.htmlEncode(jam) + "</b>"+
                                    "<br><br><table width='100%' border='1' cellspacing='0'> ";
                            html = html + "<tr style='background-color:F7E1E1'><td align='center'><b>No</b></td><td align='center'><b>" +
                                    order.getResources().getString(R.string.DetailOrderRentItem) + "</b></td><td align='center' style='white-space: nowrap'><b>"+
                                    order.getResources().getString(R.string.DetailOrderRentPrice)+"</b></td></tr>";
                            // total adds up the raw int prices, and nomor numbers the rows
                            // starting from 1.
                            int total = 0, nomor = 0;
                            for (int i = 1; i < ValueString.length; i++) {
                                String[] itemDetail = ValueString[i].split(":");
                                // The name is HTML-escaped, as is the time above, so characters
                                // such as < or & appear as text instead of markup.
                                String item_name = TextUtils.htmlEncode(itemDetail[2]);
                                // A segment with fewer than five fields, or a non-numeric price,
                                // throws here. The catch below then skips the whole table, and the
                                // web view is not loaded this time.
                                String item_price = String.format(Locale.US, "%,d", Integer.parseInt(itemDetail[4])).replace(',', '.');
                                total = total + Integer.parseInt(itemDetail[4]);
                                nomor = nomor + 1;
                                html = html + "<tr><td align='center' valign='top'>" + String.valueOf(nomor) + "</td><td valign='top' >" + item_name
                                        + "</td><td valign='top' align='right' style='white-space: nowrap'>" + item_price + "</td></tr>";
                            }
                            html = html + "<tr><td colspan='2' align='right'><b>TOTAL</b></td><td align='right' style='white-space: nowrap'><b>Rp " +
                                    String.format(Locale.US, "%,d", total).replace(',', '.') + "</b></td></tr>";
                            html = html + "</table><br><br></body></html>";
                            // Loaded as it is, not as a data: URL, so the '#' of an encoded character
                            // does not end the page.
                            order.contentWebView.loadUrl("about:blank");
                            order.contentWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                        } catch (Exception e) {
                        }
                        try {
                            // Tone and vibration play only on Android 10 (Q) and later. Any
                            // running alarm is stopped first so tones do not overlap, and
                            // completionListener runs when the tone ends.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                order.stopAlarm();
                                order.alarmPlayer = MediaPlayer.create(order, R.raw.tone);
                                order.alarmPlayer.start();
                                order.alarmPlayer.setOnCompletionListener(order.completionListener);
                                order.vibrator = (Vibrator) order.getSystemService(Context.VIBRATOR_SERVICE);
                                if(order.vibrator !=null) order.vibrator.vibrate(NotificationHelper.createVibration());
                            }
                        } catch(Exception e) {
                        }
                        // When autoBidState is 1, the offered order is accepted at once without the
                        // driver acting. The alarm stops, loading shows and an accept request
                        // starts.
                        if(order.autoBidState==1) {
                            order.stopAlarm();
                            try {
                                order.loadingLayout.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                            }
                            // ServerTask mode 0 sends the accept, and its reply comes back through
                            // executeSkipAndAccept(true).
                            new Thread(new ServerTask(order, 0)).start();
                        }
                        break;
                    case 9:
                        sessionDatabase.openDatabase();
                        sessionDatabase.clearFields();
                        sessionDatabase.close();
                        Intent intent = new Intent(order, SignIn.class);
                        order.startActivity(intent);
                        order.finish();
                        break;
                }
            }
        } catch (Exception e) {
        }
    }
}
