/*
 * Handles taps on the Invoice screen by mode: 0 goes back to Home and closes the invoice, 1 shows
 * the loading overlay and starts a ScreenRequestTask with code 18 on a new thread, 2 opens
 * DetailOrder for invoice.transactionId, and other modes hide the overlay.
 */
package app.handler;

import android.content.Intent;
import android.view.View;

import com.lordedor.indojekuservice.DetailOrder;
import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.Invoice;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.ScreenRequestTask;

public final class InvoiceClickListener implements View.OnClickListener {

	public final int mode;
	public final Invoice invoice;


	public InvoiceClickListener(Invoice invoice, int mode) {
		this.mode = mode;
		this.invoice = invoice;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {

			case 0: {
				Intent homeIntent = new Intent(invoice, Home.class);
				// REORDER_TO_FRONT brings a running Home forward instead of stacking a new copy.
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				invoice.startActivity(homeIntent);
				invoice.finish();
				break;
			}

			case 1: {
				try {
					invoice.loadingLayout.setVisibility(View.VISIBLE);
				} catch (Exception e) {
				}
				new Thread(new ScreenRequestTask(invoice, 18)).start();
				break;
			}

			case 2: {
				Intent detailIntent = new Intent(invoice, DetailOrder.class);
				detailIntent.putExtra("id_transaction", invoice.transactionId);
				// The invoice stays open here, so Back returns to it.
				invoice.startActivity(detailIntent);
				break;
			}

			default: {
				invoice.loadingLayout.setVisibility(View.GONE);
			}
		}
	}
}
