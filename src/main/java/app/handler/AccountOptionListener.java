/*
 * Handles clicks in the Account screen's dialogs. The action code fixed at construction picks
 * which dialog this listener serves, and the clicked item index picks the operation within it.
 * Most branches call back into the Account activity, using its dbHelper, loadingLayout and
 * resources. The clear-data and background-start branches work on the file system and package
 * manager directly. Action 5 hands its work to an AccountRunnable on a new thread, so any result
 * comes back through that runnable, not through this listener.
 */
package app.handler;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.lordedor.indojekuservice.Account;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SignIn;

import java.io.File;

/**
 * Holds only its two final fields. One instance is built per dialog: action 0 to 5 each name a
 * dialog, and any other value falls to the contact-support menu.
 */
public final class AccountOptionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Account account;

    public AccountOptionListener(Account account, int action) {
        this.action = action;
        this.account = account;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0 -> {
                dialog.dismiss();
                // Item indexes 0 to 3 map to four call targets; any other index only dismisses the
                // dialog.
                switch (which) {
                    case 0 -> account.callCustomerService();
                    case 1 -> account.callAmbulance();
                    case 2 -> account.callPolice();
                    case 3 -> account.callFireDepartment();
                }
            }
            case 1 -> {
                // The helper is opened before the stored fields are cleared and closed after.
                // Finishing the activity then keeps Back from returning to this account screen
                // once SignIn is shown.
                account.dbHelper.openDatabase();
                account.dbHelper.clearFields();
                account.dbHelper.close();
                account.startActivity(new Intent(account, SignIn.class));
                account.finish();
            }
            case 2 -> {
                dialog.dismiss();
                switch (which) {
                    case 0 -> {
                        // Index 0 stores language code "1" and index 1 stores "2"; each write
                        // opens and closes the helper around it.
                        account.dbHelper.openDatabase();
                        account.dbHelper.setLanguage("1");
                        account.dbHelper.close();
                        // From Android 13 (TIRAMISU) the user is sent to the system's per-app
                        // language settings. Older versions call restoreLanguage instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            account.openAppLocaleSettings();
                        } else {
                            account.restoreLanguage();
                        }
                    }
                    case 1 -> {
                        account.dbHelper.openDatabase();
                        account.dbHelper.setLanguage("2");
                        account.dbHelper.close();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            account.openAppLocaleSettings();
                        } else {
                            account.restoreLanguage();
                        }
                    }
                }
            }
            case 3 -> {
                try {
                    // Deletes each direct entry of the app's private files directory. File.delete
                    // returns false for a non-empty subdirectory, so nested folders and their
                    // contents stay.
                    File filesDir = account.getApplicationContext().getFilesDir();
                    if (filesDir.isDirectory()) {
                        String[] children = filesDir.list();
                        for (String name : children) {
                            File file = new File(filesDir, name);
                            file.delete();
                        }
                    }
                } catch (Exception ignored) {}
                try {
                    // The success toast runs after the first try block whether or not deletion
                    // threw, because that block swallows every exception.
                    Toast.makeText(account, account.getResources().getString(R.string.AccountClearCacheSuccess), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {}
            }
            case 4 -> {
                try {
                    Intent intent = new Intent();
                    // Build.MANUFACTURER is compared case-insensitively against five vendor names,
                    // and each is mapped to that vendor's auto-start or background-start settings
                    // screen.
                    String brand = Build.MANUFACTURER;
                    if ("xiaomi".equalsIgnoreCase(brand)) {
                        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    } else if ("oppo".equalsIgnoreCase(brand)) {
                        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                    } else if ("vivo".equalsIgnoreCase(brand)) {
                        intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.account.BgStartUpManagerActivity"));
                    } else if ("Letv".equalsIgnoreCase(brand)) {
                        intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
                    } else if ("Honor".equalsIgnoreCase(brand)) {
                        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                    }
                    // With no vendor match the intent has no component. It is started only when
                    // the package manager resolves at least one activity for it, so unknown
                    // devices do nothing. The toast appears only if one of these calls throws.
                    if (!account.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                        account.startActivity(intent);
                    }
                } catch (Exception e) {
                    Toast.makeText(account, account.getResources().getString(R.string.AccountOptimized), Toast.LENGTH_LONG).show();
                }
            }
            case 5 -> {
                try {
                    // The overlay is shown before the background thread starts. A failure to show
                    // it is swallowed, so the thread still runs.
                    account.loadingLayout.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {}
                (new Thread(new AccountRunnable(account, 5))).start();
            }
            // Any action outside 0 to 5 is the contact-support menu: index 0 calls, 1 sends an
            // SMS, 2 opens a chat link and 3 composes an email.
            default -> {
                dialog.dismiss();
                switch (which) {
                    case 0 -> account.callCustomerService();
                    case 1 -> account.sendSmsToSupport();
                    case 2 -> {
                        // The chat option needs either of two packages to be installed. When the
                        // lookup throws for both, or throws anything else, the flag goes false and
                        // SMS is used instead.
                        boolean isInstalled = true;
                        try {
                            account.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        } catch (PackageManager.NameNotFoundException e) {
                            try {
                                account.getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                            } catch (PackageManager.NameNotFoundException e2) {
                                isInstalled = false;
                            } catch (Exception e2) {
                                isInstalled = false;
                            }
                        } catch (Exception e) {
                            isInstalled = false;
                        }
                        if (!isInstalled) {
                            account.sendSmsToSupport();
                        } else {
                            String whatsAppUrl = "https://api.whatsapp.com/send?phone=+620000000000";
                            try {
                                // If no activity can handle the view intent, SMS is used as the
                                // fallback here as well.
                                account.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(whatsAppUrl)));
                            } catch (ActivityNotFoundException e2) {
                                account.sendSmsToSupport();
                            }
                        }
                    }
                    case 3 -> {
                        try {
                            // The message/rfc822 type asks the chooser for mail-capable apps.
                            // Every failure in this block is swallowed, so nothing appears if the
                            // intent cannot be started.
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            String support = "info@rideco.example";
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{support});
                            intent.putExtra(Intent.EXTRA_SUBJECT, account.getResources().getString(R.string.AccountFeedbackEmailSubject));
                            intent.setType("message/rfc822");
                            account.startActivity(Intent.createChooser(intent, account.getResources().getString(R.string.AccountFeedbackDialogTitle)));
                        } catch (Exception ignored) {}
                    }
                }
            }
        }
    }
}
