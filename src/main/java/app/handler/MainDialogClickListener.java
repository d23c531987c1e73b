/*
 * Handles Main's dialog buttons by a mode fixed at construction. Mode 0 cancels and continues to
 * the notification permission check, and mode 1 cancels and finishes Main. Any other mode treats
 * which as the chosen list item: 0 stores language "1" with locale "in", 1 stores "2" with "en",
 * and any other value only dismisses.
 */
package app.handler;

import android.content.DialogInterface;

import com.lordedor.indojekuservice.Main;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    // Selects the handler (0 = cancel and continue, 1 = cancel and finish, other = language choice)
    public final int mode;

    // Parent activity
    public final Main main;

    public MainDialogClickListener(Main main, int mode) {
        this.mode = mode;
        this.main = main;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                // Unlike dismiss, cancel also runs the dialog's OnCancelListener if one is set.
                dialogInterface.cancel();
                this.main.checkNotificationPermission();
                break;
            }
            case 1: {
                dialogInterface.cancel();
                this.main.finish();
                break;
            }
            default: {
                // dismiss does not trigger an OnCancelListener, so only the language handling
                // below runs.
                dialogInterface.dismiss();
                switch (which) {
                    case 0: {
                        // The database keeps the numeric code ("1" or "2") while setLocale gets
                        // the language tag. Each pair must change together.
                        this.main.dbHelper.openDatabase();
                        this.main.dbHelper.setLanguage("1");
                        this.main.dbHelper.close();

                        this.main.setLocale("in");
                        this.main.checkNotificationPermission();
                        break;
                    }
                    case 1: {
                        this.main.dbHelper.openDatabase();
                        this.main.dbHelper.setLanguage("2");
                        this.main.dbHelper.close();

                        this.main.setLocale("en");
                        this.main.checkNotificationPermission();
                        break;
                    }
                }
                break;
            }
        }
    }
}
