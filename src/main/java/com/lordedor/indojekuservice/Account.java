/*
 * Runs the driver's account screen: it reads the stored language and driver fields from the local
 * SessionDatabase, applies the locale, and only then inflates the layout. onCreate wires each
 * header, footer and menu view to an AccountClickListener or AccountOptionListener carrying an
 * integer code, then starts three AccountRunnable threads that run alongside the UI. The dialog,
 * call, SMS and language methods are public so the listeners can call back into them. Each call
 * method that lacks CALL_PHONE requests it with its own request code, and
 * onRequestPermissionsResult maps a grant back to the same method.
 */
package com.lordedor.indojekuservice;

import app.crash.CrashHandler;
import app.handler.AccountClickListener;
import app.handler.AccountOptionListener;
import app.handler.AccountRunnable;
import app.handler.CancelDialogListener;
import app.handler.DialogDismissListener;
import app.handler.SessionDatabase;
import app.handler.PageErrorClient;
import app.messaging.TokenCompleteListener;
import app.net.RemoteDataLoader;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.BackPressedCallback;

import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.Locale;
import java.util.Objects;

import app.play.PlayServicesAvailability;
import app.play.PlayServicesVersion;

public class Account extends AppCompatActivity {

    /**
     * Created during field initialisation, before onCreate runs, with this activity and the code
     * 5.
     */
    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
    public final SessionDatabase dbHelper = new SessionDatabase(this);
    public String token, driverName, driverId, languageCode;
    /**
     * Static, so one value is shared by every instance of this activity and lasts as long as the
     * process does.
     */
    public static long lastBackPressTime;
    public TextView driverDetailText, walletText, balanceText, pointsText;
    public Bitmap photoBitmap = null;
    public RelativeLayout loadingLayout;
    public ImageView driverPhoto;
    public String fcmToken;

    /**
     * languageCode starts empty and keeps that value until onCreate reads the stored language.
     */
    public Account() {
        languageCode = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The default handler is process-wide: it replaces any handler set earlier and catches
        // uncaught exceptions on every thread, including the three started at the end of onCreate.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));

        // permitAll turns off StrictMode checks for the main thread, so the database reads in
        // onCreate and other disk or network work on this thread draw no penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        String[] fields;
        try {
            // A failed copy is swallowed, so the openDatabase call below is the first point where
            // a missing database surfaces, and nothing catches it there.
            dbHelper.copyDatabaseFromAssets();
        } catch (Exception e) {
            // Ignore copy errors
        }

        // Language Settings
        dbHelper.openDatabase();
        // getLanguage returns a number, kept here as text. "2" selects English and any other
        // value, such as "1" or "0", falls to Indonesian. The same string later picks the page in
        // showOptimizationDialog.
        languageCode = String.valueOf(dbHelper.getLanguage());
        // Each read opens and closes its own session. The personal-information read below repeats
        // the same open, read, close pattern.
        dbHelper.close();
        if (languageCode.equals("2")) {
            applyLocale("en");
        } else { // Indonesian
            applyLocale("in");
        }
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        setContentView(R.layout.account_layout);

        // Personal Information
        dbHelper.openDatabase();
        fields = dbHelper.getFields();
        dbHelper.close();
        // getFields must return at least four entries because indexes 0, 2 and 3 are read, and
        // index 1 is skipped. A shorter array throws here and onCreate stops before any listener
        // is set.
        driverId = fields[0];
        token = fields[2];
        driverName = fields[3];

        // Menu Header
        RelativeLayout inclHeader = findViewById(R.id.inc_header);
        ImageButton buttonRefresh = inclHeader.findViewById(R.id.BTRefresh);
        // INVISIBLE hides the refresh button but keeps its space, so the header layout does not
        // shift.
        buttonRefresh.setVisibility(View.INVISIBLE);

        // Menu Footer
        RelativeLayout inclMenu = findViewById(R.id.inc_menu);
        ImageButton menuHome = inclMenu.findViewById(R.id.BTouchA);
        // Across this class the AccountClickListener codes 0 through 22 each appear exactly once,
        // and 15 is used by the optimisation dialog. The code is the only thing that tells the
        // listeners apart.
        menuHome.setOnClickListener(new AccountClickListener(this, 10));
        ImageButton menuHistory = inclMenu.findViewById(R.id.BTouchB);
        menuHistory.setOnClickListener(new AccountClickListener(this, 2));
        ImageButton menuInbox = inclMenu.findViewById(R.id.BTouchC);
        menuInbox.setOnClickListener(new AccountClickListener(this, 5));
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            TextView menuHistoryText = inclMenu.findViewById(R.id.TVB);
            // Each footer label gets a quarter of the screen width. For example, a width of 1080
            // px gives 1080 / 4 = 270 px per label. Any failure, such as a missing view, leaves
            // the widths from the layout.
            menuHistoryText.getLayoutParams().width = width / 4;
            menuHistoryText.requestLayout();
            TextView menuInboxText = inclMenu.findViewById(R.id.TVC);
            menuInboxText.getLayoutParams().width = width / 4;
            menuInboxText.requestLayout();
        } catch (Exception e) {
            // Ignore layout adjustment errors
        }

