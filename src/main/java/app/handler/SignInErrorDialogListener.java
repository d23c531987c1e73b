/*
 * Handles a button in the sign-in error dialog: mode 1 builds an email report carrying errorCode
 * and lets the user pick a mail app, while mode 0 and every other mode pass errorCode to
 * signIn.shareViaWhatsApp.
 */
package app.handler;

import android.content.DialogInterface;
import android.content.Intent;

import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SignIn;

public final class SignInErrorDialogListener implements DialogInterface.OnClickListener {

	public final int mode;
	public final SignIn signIn;
	public final String errorCode;


	public SignInErrorDialogListener(SignIn signIn, String errorCode, int mode) {
		this.mode = mode;
		this.signIn = signIn;
		this.errorCode = errorCode;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch(mode) {

			case 0: {
				signIn.shareViaWhatsApp(errorCode);
				break;
			}

			case 1: {
				Intent message = new Intent(Intent.ACTION_SEND);
				message.putExtra(Intent.EXTRA_EMAIL, new String[] { "info@mail.example" });
				message.putExtra(Intent.EXTRA_SUBJECT, signIn.getResources().getString(R.string.DialogReportSubject));
				// errorCode is appended after the fixed note, so code 12 ends the body with "Kode
				// Error : 12".
				message.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n " + signIn.getResources().getString(R.string.DialogReportNote) + "FID Token Tidak Tersedia! Kode Error : " + errorCode);
				// The message/rfc822 type limits the chooser to apps that handle email.
				message.setType("message/rfc822");
				signIn.startActivity(Intent.createChooser(message, signIn.getResources().getString(R.string.DialogReportTitle)));
				break;
			}

			default: {
				signIn.shareViaWhatsApp(errorCode);
				break;
			}
		}
	}
}
