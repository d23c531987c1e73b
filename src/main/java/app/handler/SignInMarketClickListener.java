/*
 * Handles a sign-in dialog button: mode 0 closes sign-in, mode 1 opens the app's store listing,
 * and other modes call signIn.retryGoogleSignIn.
 */
package app.handler;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lordedor.indojekuservice.SignIn;

public final class SignInMarketClickListener implements DialogInterface.OnClickListener {

	public final int mode;
	public final SignIn signIn;


	public SignInMarketClickListener(SignIn signIn, int mode) {
		this.mode = mode;
		this.signIn = signIn;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		switch (mode) {

			case 0: {
				signIn.finish();
				break;
			}

			case 1: {
				// Open the store app, falling back to the store web page
				try {
					signIn.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lordedor.indojekuservice")));
				}
				catch (Exception e) {
					// This is reached when no app takes the market: link, and if the web page
					// cannot open either, the tap does nothing.
					try {
						signIn.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.lordedor.indojekuservice")));
					}
					catch (Exception f) {
					}
				}
				break;
			}

			default: {
				signIn.retryGoogleSignIn();
			}
		}
	}
}