        driverPhoto = findViewById(R.id.IVFotoDriver);
        TextView driverNameText = findViewById(R.id.TVNamaDriver);
        TextView driverIdText = findViewById(R.id.TVTipeDriver);
        driverDetailText = findViewById(R.id.TVTipeDetailDriver);
        // toUpperCase uses the default locale, which applyLocale may just have changed. A null
        // name from the database would throw here.
        driverNameText.setText(driverName.toUpperCase());
        // The prefix is fixed text, not a string resource, so it stays the same whichever language
        // is chosen.
        driverIdText.setText("MITRA JASA - ID MITRA "+driverId);

        // Initial View
        TextView menuKinerja = findViewById(R.id.TVKinerja);
        menuKinerja.setOnClickListener(new AccountClickListener(this, 6));
        TextView menuOptimalisasi = findViewById(R.id.TVOptimize);
        menuOptimalisasi.setOnClickListener(new AccountClickListener(this, 7));
        TextView menuNotificationFix = findViewById(R.id.TVOptimizeNotifikasi);
        menuNotificationFix.setOnClickListener(new AccountClickListener(this, 8));
        TextView menuClearCache = findViewById(R.id.TVClearCache);
        menuClearCache.setOnClickListener(new AccountClickListener(this, 9));
        TextView menuChangeLanguage = findViewById(R.id.TVChangeLanguage);
        menuChangeLanguage.setOnClickListener(new AccountClickListener(this, 11));
        TextView menuEditPassword = findViewById(R.id.TVEditPassword);
        menuEditPassword.setOnClickListener(new AccountClickListener(this, 12));
        TextView menuSignOut = findViewById(R.id.TVSignOut);
        menuSignOut.setOnClickListener(new AccountClickListener(this, 13));

        // Rate
        TextView menuRate = findViewById(R.id.TVRate);
        menuRate.setOnClickListener(new AccountClickListener(this, 14));
        TextView menuShare = findViewById(R.id.TVShare);
        menuShare.setOnClickListener(new AccountClickListener(this, 16));
        TextView menuFollow = findViewById(R.id.TVFollow);
        menuFollow.setOnClickListener(new AccountClickListener(this, 17));
        TextView menuLike = findViewById(R.id.TVLike);
        menuLike.setOnClickListener(new AccountClickListener(this, 18));
        TextView menuFeedback = findViewById(R.id.TVFeedback);
        menuFeedback.setOnClickListener(new AccountClickListener(this, 19));
        TextView menuVisit = findViewById(R.id.TVVisit);
        menuVisit.setOnClickListener(new AccountClickListener(this, 20));

        // Darurat
        TextView menuEmergency = findViewById(R.id.TVEmergency);
        menuEmergency.setOnClickListener(new AccountClickListener(this, 21));

        // Delete Account
        TextView menuDeleteAccount = findViewById(R.id.TVDeleteAccount);
        menuDeleteAccount.setOnClickListener(new AccountClickListener(this, 22));

        loadingLayout = findViewById(R.id.DialogLoading);
        // Setting a click listener makes the overlay clickable, so while it is visible it takes
        // the taps and they do not reach the views beneath it.
        loadingLayout.setOnClickListener(new AccountClickListener(this,0));

        // Income Balance
        balanceText = findViewById(R.id.TVSaldo);
        ImageView touchSaldo = findViewById(R.id.IVTouchSaldo);
        touchSaldo.setOnClickListener(new AccountClickListener(this, 1));

        // Income Totals
        walletText = findViewById(R.id.TVWallet);
        ImageView touchWallet = findViewById(R.id.IVTouchWallet);
        touchWallet.setOnClickListener(new AccountClickListener(this, 3));

