/*
 * Handles taps on the InfoKinerja screen by mode: 0 closes it, 1 shows the loading overlay and
 * starts a ScreenRequestTask with code 17 on a new thread, and any other mode hides the overlay.
 */
package app.handler;

import android.view.View;

import com.lordedor.indojekuservice.InfoKinerja;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.ScreenRequestTask;

public final class InfoKinerjaClickListener implements View.OnClickListener {

	public final int mode;
	public final InfoKinerja infoKinerja;


	public InfoKinerjaClickListener(InfoKinerja infoKinerja, int mode) {
		this.mode = mode;
		this.infoKinerja = infoKinerja;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {

			case 0: {
				infoKinerja.finish();
				break;
			}

			case 1: {
				// The try lets the request start even if the overlay cannot be shown.
				try {
					infoKinerja.loadingLayout.setVisibility(View.VISIBLE);
				} catch (Exception e) {
				}
				new Thread(new ScreenRequestTask(infoKinerja, 17)).start();
				break;
			}

			default: {
				infoKinerja.loadingLayout.setVisibility(View.GONE);
			}
		}
	}
}
