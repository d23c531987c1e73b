/*
 * Opens an email chooser from an EditAccount dialog button. The message is prefilled with a fixed
 * recipient, the report subject and a body ending in errorCode. Mode 0 puts errorCode right after
 * the report note. Any other mode inserts a fixed Indonesian sentence saying the FID token is
 * unavailable, then the code. Both modes set type message/rfc822, which limits the chooser to apps
 * that accept that type.
 */
package app.handler;

import android.content.DialogInterface;
import android.content.Intent;

import com.lordedor.indojekuservice.EditAccount;
import com.lordedor.indojekuservice.R;

public final class ReportEmailClickListener implements DialogInterface.OnClickListener {
    // Spesifikasi referensi kode kegagalan yang dilaporkan
    public final String errorCode;

    // Parent host window activity reference
    public final EditAccount account;

    // Target execution mode index (0 = report with note, other = missing FID token report)
    public final int mode;

    public ReportEmailClickListener(EditAccount account, String errorCode, int mode) {
        this.mode = mode;
        this.account = account;
        this.errorCode = errorCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, this.account.getResources().getString(R.string.DialogReportSubject));
                // The body starts with four blank lines and ends with the report note joined
                // directly to errorCode. For "#9" it ends with the note followed by "#9", with no
                // separator unless the note string has one.
                emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n" + this.account.getResources().getString(R.string.DialogReportNote) + this.errorCode);
                emailIntent.setType("message/rfc822");

                // Memunculkan picker aplikasi email kompatibel
                this.account.startActivity(Intent.createChooser(emailIntent, this.account.getResources().getString(R.string.DialogReportTitle)));
                break;
            }
            default: {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, this.account.getResources().getString(R.string.DialogReportSubject));
                // This variant adds a space after the blank lines and puts the fixed FID-token
                // sentence before the code.
                emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n " + this.account.getResources().getString(R.string.DialogReportNote) + "FID Token Tidak Tersedia! Kode Error : " + this.errorCode);
                emailIntent.setType("message/rfc822");

                this.account.startActivity(Intent.createChooser(emailIntent, this.account.getResources().getString(R.string.DialogReportTitle)));
                break;
            }
        }
    }
}
