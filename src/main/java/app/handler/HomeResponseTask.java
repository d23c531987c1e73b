/*
 * Applies a server reply to the Home screen on the UI thread, with action naming which request
 * produced it. Replies are JSON. The update check compares res_message with 95, and the order
 * reply rebuilds the list of orders in progress. The status and driver-data replies hide the
 * loading overlay and act on res_code. A res_code of 9 in the last three clears the stored login
 * fields and returns to SignIn. Any parse or field error is caught, ending handling of that reply
 * without a message.
 */
package app.handler;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.SignIn;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import util.ComparatorKey;

public final class HomeResponseTask implements Runnable {
    public final int action;
    public final Home home;
    public final String response;

    public HomeResponseTask(Home home, String response, int action) {
        this.home = home;
        this.response = response;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // parse update
                try {
                    // An empty or non-JSON response throws here and is silently dropped, so a
                    // failed check never shows the dialog.
                    JSONObject jobUpdate = new JSONObject(response);
                    if (jobUpdate.has("res_code")) {
                        if (Integer.parseInt(jobUpdate.getString("res_code")) == 1) {
                            // res_message is read as a number here; for example "96" passes the
                            // test, while "95" does not, and a non-numeric text fails through the
                            // caught exception.
                            if (Integer.parseInt(jobUpdate.getString("res_message")) > 95) {
                                // show update dialog
                                home.showUpdateDialog();
                            }
                        }
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 1: {
                // reload order
                try {
                    JSONObject jobData = new JSONObject(response);
                    // The order array is checked first; a reply without it but with res_code is
                    // handled as a status reply below.
                    if (jobData.has("data_order_on_process")) {
                        JSONArray jsonOrders = jobData.getJSONArray("data_order_on_process");
                        if (jsonOrders.length() == 0) {
                            // Clearing the adapter and showing the empty view is how zero orders
                            // is displayed.
                            home.orderListView.setAdapter(null);
                            home.noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            String processId = "";
                            String processDate = "";
                            String processAddress = "";
                            String processPrice = "";
                            String processDetail = "";
                            String processOrderStatus = "";
                            // orderItems gets a fresh array sized to the reply before any entry is
                            // parsed; ItemClickListener later indexes it by list position.
                            home.orderItems = new OrderItem[jsonOrders.length()];
                            for (int i = 0; i < jsonOrders.length(); i++) {
                                processId = jsonOrders.getJSONObject(i).getString("id_transaction");
                                processDate = jsonOrders.getJSONObject(i).getString("tanggal");
                                processAddress = jsonOrders.getJSONObject(i).getString("to_address");
                                processPrice = jsonOrders.getJSONObject(i).getString("price");
                                processDetail = jsonOrders.getJSONObject(i).getString("detail");
                                processOrderStatus = jsonOrders.getJSONObject(i).getString("status_langganan");
                                // detail must hold a time and a text separated by '|', and the
                                // text must have at least three ':'-separated parts; for example
                                // "T|a:b:c" gives time T and text "c". Fewer parts throw and end
                                // the whole update in the outer catch.
                                String[] detailParts = processDetail.split("\\|");
                                String processTime = detailParts[0];
                                String processFullDetail = detailParts[1];
                                processFullDetail = processFullDetail.split(":")[2];
                                String processLabelTimer = "0";
                                // The literal string "null" and an empty time both mean an order
                                // for now.
                                if(!processTime.equals("null") && !processTime.isEmpty()) {
                                    SimpleDateFormat sdfProcessTimer = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                                    Date dateProcessTimer = null;
                                    try {
                                        // The time is parsed as day-month-year hours:minutes in
                                        // the device's default time zone, and the label holds its
                                        // epoch milliseconds; if parsing fails the label stays "0"
                                        // while the time text is still appended.
                                        dateProcessTimer = sdfProcessTimer.parse(processTime);
                                        processLabelTimer = String.valueOf(dateProcessTimer.getTime());
                                    } catch (Exception e) {
                                    }
                                    processFullDetail += "\n(" + processTime + ")";
                                } else {
                                    // Immediate orders are labelled with the current time in
                                    // milliseconds.
                                    processLabelTimer = String.valueOf(System.currentTimeMillis());
                                    processFullDetail += "\n( NOW / SEKARANG )";
                                }
                                home.orderItems[i] = new OrderItem(processId, processAddress, processFullDetail, processPrice, processDate, processLabelTimer, processOrderStatus);
                            }
                            OrderListAdapter adapter = new OrderListAdapter(home, home.orderItems);
                            // The adapter is sorted with a ComparatorKey(4) key extractor before
                            // it is attached.
                            adapter.sort(Comparator.comparing(new ComparatorKey(4)));
                            home.orderListView.setAdapter(null);
                            home.orderListView.setAdapter(adapter);
                            // The item listener is set anew on every refresh, using action 0 to
                            // open the tapped order.
                            home.orderListView.setOnItemClickListener(new ItemClickListener(home, 0));
                            home.noDataLayout.setVisibility(View.GONE);
                        }
                    } else if (jobData.has("res_code")) {
                        switch (Integer.parseInt(jobData.getString("res_code"))) {
                            case 0: {
                                // Here res_code 0 empties the list but leaves noDataLayout as it
                                // was.
                                home.orderListView.setAdapter(null);
                                Toast.makeText(home, jobData.getString("res_message"), Toast.LENGTH_LONG).show();
                                break;
                            }
                            case 9: {
                                // The stored fields are cleared before SignIn starts, and
                                // finishing Home keeps Back from returning to it.
                                home.dbHelper.openDatabase();
                                home.dbHelper.clearFields();
                                home.dbHelper.close();
                                home.startActivity(new Intent(home, SignIn.class));
                                home.finish();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 2: {
                // driver status response
                try {
                    // The overlay is hidden before parsing, so it goes away even when the reply is
                    // empty or malformed.
                    home.loadingLayout.setVisibility(View.GONE);
                    JSONObject jobData = new JSONObject(response);
                    if (jobData.has("res_code")) {
                        switch (Integer.parseInt(jobData.getString("res_code"))) {
                            case 0: {
                                Toast.makeText(home, jobData.getString("res_message"), Toast.LENGTH_LONG).show();
                                break;
                            }
                            case 1: {
                                // A successful status change reloads the orders through Home.
                                home.refreshOrders();
                                break;
                            }
                            case 9: {
                                home.dbHelper.openDatabase();
                                home.dbHelper.clearFields();
                                home.dbHelper.close();
                                home.startActivity(new Intent(home, SignIn.class));
                                home.finish();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                return;
            }
            default: {
                // retrieve driver data
                try {
                    home.loadingLayout.setVisibility(View.GONE);
                    JSONObject jobData = new JSONObject(response);
                    if (jobData.has("res_code")) {
                        switch (Integer.parseInt(jobData.getString("res_code"))) {
                            case 0: {
                                Toast.makeText(home, jobData.getString("res_message"), Toast.LENGTH_LONG).show();
                                break;
                            }
                            case 1: {
                                // The server's status becomes driverStatus and drives the switch,
                                // with 1 meaning checked. Fields are saved under their Home names:
                                // tipe into driverType, name into driverName, qr_code into
                                // qrCode.
                                home.driverStatus = Integer.parseInt(jobData.getString("status"));
                                home.driverType = jobData.getString("tipe");
                                home.driverName = jobData.getString("name");
                                home.qrCode = jobData.getString("qr_code");
                                home.dbHelper.openDatabase();
                                // saveFields writes the current driverId and token together with
                                // the new values, so those two stay as they were.
                                home.dbHelper.saveFields(home.driverId, home.driverType, home.token, home.driverName, home.qrCode);
                                home.dbHelper.close();
                                home.driverStatusSwitch.setChecked(home.driverStatus == 1);
                                break;
                            }
                            case 9: {
                                home.dbHelper.openDatabase();
                                home.dbHelper.clearFields();
                                home.dbHelper.close();
                                home.startActivity(new Intent(home, SignIn.class));
                                home.finish();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }
}
