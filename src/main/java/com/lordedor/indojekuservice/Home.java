/*
 * Builds the driver's main screen. onCreate applies the stored language to the locale, then
 * inflates the layout. It reads the driver's fields and AutoBid state from the local
 * SessionDatabase, wires the header, menu, switch and overlay clicks to HomeClickListener
 * instances, and starts HomeRequestTask threads. Only when the launching intent has first_start
 * equal to 1 does it also start a HomeRequestTask with 0, check Play Services before asking
 * Firebase for a messaging token, and possibly show the battery optimization dialog. The database
 * is opened and closed around each single read. Listeners and tasks are built with this activity,
 * whose public fields hold the screen's state.
 */
package com.lordedor.indojekuservice;

import app.auth.signin.ActionClickListener;

import app.net.RemoteDataLoader;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.BackPressedCallback;

import com.google.firebase.messaging.FirebaseMessaging;

import app.crash.CrashHandler;

import app.messaging.TokenCompleteListener;

import androidx.appcompat.app.AppCompatActivity;

import app.handler.ActionDialogListener;
import app.handler.DialogDismissListener;
import app.handler.HomeClickListener;
import app.handler.HomeRequestTask;
import app.handler.SessionDatabase;
import app.handler.OrderItem;
import app.handler.PageErrorClient;

import androidx.core.app.ActivityCompat;

import java.util.Locale;
import java.util.Objects;

import app.play.PlayServicesAvailability;
import app.play.PlayServicesVersion;

// ============================================================
//  LAYAR UTAMA DRIVER
//  Menampilkan daftar order, status driver, dan menu navigasi.
// ============================================================

public class Home extends AppCompatActivity {

    // ── State UI ──────────────────────────────────────────────
    public RelativeLayout loadingLayout;
    public ListView       orderListView;
    public RelativeLayout noDataLayout;

    /**
     * Both are assigned in onCreate; only the AutoBid switch gets an initial checked state, taken
     * from autoBidState.
     */
    public SwitchCompat driverStatusSwitch, autoBidSwitch;

    // ── Data ──────────────────────────────────────────────────
    public OrderItem[] orderItems;

    /**
     * onCreate fills the first five from getFields by index: 0 driverId, 1 driverType, 2 token, 3
     * driverName, 4 qrCode.
     */
    public String driverId, driverType, token, driverName, qrCode, fcmToken;
    /**
     * Read from getAutoBid in onCreate. Only the value 1 turns the AutoBid switch on. Any
     * other value leaves it off.
     */
    public int    autoBidState;

    // ── Helpers ───────────────────────────────────────────────
    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
    /**
     * One SessionDatabase per activity; every read in onCreate opens it, makes one call and closes
     * it again.
     */
    public final SessionDatabase dbHelper = new SessionDatabase(this);

    /**
     * Starts at 0, and onCreate sets it to 0 again on every creation, including after recreate().
     */
    public int driverStatus   = 0;
    /**
     * Copied from the first_start intent extra, defaulting to 0 when absent; only 1 runs the
     * first-start block in onCreate.
     */
    public int firstStartFlag = 0;

    /**
     * String form of getLanguage(). "2" selects the "en" locale and the matching tips page; any
     * other value selects "in". It stays "" when the language read throws.
     */
    public String language = "";

    /**
     * Static, so the value is shared by all Home instances and kept when onNewIntent recreates the
     * activity.
     */
    public static long lastBackPressTime;

    // ─────────────────────────────────────────────────────────
    //  Dialog pemberitahuan bahwa aplikasi perlu diperbarui
    // ─────────────────────────────────────────────────────────
    public final void showUpdateDialog() {
        // Any exception while building or showing the dialog is swallowed, so the dialog just does
        // not appear.
        try {
            AlertDialog.Builder dlg = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
            dlg.setMessage(getResources().getString(R.string.DialogAppNeedUpdate))
               .setPositiveButton("OK", new ActionDialogListener(this, 2));
            Dialog alert = dlg.create();
            // Clears the window background so only the dialog's content is drawn.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alert.show();
        } catch (Exception e) { }
    }

    // ─────────────────────────────────────────────────────────
    //  Dialog peringatan optimasi baterai
    // ─────────────────────────────────────────────────────────
    public final void showOptimizationDialog() {
        try {
            Dialog dlgOptimasi = new Dialog(Home.this);
            // Must come before setContentView; the platform rejects window feature requests after
            // content is set.
            dlgOptimasi.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlgOptimasi.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dlgOptimasi.setContentView(R.layout.inc_dialog_optimasi);

            WebView wvKonten = dlgOptimasi.findViewById(R.id.WVKonten);
            // LOAD_NO_CACHE makes the tips page load from the network on each opening instead of
            // from the WebView cache.
            wvKonten.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            wvKonten.setWebViewClient(new PageErrorClient(this, wvKonten, 1));
            // Same language test as the locale choice in onCreate: "2" loads one page variant,
            // anything else loads the other.
            if (language.equals("2")) {
                wvKonten.loadUrl("https://www.driverapp.example/tips/optimasi_driver_eng.html");
            } else {
                wvKonten.loadUrl("https://www.driverapp.example/tips/optimasi_driver_ind.html");
            }

            dlgOptimasi.findViewById(R.id.BTOK)
                .setOnClickListener(new HomeClickListener(this, 7));

            dlgOptimasi.findViewById(R.id.BTCancel)
                .setOnClickListener(new DialogDismissListener(dlgOptimasi, 2));

            // ActionClickListener gets the dialog as well, so it can act on this dialog instance.
            dlgOptimasi.findViewById(R.id.BTDontShow)
                .setOnClickListener(new ActionClickListener(1, this, dlgOptimasi));

            dlgOptimasi.show();
        } catch (Exception e) { }
    }

