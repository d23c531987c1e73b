/*
 * Builds one multipart form from a DetailOrder's fields off the UI thread, posts it with the
 * order's helper and passes the reply text to DetailOrderResponseTask on the UI thread. After any
 * failure, that text is an empty string. Both requests send driver id, token and transaction id
 * first and lang last. The rating request adds its two parts just before lang and uses a different
 * command.
 */
package app.handler;

import com.lordedor.indojekuservice.DetailOrder;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

/**
 * Background request for DetailOrder. Mode 0 submits the rating and review, and any other mode
 * loads the order details. Both always post a DetailOrderResponseTask back to the UI thread.
 */
public final class DetailOrderRequestTask implements Runnable {
		
		public final int mode;
		public final DetailOrder order;

		public DetailOrderRequestTask(DetailOrder morder, int mmode) {
			mode = mmode;
			order = morder;
		}

		@Override
		public final void run() {
			String response;
			switch (mode) {
				// default is written before case 0, but a switch matches by value. Only mode 0
				// therefore sends the rating, and every other mode, negatives included, loads the
				// details.
				default: {
					response = "";
					try {
						// Each request gets a new builder, so no part from an earlier run is
						// carried over.
						MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
						entityBuilder.addPart("id_driver", new StringBody(order.driverId, ContentType.TEXT_PLAIN));
						entityBuilder.addPart("token", new StringBody(order.token, ContentType.TEXT_PLAIN));
						// The transaction id is sent as its decimal text, so 42 becomes "42".
						entityBuilder.addPart("id_transaction", new StringBody(String.valueOf(order.transactionId), ContentType.TEXT_PLAIN));
						entityBuilder.addPart("lang", new StringBody(order.language, ContentType.TEXT_PLAIN));
						HttpEntity entity = entityBuilder.build();
						// postEntity blocks this worker thread, not the UI.
						response = order.helper.postEntity(entity, "?cmd=udmvnhd38ejfrr");
					} catch (Exception e) {
						// Request failed, an empty response is passed on
					}
					// Response mode 1 selects the details branch of DetailOrderResponseTask.
					order.runOnUiThread(new DetailOrderResponseTask(order, response, 1));
					break;
				}

				case 0: {
					response = "";
					try {
						MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
						entityBuilder.addPart("id_driver", new StringBody(order.driverId, ContentType.TEXT_PLAIN));
						entityBuilder.addPart("token", new StringBody(order.token, ContentType.TEXT_PLAIN));
						entityBuilder.addPart("id_transaction", new StringBody(String.valueOf(order.transactionId), ContentType.TEXT_PLAIN));
						// rating and review come from fields the click handler set just before
						// starting this thread, with the review already filtered.
						entityBuilder.addPart("rating", new StringBody(String.valueOf(order.rating), ContentType.TEXT_PLAIN));
						entityBuilder.addPart("review", new StringBody(order.review, ContentType.TEXT_PLAIN));
						entityBuilder.addPart("lang", new StringBody(order.language, ContentType.TEXT_PLAIN));
						HttpEntity entity = entityBuilder.build();
						response = order.helper.postEntity(entity, "?cmd=lmf54rheutgowjfur7");
					} catch (Exception e) {
						// Request failed, an empty response is passed on
					}
					// Posting even after a failure lets the response handler hide the overlay. An
					// empty response then fails JSON parsing there and is ignored.
					order.runOnUiThread(new DetailOrderResponseTask(order, response, 0));
					break;
				}
			}
		}
	}
