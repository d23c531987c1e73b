/*
 * Handles taps on the order detail screen, with the action fixed by the mode given at
 * construction: 0 closes the screen, 1 starts a background reload, 2 sends a report naming the
 * transaction id by WhatsApp link or SMS, and 3 checks and submits the rating and review. Other
 * modes only hide the loading overlay. All state read and written here lives on the DetailOrder
 * passed in.
 */
package app.handler;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lordedor.indojekuservice.DetailOrder;
import com.lordedor.indojekuservice.R;

import java.net.URLEncoder;

public final class DetailOrderClickListener implements View.OnClickListener {

		public final int mode;
		public final DetailOrder order;

		public DetailOrderClickListener(DetailOrder morder, int mmode) {
			mode = mmode;
			order = morder;
		}

		@Override
		public final void onClick(View view) {
			switch (mode) {
				case 0: {
					order.finish();
					break;
				}

				case 1: {
					// The try lets the request thread start even if showing the overlay throws.
					try {
						order.loadingLayout.setVisibility(View.VISIBLE);
					} catch (Exception e) {
					}
					// Request task mode 1 loads the order details off the UI thread.
					new Thread(new DetailOrderRequestTask(order,1)).start();
					break;
				}

				case 2: {
					String message = order.getResources().getString(R.string.DetailOrderReportOrder, order.transactionId);
					// Fall back to SMS when neither WhatsApp nor WhatsApp Business is installed
					try {
						// getPackageInfo throws NameNotFoundException for an absent package, so
						// the business package is tried only after the regular one is missing.
						try {
							order.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
						} catch (PackageManager.NameNotFoundException getPackageException) {
							try {
								order.getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
							} catch (PackageManager.NameNotFoundException getPackageException2) {
								order.sendSms(message);
								return;
							}
						}
					} catch (Exception exception) {
						order.sendSms(message);
						return;
					}

					// If encoding fails this stays empty and the link opens with no text.
					String encodedMessage = "";
					try {
						encodedMessage = URLEncoder.encode(message, "UTF-8");
					} catch (Exception encodeException) {
					}

					try {
						String whatsApp;
						whatsApp = "https://api.whatsapp.com/send?phone=+6281200000000&text=" + encodedMessage;
						order.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(whatsApp)));
					}
					catch (ActivityNotFoundException sendIntentException) {
						order.sendSms(message);
					}
					break;
				}

				case 3: {
					order.rating = (int) order.ratingBar.getRating();
					// Apostrophes go first, then anything but letters, digits, space, period and
					// comma, so "Great! It's ok" becomes "Great Its ok".
					order.review = order.reviewInput.getText().toString().replaceAll("\'", "").replaceAll("[^A-Za-z0-9 .,]", "");
					// A non-zero rating must differ from userRating, or the review from
					// userReview; otherwise, or when the status is not "7", the same toast is
					// shown.
					if (order.rating != 0 && (!String.valueOf(order.rating).equals(String.valueOf(order.userRating)) || !order.review.equals(order.userReview))) {
						if (order.transactionStatus.equals("7")) {
							try {
								order.loadingLayout.setVisibility(View.VISIBLE);
							} catch (Exception e) {
							}
							new Thread(new DetailOrderRequestTask(order,0)).start();
						}
						else {
							Toast.makeText(order, order.getResources().getString(R.string.ErrReviewEmpty), Toast.LENGTH_LONG).show();
						}
					}
					else {
						Toast.makeText(order, order.getResources().getString(R.string.ErrReviewEmpty), Toast.LENGTH_LONG).show();
					}
					break;
				}

				default: {
					order.loadingLayout.setVisibility(View.GONE);
				}

			}
		}
	}
