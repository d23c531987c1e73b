/*
 * Applies a server reply to the DetailOrder screen, and because it touches views and toasts it has
 * to run on the UI thread. Each mode parses the reply as JSON and branches on the numeric
 * res_code. Mode 0 locks the rating and review inputs on codes 0 and 1, while other modes fill in
 * the order details, prices and an HTML item table on code 1. Code 9 in either mode clears the
 * stored fields and leaves the screen, and any parse error or missing key ends the work silently.
 */
package app.handler;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lordedor.indojekuservice.DetailOrder;
import com.lordedor.indojekuservice.Main;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SignIn;

import java.util.Locale;

import org.json.JSONObject;

public final class DetailOrderResponseTask implements Runnable {

		public final int mode;
		public final String response;
		public final DetailOrder order;

		public DetailOrderResponseTask(DetailOrder morder, String mresponse, int mmode) {
			mode = mmode;
			order = morder;
			response = mresponse;
		}

		@Override
		public final void run() {
			switch (mode) {
				case 0: {
					try {
						// The overlay is hidden before parsing, so it clears even for an empty or
						// invalid reply.
						order.loadingLayout.setVisibility(View.GONE);
						JSONObject responseParse = new JSONObject(response);
						// A reply without res_code is ignored.
						if (!responseParse.has("res_code")) {
							return;
						}
						// A non-numeric res_code throws and is swallowed below, so nothing further
						// happens.
						int responseCode = Integer.parseInt(responseParse.getString("res_code"));
						if (responseCode == 0 || responseCode == 1) {
							Toast.makeText(order, responseParse.getString("res_message"), Toast.LENGTH_LONG).show();
							order.ratingBar.setEnabled(false);
							order.reviewInput.setEnabled(false);
							order.submitButton.setVisibility(View.GONE);
						} else if (responseCode == 9) {
							// Unlike code 9 in the other modes, this shows the server message and
							// goes to Main rather than SignIn.
							order.dbHelper.openDatabase();
							order.dbHelper.clearFields();
							order.dbHelper.close();
							Toast.makeText(order, responseParse.getString("res_message"), Toast.LENGTH_LONG).show();
							order.startActivity(new Intent(order, Main.class));
							order.finish();
						}
					} catch (Exception e) {
						// Invalid response
					}
					break;
				}

				default: {
					try {
						order.loadingLayout.setVisibility(View.GONE);
						JSONObject responseParse = new JSONObject(response);
						if (!responseParse.has("res_code")) {
							return;
						}
						int responseCode = Integer.parseInt(responseParse.getString("res_code"));
						switch (responseCode) {
							case 0: {
								Toast.makeText(order, responseParse.getString("res_message"), Toast.LENGTH_LONG).show();
								// Code 0 closes the screen only when the reply also carries a
								// status key.
								if (responseParse.has("status")) {
									order.finish();
								}
								break;
							}
							case 1: {
								String clientName = responseParse.getString("name_user");
								String toAddress = responseParse.getString("to_address");
								String orderPrice = responseParse.getString("price");
								String orderTips = responseParse.getString("fee_tip");
								String orderDetail = responseParse.getString("detail");
								String orderNote = responseParse.getString("note");
								// A non-numeric promo or wallet mode throws here, before any view
								// is updated.
								int promo = Integer.parseInt(responseParse.getString("nilai_promo"));
								int modeWallet = Integer.parseInt(responseParse.getString("mode_wallet"));
								order.transactionStatus = responseParse.getString("status_transaksi");
								order.userRating = Integer.parseInt(responseParse.getString("rating_user"));
								order.userReview = responseParse.getString("review_user");
								
								// This has its own try, so a modeWallet outside the array, or a
								// missing TVPayment, only skips the payment label.
								try {
									TextView tvPayment = order.findViewById(R.id.TVPayment);
									tvPayment.setText(order.getResources().getStringArray(R.array.ArrayOpsiModePayment)[modeWallet]);
								}
								catch (Exception f) {
								}
								
								order.userNameText.setText("" + clientName);
								order.ratingBar.setRating(order.userRating);
								order.reviewInput.setText(order.userReview);
								// The two checks are independent: a status other than "7" hides
								// the rating widgets, and a positive stored rating makes them
								// read-only.
								if (!order.transactionStatus.equals("7")) {
									order.ratingBar.setVisibility(View.GONE);
									order.reviewInput.setVisibility(View.GONE);
									order.submitButton.setVisibility(View.GONE);
								}
								if (order.userRating > 0) {
									order.ratingBar.setEnabled(false);
									order.reviewInput.setEnabled(false);
									order.reviewInput.setPadding(8, 0, 8, 0);
									order.submitButton.setVisibility(View.GONE);
								}
								// US grouping commas are swapped for periods, so 1234567 shows as
								// "Rp 1.234.567".
								order.priceText.setText("Rp " + String.format(Locale.US, "%,d", Integer.parseInt(orderPrice)).replace(',', '.'));
								order.tipText.setText("Rp " + String.format(Locale.US, "%,d", Integer.parseInt(orderTips)).replace(',', '.'));
								order.promoText.setText("Rp " + String.format(Locale.US, "%,d", promo).replace(',', '.'));
								// The total is price plus tip minus promo, so 20000 + 5000 - 3000
								// shows as "Rp 22.000".
								order.totalText.setText("Rp " + String.format(Locale.US, "%,d", (Integer.parseInt(orderPrice) + Integer.parseInt(orderTips) - promo)).replace(',', '.'));
								order.toText.setText(toAddress);
								if (orderNote.isEmpty()) {
									order.noteText.setText("-");
								} else {
									order.noteText.setText(orderNote);
								}
								// First part is the rent time, the rest are items with the name at index 2 and the price at index 4
								String[] orderItems = orderDetail.split("\\|");
								// split always returns at least one element, so index 0 exists
								// even for an empty detail.
								String rentTime = orderItems[0];
								if (rentTime.equals("null") || rentTime.isEmpty()) {
									rentTime = "Now / Sekarang";
								}
								// The rent time and item names pass through htmlEncode, while the
								// resource strings are inserted as they are.
								order.htmlContent = "<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><body style='font-size:18px; min-height:100px;'>" + order.getResources().getString(R.string.DetailOrderRentTime) + " : <b>" + TextUtils.htmlEncode(rentTime) + "</b><br><br><table width='100%' border='1' cellspacing='0'> ";
								order.htmlContent += "<tr style='background-color:F7E1E1'><td align='center'><b>No</b></td><td align='center'><b>" + order.getResources().getString(R.string.DetailOrderRentItem) + "</b></td><td align='center' style='white-space: nowrap'><b>" + order.getResources().getString(R.string.DetailOrderRentPrice) + "</b></td></tr>";
								int itemPrice;
								// This total sums only the item prices and is separate from the
								// price field shown above.
								int totalOrderPrice = 0;
								int itemIndex = 0;
								for (int i = 1; i < orderItems.length; i++) {
									// An item with fewer than five colon parts, or a non-numeric
									// part at index 4, throws and skips the rest of the table and
									// the WebView load, leaving the text fields already set;
									// "a:b:Chair:c:15000" gives the name Chair and the price
									// "15.000".
									String[] itemDetail = orderItems[i].split(":");
									String itemName = itemDetail[2];
									String itemPriceString = String.format(Locale.US, "%,d", Integer.parseInt(itemDetail[4])).replace(',', '.');
									itemPrice = Integer.parseInt(itemDetail[4]);
									totalOrderPrice += itemPrice;
									// Rows are numbered from 1 in item order.
									itemIndex++;
									order.htmlContent += "<tr><td align='center' valign='top'>" + String.valueOf(itemIndex) + "</td><td valign='top' >" + TextUtils.htmlEncode(itemName) + "</td><td valign='top' align='right' style='white-space: nowrap'>" + itemPriceString + "</td></tr>";
								}
								order.htmlContent += "<tr><td colspan='2' align='right'><b>TOTAL</b></td><td align='right' style='white-space: nowrap'><b>Rp " + String.format(Locale.US, "%,d", totalOrderPrice).replace(',', '.') +
										"</b></td></tr>";
								order.htmlContent += "</table><br><br></body></html>";
								// Loading about:blank first clears the previous page before the
								// new HTML, which is loaded as it is, not as a data: URL, so the '#'
								// of an encoded character does not end the page.
								order.contentWebView.loadUrl("about:blank");
								order.contentWebView.loadDataWithBaseURL(null, order.htmlContent, "text/html", "UTF-8", null);
								break;
							}
							case 9: {
								// No server message is shown for this code.
								order.dbHelper.openDatabase();
								order.dbHelper.clearFields();
								order.dbHelper.close();
								order.startActivity(new Intent(order, SignIn.class));
								order.finish();
								break;
							}
						}
					} catch (Exception e) {
						// Invalid response
					}
				}
			}
		}
	}
