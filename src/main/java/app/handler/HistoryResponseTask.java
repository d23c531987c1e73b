/*
 * Applies a JSON server reply to the History activity's two order lists; it touches views, so it
 * must run on the UI thread. Mode 0 fills the completed-order list and every other mode fills the
 * new-order list. Each mode turns the reply array into items stored on History, builds an adapter
 * over them and installs HistoryItemClickListener for taps. A res_code reply instead shows the
 * server message (code 0), or clears the stored session and moves to SignIn (code 9).
 */
package app.handler;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lordedor.indojekuservice.History;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SignIn;

import app.order.NewOrderItem;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HistoryResponseTask implements Runnable {
    private final int mode;
    private final History history;
    /**
     * Raw response body; it is parsed only when run() executes.
     */
    private final String json;

    public HistoryResponseTask(History history, String response, int mode) {
        this.mode = mode;
        this.history = history;
        this.json = response;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    // Hide loading
                    history.loadingDialog.setVisibility(View.GONE);

                    // Parse JSON response
                    JSONObject jsonObj = new JSONObject(json);

                    // Handle different response types
                    if (jsonObj.has("data_history")) {
                        // Parse completed orders data
                        JSONArray dataArray = jsonObj.getJSONArray("data_history");

                        // An empty array clears the list but leaves the completedOrders array as
                        // it was.
                        if (dataArray.length() != 0) {
                            // The array is replaced before the loop. If any row fails to parse,
                            // the exception leaves History holding this partly filled array while
                            // the list keeps its old adapter.
                            history.completedOrders = new HistoryItem[dataArray.length()];

                            for (int i = 0; i < dataArray.length(); i++) {
                                // Extract order details
                                String transactionId = dataArray.getJSONObject(i).getString("id_transaction");
                                String date = dataArray.getJSONObject(i).getString("tanggal");
                                String status = dataArray.getJSONObject(i).getString("status");
                                String detail = dataArray.getJSONObject(i).getString("detail");
                                String destination = dataArray.getJSONObject(i).getString("to_address");
                                String price = dataArray.getJSONObject(i).getString("price");
                                int score = dataArray.getJSONObject(i).getInt("score");
                                String description = dataArray.getJSONObject(i).getString("review");

                                // Parse time borrow from detail
                                String timeBorrow;
                                // detail is split on '|': part 0 is the rental time or the text
                                // "null", and part 1 is the first item, whose ':'-separated field
                                // 2 is shown. For "null|1:x:Tent:1:50000" the cell reads "Tent"
                                // and then "( NOW / SEKARANG )" on the next line. A detail with no
                                // '|' throws at detailParts[1].
                                String[] detailParts = detail.split("\\|");
                                boolean hasTimeBorrow = !detailParts[0].equals("null") && !detailParts[0].isEmpty();
                                String[] firstItemParts = detailParts[1].split(":");

                                if (hasTimeBorrow) {
                                    timeBorrow = firstItemParts[2] + "\n(" + detailParts[0] + ")";
                                } else {
                                    timeBorrow = firstItemParts[2] + "\n( NOW / SEKARANG )";
                                }

                                // Create history item
                                history.completedOrders[i] = new HistoryItem(
                                        transactionId, status, timeBorrow, destination, price, date, score, description
                                );
                            }

                            // Set adapter to list
                            MutasiListAdapter adapter = new MutasiListAdapter(history, history, history.completedOrders);
                            // Clearing the adapter first makes the list drop its old rows before
                            // the new adapter is attached.
                            history.completedOrderList.setAdapter(null);
                            history.completedOrderList.setAdapter(adapter);
                            // Mode 1 routes taps to the completed-order branch of
                            // HistoryItemClickListener, which reads completedOrders.
                            history.completedOrderList.setOnItemClickListener(new HistoryItemClickListener(history, 1));

                            history.noDataCompletedOrder.setVisibility(View.GONE);
                        } else {
                            history.completedOrderList.setAdapter(null);
                        }
                    } else if (jsonObj.has("res_code")) {
                        // Handle response codes
                        switch (Integer.parseInt(jsonObj.getString("res_code"))) {
                            case 0:
                                history.completedOrderList.setAdapter(null);
                                Toast.makeText(history, jsonObj.getString("res_message"), Toast.LENGTH_LONG).show();
                                break;

                            case 9:
                                // Code 9 ends the session: the local session store is opened,
                                // cleared and closed in that order before SignIn starts and
                                // History finishes.
                                history.dbHelper.openDatabase();
                                history.dbHelper.clearFields();
                                history.dbHelper.close();

                                // Redirect to sign in
                                Intent intent = new Intent(history, SignIn.class);
                                history.startActivity(intent);
                                history.finish();
                                break;
                        }
                    }
                } catch (Exception e) {
                    // Silent exception handling
                }
                break;

            // Any mode other than 0 is treated as a new-order reply. Unlike mode 0, it does not
            // hide the loading view here.
            case 1:
            default:
                try {
                    JSONObject jsonObj = new JSONObject(json);

                    // Handle new orders data
                    if (jsonObj.has("data_order")) {
                        JSONArray ordersArray = jsonObj.getJSONArray("data_order");

                        if (ordersArray.length() != 0) {
                            history.newOrders = new NewOrderItem[ordersArray.length()];

                            for (int index = 0; index < ordersArray.length(); index++) {
                                // Extract order details
                                String transactionId = ordersArray.getJSONObject(index).getString("id_transaction");
                                String date = ordersArray.getJSONObject(index).getString("tanggal");
                                String detail = ordersArray.getJSONObject(index).getString("detail");
                                String destination = ordersArray.getJSONObject(index).getString("to_address");
                                String price = ordersArray.getJSONObject(index).getString("price");
                                // status_langganan is passed through unchanged as the item's
                                // priority value.
                                String priority = ordersArray.getJSONObject(index).getString("status_langganan");

                                // Parse time borrow from detail
                                String timeBorrow;
                                // The same detail layout as the completed-order branch, with the
                                // same example and the same failure when there is no '|'.
                                String[] detailParts = detail.split("\\|");
                                boolean hasTimeBorrow = !detailParts[0].equals("null") && !detailParts[0].isEmpty();
                                String[] firstItemParts = detailParts[1].split(":");

                                if (hasTimeBorrow) {
                                    timeBorrow = firstItemParts[2] + "\n(" + detailParts[0] + ")";
                                } else {
                                    timeBorrow = firstItemParts[2] + "\n( NOW / SEKARANG )";
                                }

                                // Create new order item
                                history.newOrders[index] = new NewOrderItem(
                                        transactionId, destination, timeBorrow, price, date, priority
                                );
                            }

                            // Set adapter to list
                            OrderListAdapter orderAdapter = new OrderListAdapter(history, history.newOrders);
                            history.newOrderList.setAdapter(null);
                            history.newOrderList.setAdapter(orderAdapter);
                            // Mode 0 makes taps open the bid screen for the tapped entry of
                            // newOrders.
                            history.newOrderList.setOnItemClickListener(new HistoryItemClickListener(history, 0));

                            history.noDataNewOrder.setVisibility(View.GONE);
                        } else {
                            history.newOrderList.setAdapter(null);
                        }
                    } else if (jsonObj.has("res_code")) {
                        // Handle response codes
                        switch (Integer.parseInt(jsonObj.getString("res_code"))) {
                            case 0:
                                history.newOrderList.setAdapter(null);
                                Toast.makeText(history, jsonObj.getString("res_message"), Toast.LENGTH_LONG).show();
                                break;

                            case 9:
                                history.dbHelper.openDatabase();
                                history.dbHelper.clearFields();
                                history.dbHelper.close();

                                // Redirect to sign in
                                Intent intent = new Intent(history, SignIn.class);
                                history.startActivity(intent);
                                history.finish();
                                break;
                        }
                    }
                } catch (Exception e) {
                    // Any parse or view error in this branch shows the connection-unavailable
                    // message, while mode 0 stays silent.
                    Toast.makeText(history, R.string.ErrConnectionUnavailable, Toast.LENGTH_LONG).show();
                }
                break;

        }
    }
}