        // Income Points
        pointsText = findViewById(R.id.TVPoin);
        ImageView touchPoints = findViewById(R.id.IVTouchPoin);
        touchPoints.setOnClickListener(new AccountClickListener(this, 4));

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            // The wallet text gets a third of the screen width. For example, 1080 / 3 = 360 px.
            // Errors are ignored just as in the footer adjustment.
            walletText.getLayoutParams().width = width / 3;
            walletText.requestLayout();
        } catch (Exception e) {
            // Ignore layout adjustment errors
        }

        // Create Thread
        Thread balanceThread = new Thread(new AccountRunnable(this, 2));
        // The threads start only after every view field above is assigned. They are never joined,
        // so they run alongside each other and the UI, and they can finish in any order.
        balanceThread.start();
        Thread driverDataThread = new Thread(new AccountRunnable(this, 3));
        driverDataThread.start();
        // Registering with this activity as the owner ties the callback to its lifecycle, so it is
        // removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 1));

        Thread photoThread = new Thread(new AccountRunnable(this, 0));
        photoThread.start();

    }

    // Apply language and restart the activity
    public final void changeLanguage(String lang) {
        try {
            // Only versions below Android 13 are handled. From Android 13 on, the method does
            // nothing and openAppLocaleSettings opens the system screen instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { // Android 13 and above use the per-app language settings
                if (!lang.equalsIgnoreCase("")) {
                    Locale localeNew = new Locale(lang);
                    // Locale.setDefault changes the locale for the whole process, not just this
                    // screen. It affects later toUpperCase and formatting calls too.
                    Locale.setDefault(localeNew); // Overwrite default locale
                    Configuration config = new Configuration();
                    config.setLocale(localeNew);
                    getBaseContext().getResources().updateConfiguration(config,
                            getBaseContext().getResources().getDisplayMetrics());
                    // finish followed by startActivity(getIntent()) relaunches the screen with the
                    // same intent, so the new instance inflates its layout under the updated
                    // configuration.
                    finish();
                    startActivity(getIntent());
                }
            }
        } catch (Exception e) {
            // Ignore locale change errors
        }
    }

    // Apply language without restarting the activity
    public final void applyLocale(String lang) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { // Android 13 and above use the per-app language settings
                // An empty tag is skipped, so the locale stays as it was. Unlike changeLanguage,
                // nothing restarts here, which is why onCreate calls this before setContentView.
                if (!lang.equalsIgnoreCase("")) {
                    Locale localeNew = new Locale(lang);
                    Locale.setDefault(localeNew); // Overwrite default locale
                    Configuration config = new Configuration();
                    config.setLocale(localeNew);
                    getBaseContext().getResources().updateConfiguration(config,
                            getBaseContext().getResources().getDisplayMetrics());
                }
            }
        } catch (Exception e) {
            // Ignore locale change errors
        }
    }

    public final void checkAutoStartPermission() {
        try {
            String manufacturer = Build.MANUFACTURER;
            // The manufacturer is matched against five names, ignoring case. For example, "Xiaomi"
            // shows the confirm dialog, while "samsung" only shows the optimised toast.
            if ("xiaomi".equalsIgnoreCase(manufacturer) || "oppo".equalsIgnoreCase(manufacturer) || "vivo".equalsIgnoreCase(manufacturer) || "Letv".equalsIgnoreCase(manufacturer) || "Honor".equalsIgnoreCase(manufacturer)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
                builder.setMessage(getResources().getString(R.string.AccountDoCheckAutoStart));
                builder.setPositiveButton(getResources().getString(R.string.DialogPositiveBT), new AccountOptionListener(this, 4));
                builder.setNegativeButton(getResources().getString(R.string.DialogNegativeBT), new CancelDialogListener(2));
                AlertDialog dialog = builder.create();
                // requireNonNull throws if the dialog has no window. The catch below then shows
                // the same toast as a device that does not match.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.AccountOptimized), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.AccountOptimized), Toast.LENGTH_LONG).show();
        }
    }

    public final void showOptimizationDialog() {
        try {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.inc_dialog_optimasi);

            WebView wv = dialog.findViewById(R.id.WVKonten);
            // LOAD_NO_CACHE makes the WebView fetch the page each time instead of using a cached
            // copy. Load failures are passed to PageErrorClient.
            wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            wv.setWebViewClient(new PageErrorClient(this,wv,0));
            if (languageCode.equals("2")) { // English
                wv.loadUrl("https://www.ridehub.example/tips/optimasi_driver_eng.html");
            } else { // Indonesian
                wv.loadUrl("https://www.ridehub.example/tips/optimasi_driver_ind.html");
            }

            Button buttonOk = dialog.findViewById(R.id.BTOK);
            // OK goes to AccountClickListener code 15 and nothing here dismisses the dialog.
            // Cancel dismisses it through DialogDismissListener code 0.
            buttonOk.setOnClickListener(new AccountClickListener(this, 15));
            Button buttonCancel = dialog.findViewById(R.id.BTCancel);
            buttonCancel.setOnClickListener(new DialogDismissListener(dialog, 0));
            Button buttonUncheck = dialog.findViewById(R.id.BTDontShow);
            buttonUncheck.setOnClickListener(new DialogDismissListener(dialog,1));
            // The don't-show button keeps its listener but is hidden with INVISIBLE, so it still
            // takes up space in the dialog.
            buttonUncheck.setVisibility(View.INVISIBLE);

            dialog.show();
        } catch (Exception e) {
            // Ignore dialog show errors
        }
    }

    /**
     * Four confirm dialogs share one pattern and differ only in their message and listener codes.
     * As positive and negative codes: clear cache is 3 and 1, delete account is 5 and 3, sign out
     * is 1 and 0, and auto-start is 4 and 2.
     */
    public final void showClearCacheDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
            builder.setMessage(getResources().getString(R.string.AccountClearCacheDialog));
            builder.setPositiveButton(getResources().getString(R.string.DialogPositiveBT), new AccountOptionListener(this, 3));
            builder.setNegativeButton(getResources().getString(R.string.DialogNegativeBT), new CancelDialogListener(1));
            AlertDialog dialog = builder.create();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            // Ignore dialog show errors
        }
    }

    public final void showDeleteAccountDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
            builder.setMessage(getResources().getString(R.string.AccountDeleteAccount));
            builder.setPositiveButton(getResources().getString(R.string.DialogPositiveBT), new AccountOptionListener(this, 5));
            builder.setNegativeButton(getResources().getString(R.string.DialogNegativeBT), new CancelDialogListener(3));
            AlertDialog dialog = builder.create();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            // Ignore dialog show errors
        }
    }

    public final void showSignOutDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
            builder.setMessage(getResources().getString(R.string.AccountSignOutDialog));
            builder.setPositiveButton(getResources().getString(R.string.DialogPositiveBT), new AccountOptionListener(this, 1));
            builder.setNegativeButton(getResources().getString(R.string.DialogNegativeBT), new CancelDialogListener(0));
            AlertDialog dialog = builder.create();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            // Ignore dialog show errors
        }
    }

    public final void showLanguageDialog() {
        try {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                builder.setTitle(getResources().getString(R.string.DialogOpsiLanguageTitle));
                // setItems passes the index of the tapped entry in ArrayOpsiLanguage to
                // AccountOptionListener code 2. The order of the array therefore decides which
                // option each index means.
                builder.setItems(getResources().getStringArray(R.array.ArrayOpsiLanguage), new AccountOptionListener(this,2));
                AlertDialog dialog = builder.create();
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            } catch (Exception e) {
                // Ignore dialog show errors
            }
        } catch (Exception e) {
            // Ignore language settings errors
        }
    }

    public final void showEmergencyDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            builder.setTitle(getResources().getString(R.string.DialogOpsiEmergency));
            // Entries from ArrayOpsiEmergency are passed by index to AccountOptionListener code 0.
            // callAmbulance, callPolice and callFireDepartment are the public methods that can
            // serve those choices.
            builder.setItems(getResources().getStringArray(R.array.ArrayOpsiEmergency), new AccountOptionListener(this,0));
            AlertDialog dialog = builder.create();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            // Ignore dialog show errors
        }
    }

    public final void showContactOptions() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            builder.setTitle(getResources().getString(R.string.DialogOpsiContactUs));
            builder.setItems(getResources().getStringArray(R.array.ArrayOpsiContact), new AccountOptionListener(this, 6));
            AlertDialog dialog = builder.create();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            // Ignore dialog show errors
        }
    }

    public final void callAmbulance() {
        // Without CALL_PHONE, the permission is requested with code 3 and nothing is dialled yet.
        // onRequestPermissionsResult calls this method again when the grant arrives, and the check
        // then passes.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            ActivityCompat.requestPermissions(this, permissions, 3);
        } else {
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:"+"118"));
                // ACTION_CALL places the call directly, without the dialer's confirmation step,
                // which is why it needs CALL_PHONE. If no app handles it, the failure is ignored.
                startActivity(callIntent);
            } catch (Exception e) {
                // Ignore call errors
            }
        }
    }

    public final void callPolice() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            // Request code 4 matches case 4 in onRequestPermissionsResult. For example, no
            // permission leads to a request with 4; a grant gives case 4, which calls callPolice
            // again and now dials.
            ActivityCompat.requestPermissions(this, permissions, 4);
        } else {
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + "110"));
                startActivity(callIntent);
            } catch (Exception e) {
                // Ignore call errors
            }
        }
    }

    public final void callFireDepartment() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            // Request code 5 is paired with case 5, which repeats this call after a grant.
            ActivityCompat.requestPermissions(this, permissions, 5);
        } else {
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + "113"));
                startActivity(callIntent);
            } catch (Exception e) {
                // Ignore call errors
            }
        }
    }

    public final void callCustomerService() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            // Request code 2 is paired with case 2, which repeats this call after a grant.
            ActivityCompat.requestPermissions(this, permissions, 2);
        } else {
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + "+6280000000000"));
                startActivity(callIntent);
            } catch (Exception e) {
                // Ignore call errors
            }
        }
    }

    public final void sendSmsToSupport() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("smsto:"));
            // The first attempt targets the messaging app's MIME type and passes the number in the
            // "address" extra.
            sendIntent.setType("vnd.android-dir/mms-sms");
            sendIntent.putExtra("address", "+6280000000000");
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            try {
                // Alternative method without default app
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                // Uri.encode escapes the leading "+" so that it survives being parsed as part of
                // the smsto URI.
                String uriText = "smsto:" + Uri.encode("+6280000000000");
                Uri uri = Uri.parse(uriText);
                sendIntent.setData(uri);
                startActivity(sendIntent);
            } catch (ActivityNotFoundException error) {
                // The toast appears only when neither intent finds an app.
                Toast.makeText(this, getResources().getString(R.string.ErrSMSFunctionUnavalibale), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void restoreLanguage() {
        try {
            // Language Settings
            dbHelper.openDatabase();
            // Here the stored value is compared as an int, while onCreate compares its text form.
            // In both places 2 means English and every other value means Indonesian.
            int languagePosition = dbHelper.getLanguage();
            dbHelper.close();
            if (languagePosition == 2) { // English
                // changeLanguage restarts the activity on versions below Android 13, so calling
                // restoreLanguage there recreates the screen. On Android 13 and above it changes
                // nothing.
                changeLanguage("en");
            } else { // Indonesian
                changeLanguage("in");
            }
        } catch (Exception e) {
            // Ignore language restore errors
        }
    }

    public final void openAppLocaleSettings() {
        try {
            // This condition is the exact complement of the one in changeLanguage and applyLocale,
            // so each Android version has one language path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Per-app language settings exist from Android 13
                Intent intent = new Intent(Settings.ACTION_APP_LOCALE_SETTINGS);
                // The package URI opens the settings entry for this app rather than the general
                // language list.
                intent.setData(Uri.fromParts("package",getPackageName(), null));
                startActivity(intent);
            }
        } catch (Exception e) {
            // Ignore settings errors
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each case matches the request code used by one call method. Any other code falls through
        // with no action.
        switch (requestCode) {
            case 2:
                // grantResults can be empty when the request is interrupted, so the length check
                // comes first. A denial or an empty result leaves the call undone.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callCustomerService();
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callAmbulance();
                }
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPolice();
                }
                break;
            case 5:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callFireDepartment();
                }
                break;
        }
    }

    /**
     * A non-zero result skips the messaging setup. When the error is resolvable, its dialog is
     * shown with request code 9001; otherwise a toast appears. requireNonNull throws uncaught if
     * no dialog comes back.
     */
    public final void checkPlayServices() {
        PlayServicesAvailability googleAPI = PlayServicesAvailability.instance;
        int result = googleAPI.checkAvailable(this, PlayServicesVersion.VERSION_CODE);
        // A result of 0 means Play Services is available, and only then is the messaging token
        // requested.
        if (result != 0) {
            if (googleAPI.isResolvable(result)) {
                Dialog dialog = googleAPI.getErrorDialog(this, result, 9001, null);
                Objects.requireNonNull(dialog).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.ErrNoPlayService), Toast.LENGTH_LONG).show();
            }
        } else {
            try {
                // The token request is asynchronous. Its result goes to TokenCompleteListener with
                // code 2 after this method has returned.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCompleteListener(this,2));
            } catch (Exception e) {
                // Ignore Firebase errors
            }
        }
    }

}
