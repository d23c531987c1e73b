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
 * Dialog click handler for the account screen. The action picks which dialog this is; "which" is
 * the item chosen in it.
 */
public final class AccountOptionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Account account;

    public AccountOptionListener(Account entity, int code) {
        this.action = code;
        this.account = entity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int code = this.action;
        Account activity = this.account;
        switch (code) {
            case 0 -> {
                int x = Account.defaultValue;
                dialog.dismiss();
                // Indexes outside 0–3 only close the dialog.
                switch (which) {
                    case 0 -> activity.callCustomerService();
                    case 1 -> activity.callAmbulance();
                    case 2 -> activity.callPolice();
                    case 3 -> activity.callFireDepartment();
                }
            }
            case 1 -> {
                // The session fields are cleared and the store closed before going to sign-in.
                // Finishing this activity keeps Back from returning to the signed-in screen.
                activity.dbHelper.openDatabase();
                activity.dbHelper.clearFields();
                activity.dbHelper.close();
                activity.startActivity(new Intent(activity, SignIn.class));
                activity.finish();
            }
            case 2 -> {
                SessionDatabase database = activity.dbHelper;
                dialog.dismiss();
                // Option 0 stores "1" and option 1 stores "2" as the language value, before the
                // locale step. On API 33 (TIRAMISU) and later, the system per-app language screen
                // opens; older versions apply the language in-app.
                switch (which) {
                    case 0 -> {
                        database.openDatabase();
                        database.setLanguage("1");
                        database.close();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activity.openAppLocaleSettings();
                        } else {
                            activity.restoreLanguage();
                        }
                    }
                    case 1 -> {
                        database.openDatabase();
                        database.setLanguage("2");
                        database.close();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activity.openAppLocaleSettings();
                        } else {
                            activity.restoreLanguage();
                        }
                    }
                }
            }
            case 3 -> {
                int x = Account.defaultValue;
                try {
                    File filesDir = activity.getApplicationContext().getFilesDir();
                    // Only top-level entries of the files directory are removed. File.delete
                    // returns false on non-empty subdirectories, and results are not checked. The
                    // success toast shows either way.
                    if (filesDir.isDirectory()) {
                        String[] children = filesDir.list();
                        for (String name : children) {
                            File file = new File(filesDir, name);
                            file.delete();
                        }
                    }
                } catch (Exception ignored) {}
                try {
                    Toast.makeText(activity, activity.getResources().getString(R.string.AccountClearCacheSuccess), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {}
            }
            case 4 -> {
                int x = Account.defaultValue;
                try {
                    Intent intent = new Intent();
                    String brand = Build.MANUFACTURER;
                    // The manufacturer match ignores case. For any other manufacturer the intent
                    // has no component.
                    if ("xiaomi".equalsIgnoreCase(brand)) {
                        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    } else if ("oppo".equalsIgnoreCase(brand)) {
                        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                    } else if ("vivo".equalsIgnoreCase(brand)) {
                        intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                    } else if ("Letv".equalsIgnoreCase(brand)) {
                        intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
                    } else if ("Honor".equalsIgnoreCase(brand)) {
                        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                    }
                    // The intent launches only when some activity resolves it, so a missing
                    // settings screen gives no feedback. The toast appears only when a call
                    // throws.
                    if (!activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.AccountOptimized), Toast.LENGTH_LONG).show();
                }
            }
            case 5 -> {
                int x = Account.defaultValue;
                try {
                    // The overlay is shown before background task 5 starts.
                    activity.loadingLayout.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {}
                (new Thread(new AccountRunnable(activity, 5))).start();
            }
            default -> {
                int x = Account.defaultValue;
                dialog.dismiss();
                switch (which) {
                    case 0 -> activity.callCustomerService();
                    case 1 -> activity.sendSmsToSupport();
                    case 2 -> {
                        // The standard package is checked first, then the business variant. If
                        // neither is found or the lookup throws, SMS is used instead.
                        boolean isInstalled = true;
                        try {
                            activity.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        } catch (PackageManager.NameNotFoundException e) {
                            try {
                                activity.getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                            } catch (PackageManager.NameNotFoundException e2) {
                                isInstalled = false;
                            } catch (Exception e2) {
                                isInstalled = false;
                            }
                        } catch (Exception e) {
                            isInstalled = false;
                        }
                        if (!isInstalled) {
                            activity.sendSmsToSupport();
                        } else {
                            String phoneNumber = "https://api.whatsapp.com/send?phone=+620000000000";
                            try {
                                // Also falls back to SMS when no activity handles the link.
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(phoneNumber)));
                            } catch (ActivityNotFoundException e2) {
                                activity.sendSmsToSupport();
                            }
                        }
                    }
                    case 3 -> {
                        try {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            String support = "info@rideco.example";
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{support});
                            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.AccountFeedbackEmailSubject));
                            // The rfc822 type narrows the chooser to email-capable apps. Any
                            // failure, including no such app, is ignored.
                            intent.setType("message/rfc822");
                            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.AccountFeedbackDialogTitle)));
                        } catch (Exception ignored) {}
                    }
                }
            }
        }
    }
}
