/*
 * Runs the driver inbox as a screen with two visible states. showInboxList shows the list, blanks
 * the detail WebView and starts an InboxTask thread to load entries. showInboxDetail hides the
 * list and loads the page for inboxId into the WebView. viewMode records which state is showing,
 * and handleBackPress reads it to go from detail back to list, or on the list to finish only on a
 * second back press within 2000 ms. onCreate applies the stored language before inflating, reads
 * the driver id and token, wires header and menu buttons, shows the list, and opens a detail at
 * once when the intent has a non-zero id_inbox.
 */
package com.lordedor.indojekuservice;

import app.net.RemoteDataLoader;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.BackPressedCallback;

import app.crash.CrashHandler;

import app.model.InboxItem;

import androidx.appcompat.app.AppCompatActivity;

import app.handler.HtmlErrorWebClient;
import app.handler.InboxClickListener;
import app.handler.InboxLongClickListener;
import app.handler.InboxTask;
import app.handler.SessionDatabase;
import app.handler.OrderListAdapter;

import java.util.Locale;

// ============================================================
//  LAYAR KOTAK MASUK DRIVER
//  Daftar pesan masuk dengan tampilan detail dalam WebView.
// ============================================================

public class Inbox extends AppCompatActivity {

    // ── Komponen UI ───────────────────────────────────────────
    public ImageButton     backButton;
    public HelperListView  inboxListView;
    public RelativeLayout  loadingLayout;

    // ── Data ──────────────────────────────────────────────────
    public InboxItem[] inboxItems = null;
    /**
     * Taken from indexes 0 and 2 of getFields in onCreate.
     */
    public String      driverId, token;

    // ── Helper ────────────────────────────────────────────────
    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
    public final SessionDatabase dbHelper = new SessionDatabase(this);

    // Mode tampilan inbox
    // 0=awal, 1=daftar, 2=detail
    public int    viewMode = 0;
    /**
     * Id of the entry to show in detail. It is empty until set from the id_inbox extra and is put
     * straight into the detail URL.
     */
    public String inboxId  = "";

    public OrderListAdapter inboxAdapter = null;

    /**
     * Kept in the layout alongside the list; the show methods and handleBackPress toggle which of
     * the two is visible.
     */
    public WebView detailWebView;

    public String language = "";

    /**
     * Static and starting at 0, so the first back press on the list always shows the toast: 0 +
     * 2000 is far below the current time.
     */
    public static long lastBackPressTime;