    // ─────────────────────────────────────────────────────────
    //  Tampilkan loading dan muat ulang daftar order
    // ─────────────────────────────────────────────────────────
    public final void refreshOrders() {
        // Fails quietly if loadingLayout is not yet assigned; onCreate calls this only after
        // assigning it.
        try { loadingLayout.setVisibility(View.VISIBLE); } catch (Exception e) { }
        // The load runs on a new thread, so this method returns at once; each call starts another
        // thread, so repeated refreshes can overlap.
        Thread ambilJob = new Thread(new HomeRequestTask(this, 2));
        ambilJob.start();
    }

    // ─────────────────────────────────────────────────────────
    //  onCreate — inisialisasi layar utama
    // ─────────────────────────────────────────────────────────
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pasang penangan untuk exception yang tidak tertangkap
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));

        // Izinkan operasi jaringan di main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // The policy applies only to the calling thread, here the main thread, and turns off
        // StrictMode checks there.
        StrictMode.setThreadPolicy(policy);

        // Siapkan database lokal
        try { dbHelper.copyDatabaseFromAssets(); } catch (Exception e) { }

        // Muat preferensi bahasa
        try {
            // If any of these calls throws, language stays "" and the locale is left unchanged, so
            // the layout uses the device default.
            dbHelper.openDatabase();
            language = String.valueOf(dbHelper.getLanguage());
            dbHelper.close();

            String langCode = language.equals("2") ? "en" : "in";
            // Below API 33 (TIRAMISU) only. From 33 on, the stored language is read but not
            // applied here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Locale locale = new Locale(langCode);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                // Updating the base context's resources before setContentView makes string lookups
                // in the inflated layout use the new locale.
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
        } catch (Exception e) { }
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        setContentView(R.layout.home_layout);

        // Baca data driver dari database lokal
        dbHelper.openDatabase();
        // Not inside a try, so a failing read aborts onCreate; the array must have at least five
        // entries for the reads below.
        String[] driverInfo = dbHelper.getFields();
        dbHelper.close();

        driverId      = driverInfo[0];
        driverType    = driverInfo[1];
        token   = driverInfo[2];
        driverName = driverInfo[3];
        qrCode  = driverInfo[4];

        driverStatus = 0;

        // Baca state AutoBid dari database lokal
        dbHelper.openDatabase();
        autoBidState = dbHelper.getAutoBid();
        dbHelper.close();

        // A missing extra gives 0, which skips the whole first-start block below.
        firstStartFlag = getIntent().getIntExtra("first_start", 0);

        if (firstStartFlag == 1) {
            // Tugas latar belakang saat start pertama
            Thread cekVersiJob = new Thread(new HomeRequestTask(this, 0));
            cekVersiJob.start();

            // Pastikan Google Play Services tersedia sebelum meminta token FCM
            boolean mintaTokenFcm = true;
            try {
                PlayServicesAvailability gApi = PlayServicesAvailability.instance;
                // 0 means Play Services is usable; any other value is an error code handled below.
                int hasilPlayService = gApi.checkAvailable(Home.this, PlayServicesVersion.VERSION_CODE);
                // A non-zero result skips the FCM token request below. Whether the error is
                // resolvable chooses between showing its dialog and showing a toast.
                if (hasilPlayService != 0) {
                    if (gApi.isResolvable(hasilPlayService)) {
                        // 9001 is the request code for the dialog's result; no cancel listener is
                        // given.
                        Dialog alert = gApi.getErrorDialog(Home.this, hasilPlayService, 9001, null);
                        // requireNonNull throws on a null dialog. The catch below then runs before
                        // mintaTokenFcm is cleared, so the token is still requested.
                        Objects.requireNonNull(alert).show();
                    } else {
                        Toast.makeText(Home.this, getResources().getString(R.string.ErrNoPlayService), Toast.LENGTH_LONG).show();
                    }
                    mintaTokenFcm = false;
                }
            } catch (Exception e) { }
            if (mintaTokenFcm) {
                try {
                    TokenCompleteListener listenFcmToken = new TokenCompleteListener(this, 3);
                    // The token arrives asynchronously; TokenCompleteListener, built with this
                    // activity and 3, receives the completed task.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(listenFcmToken);
                } catch (Exception e) { }
            }

            // Cek apakah perlu tampilkan dialog optimasi baterai
            try {
                dbHelper.openDatabase();
                // Stays "0" when there is no row with id '1' or the query throws, so the dialog
                // check then goes ahead.
                String statusOptimasi = "0";
                try {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    Cursor cursor = db.rawQuery("SELECT * FROM tb_a WHERE id='1'", null);
                    // Reads column index 10 of the first matching row; a stored "1" suppresses the
                    // dialog.
                    if (cursor.moveToFirst()) { statusOptimasi = cursor.getString(10); }
                    cursor.close();
                } catch (Exception e) { }
                dbHelper.close();

                if (!statusOptimasi.equals("1") && firstStartFlag == 1) {
                    String packageName = getPackageName();
                    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    // The dialog is shown only while the app is still subject to battery
                    // optimizations.
                    if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                        showOptimizationDialog();
                    }
                }
            } catch (Exception e) { }
        }

        // Pasang listener tombol header (refresh)
        RelativeLayout incHeader = findViewById(R.id.inc_header);
        incHeader.findViewById(R.id.BTRefresh).setOnClickListener(new HomeClickListener(this, 0));

        // Pasang listener tombol menu navigasi
        RelativeLayout incMenu = findViewById(R.id.inc_menu);
        ImageButton btnHistory       = incMenu.findViewById(R.id.BTouchB);
        ImageButton btnInbox     = incMenu.findViewById(R.id.BTouchC);
        ImageButton btnAccount     = incMenu.findViewById(R.id.BTouchD);
        btnHistory.setOnClickListener(new HomeClickListener(this, 1));
        btnInbox.setOnClickListener(new HomeClickListener(this, 2));
        // The three menu buttons share one listener class and differ only by the number passed: 1,
        // 2 and 3.
        btnAccount.setOnClickListener(new HomeClickListener(this, 3));

        // Atur lebar label menu menjadi seperempat lebar layar
        try {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics screenMetrics = new DisplayMetrics();
            display.getMetrics(screenMetrics);
            // Example: 1080 px wide gives 270 px per label; integer division drops any remainder,
            // so 1082 px also gives 270.
            int lebarLayar = screenMetrics.widthPixels;
            TextView tvB = incMenu.findViewById(R.id.TVB);
            ViewGroup.LayoutParams paramsB = tvB.getLayoutParams();
            paramsB.width = lebarLayar / 4;
            // requestLayout makes the changed width take effect; only TVB and TVC are resized, and
            // a failure keeps the XML widths.
            tvB.requestLayout();
            TextView tvC = incMenu.findViewById(R.id.TVC);
            ViewGroup.LayoutParams paramsC = tvC.getLayoutParams();
            paramsC.width = lebarLayar / 4;
            tvC.requestLayout();
        } catch (Exception ignored) { }

        // Pasang listener tombol toggle status driver
        driverStatusSwitch = findViewById(R.id.SWStatusDriver);
        driverStatusSwitch.setOnClickListener(new HomeClickListener(this, 4));

        // Pasang listener tombol toggle AutoBid
        autoBidSwitch = findViewById(R.id.SWStatusAutoBid);
        // The listener is attached before setChecked below; setChecked does not fire an
        // OnClickListener, so restoring the state triggers no action.
        autoBidSwitch.setOnClickListener(new HomeClickListener(this, 5));
        // Only 1 turns the switch on; the else branch sets it off explicitly.
        if (autoBidState == 1) {
            try { autoBidSwitch.setChecked(true); } catch (Exception ignored) { }
        } else {
            autoBidSwitch.setChecked(false);
        }

        // Inisialisasi daftar order dan tampilkan overlay loading
        orderListView = findViewById(R.id.LIOrderOnProcess);
        orderListView.setClickable(true);

        noDataLayout  = findViewById(R.id.RLNoDataOrder);
        // Assigned before refreshOrders() below, which makes this overlay visible.
        loadingLayout = findViewById(R.id.DialogLoading);
        try {
            loadingLayout.setOnClickListener(new HomeClickListener(this, 6));
        } catch (Exception ignored) { }

        // Shows the overlay and starts HomeRequestTask with 2 on its own thread.
        refreshOrders();

        // Jalankan tugas latar belakang
        Thread orderListJob = new Thread(new HomeRequestTask(this, 3));
        // Runs alongside the thread started by refreshOrders(); nothing orders the two tasks.
        orderListJob.start();

        // Tangani tombol back
        BackPressedCallback backCallback = new BackPressedCallback(this, 7);

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // Minta izin full-screen intent untuk Android 10+
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && (ActivityCompat.checkSelfPermission(Home.this, Manifest.permission.USE_FULL_SCREEN_INTENT) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(Home.this, new String[]{ Manifest.permission.USE_FULL_SCREEN_INTENT }, 10);
        }
    }

    // ─────────────────────────────────────────────────────────
    //  onNewIntent — ganti intent dan buat ulang activity
    // ─────────────────────────────────────────────────────────
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the new intent instead of the one that first started
        // the activity.
        setIntent(intent);
        // Destroys and rebuilds the activity, so onCreate runs again with all its start-up steps.
        recreate();
    }

}
