/*
 * Handles cancelling Main's dialog. It saves language "1" through dbHelper, switches the locale to
 * "in" and continues to the notification permission check, the same outcome as item 0 in
 * MainDialogClickListener.
 */
package app.handler;

import android.content.DialogInterface;

import com.lordedor.indojekuservice.Main;

public final class MainCancelListener implements DialogInterface.OnCancelListener {
    // Parent activity
    public final Main main;

    public MainCancelListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        main.dbHelper.openDatabase();
        main.dbHelper.setLanguage("1");
        main.dbHelper.close();

        // Cancelling the dialog falls back to Indonesian
        main.setLocale("in");
        main.checkNotificationPermission();
    }
}