    // ─────────────────────────────────────────────────────────
    //  Kembali ke daftar atau tutup app
    // ─────────────────────────────────────────────────────────
    public final void handleBackPress() {
        try {
            // From the detail view, back returns to the list without reloading it and without
            // touching lastBackPressTime.
            if (viewMode == 2) {
                viewMode = 1;
                inboxListView.setVisibility(View.VISIBLE);
                detailWebView.setVisibility(View.GONE);
                String kosong = "<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><body></body></html>";
                // Replaces the detail page with an empty document, so old content does not show
                // the next time the WebView is made visible.
                detailWebView.loadData(kosong, "text/html", "UTF-8");
                backButton.setVisibility(View.INVISIBLE);
            } else {
                // Example: a press stored at t=10000 and a next press at 11500 gives 12000 >
                // 11500, so the activity finishes; a next press at 12500 shows the toast again.
                if (lastBackPressTime + 2000L > System.currentTimeMillis()) {
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.ToastCloseApp), Toast.LENGTH_SHORT).show();
                }
                // Updated after every press on the list, including the one that calls finish().
                lastBackPressTime = System.currentTimeMillis();
            }
        } catch (Exception e) { }
    }

    // ─────────────────────────────────────────────────────────
    //  Tampilkan detail inbox dalam WebView
    // ─────────────────────────────────────────────────────────
    public final void showInboxDetail() {
        try {
            viewMode = 2;
            // In detail mode the header back button is shown; in list mode it is hidden.
            backButton.setVisibility(View.VISIBLE);
            inboxListView.setVisibility(View.GONE);
            detailWebView.setVisibility(View.VISIBLE);
            detailWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            detailWebView.setWebViewClient(new HtmlErrorWebClient(this, 3));
            // Shown here before the page starts loading; this method does not hide it again.
            loadingLayout.setVisibility(View.VISIBLE);
            // serverUrl combines the base with a path carrying inboxId. An empty inboxId yields an
            // empty id parameter.
            String detailUrl = RemoteDataLoader.serverUrl("https://www.driverapp.example", "/inbox.php?id=" + inboxId + "&token=YOUR_API_TOKEN");
            detailWebView.loadUrl(detailUrl);
        } catch (Exception e) { }
    }

    // ─────────────────────────────────────────────────────────
    //  Tampilkan daftar inbox dan muat isinya
    // ─────────────────────────────────────────────────────────
    public final void showInboxList() {
        try {
            viewMode = 1;
            backButton.setVisibility(View.INVISIBLE);
            inboxListView.setVisibility(View.VISIBLE);
            detailWebView.setVisibility(View.GONE);
            String kosong = "<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><body></body></html>";
            detailWebView.loadData(kosong, "text/html", "UTF-8");
            // Has its own try, so a failure here does not stop the load thread from starting.
            try { loadingLayout.setVisibility(View.VISIBLE); } catch (Exception e) { }
            // The list loads on a background thread, so this returns before the entries arrive.
            Thread muatJob = new Thread(new InboxTask(this, 2));
            muatJob.start();
        } catch (Exception e) { }
    }

    // ─────────────────────────────────────────────────────────
    //  onCreate — inisialisasi layar kotak masuk
    // ─────────────────────────────────────────────────────────
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pasang penangan untuk exception yang tidak tertangkap
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));

        // Izinkan operasi jaringan di main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Siapkan database lokal
        try { dbHelper.copyDatabaseFromAssets(); } catch (Exception e) { }

        // Muat preferensi bahasa yang tersimpan di database
        try {
            dbHelper.openDatabase();
            language = String.valueOf(dbHelper.getLanguage());
            dbHelper.close();

            String langCode = language.equals("2") ? "en" : "in";
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Locale locale    = new Locale(langCode);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
        } catch (Exception e) { }
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        setContentView(R.layout.inbox_layout);

        // Baca data login driver
        dbHelper.openDatabase();
        String[] driverInfo = dbHelper.getFields();
        dbHelper.close();
        driverId   = driverInfo[0];
        token = driverInfo[2];

        // Reset state
        viewMode = 0;
        // Clears any detail selection, so back on the list follows the double-press rule until a
        // detail is opened.
        inboxId  = "";

        // Pasang tombol back dan refresh header
        RelativeLayout incHeader = findViewById(R.id.inc_header);
        backButton  = incHeader.findViewById(R.id.BTBack);
        backButton.setOnClickListener(new InboxClickListener(this, 0));
        ImageButton btnRefresh = incHeader.findViewById(R.id.BTRefresh);
        btnRefresh.setOnClickListener(new InboxClickListener(this, 1));

        // Inisialisasi daftar dan WebView detail
        inboxListView = findViewById(R.id.LIInbox);

        // Set right after lookup, before showInboxList fills the list.
        inboxListView.expanded = true;
        detailWebView = findViewById(R.id.WVDetailInbox);

        detailWebView.setOnLongClickListener(new InboxLongClickListener(0));

        // Disables long-press and its haptic feedback on the detail page; a long-click listener is
        // still attached above.
        detailWebView.setLongClickable(false);
        detailWebView.setHapticFeedbackEnabled(false);

        // Pasang tombol menu navigasi
        RelativeLayout incMenu = findViewById(R.id.inc_menu);

        ImageButton menuA = incMenu.findViewById(R.id.BTouchA);
        menuA.setOnClickListener(new InboxClickListener(this, 2));

        ImageButton menuB = incMenu.findViewById(R.id.BTouchB);
        menuB.setOnClickListener(new InboxClickListener(this, 3));

        ImageButton menuD = incMenu.findViewById(R.id.BTouchD);
        // There is no listener for BTouchC here; only A, B and D get one.
        menuD.setOnClickListener(new InboxClickListener(this, 4));

        // Atur lebar label menu menjadi seperempat lebar layar
        try {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics screenMetrics = new DisplayMetrics();
            display.getMetrics(screenMetrics);
            // Example: 720 px wide gives 180 px for each of the two labels.
            int lebarLayar = screenMetrics.widthPixels;
            TextView tvB = incMenu.findViewById(R.id.TVB);
            ViewGroup.LayoutParams params = tvB.getLayoutParams();
            params.width = lebarLayar / 4;
            tvB.requestLayout();
            TextView tvC = incMenu.findViewById(R.id.TVC);
            params = tvC.getLayoutParams();
            params.width = lebarLayar / 4;
            tvC.requestLayout();
        } catch (Exception e) { }

        // Siapkan overlay loading dan muat daftar
        loadingLayout   = findViewById(R.id.DialogLoading);
        loadingLayout.setOnClickListener(new InboxClickListener(this, 5));

        // Runs only after backButton, inboxListView, detailWebView and loadingLayout are assigned,
        // because it uses all of them.
        showInboxList();

        // Jika intent membawa id_inbox, langsung tampilkan detailnya
        try {
            // 0 is the default when the extra is absent, so only a non-zero id opens a detail.
            int inboxIdFromNotif = getIntent().getIntExtra("id_inbox", 0);
            if (inboxIdFromNotif != 0) {
                // Example: an extra of 42 becomes "42". The list task has already started, but
                // viewMode ends at 2.
                inboxId = String.valueOf(inboxIdFromNotif);
                showInboxDetail();
            }
        } catch (Exception e) { }

        // Tangani tombol back
        BackPressedCallback backCallback = new BackPressedCallback(this, 8);

        // Tied to this activity's lifecycle, so it receives back presses only while the activity
        // is at least started.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

}
