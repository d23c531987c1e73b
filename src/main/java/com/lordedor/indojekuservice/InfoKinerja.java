/*
 * Shows the driver's performance screen. onCreate hides the soft keyboard and applies the stored
 * language before inflating the layout. It reads the driver id and token, sets the header title
 * and back and refresh listeners, then shows the loading overlay and starts a ScreenRequestTask
 * thread with 17 to load the data. The public fields are the views and values visible to that task
 * and to the InfoKinerjaClickListener instances built with this activity.
 */
package com.lordedor.indojekuservice;

import app.net.RemoteDataLoader;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.ScreenRequestTask;

import app.crash.CrashHandler;

import androidx.appcompat.app.AppCompatActivity;

import app.handler.InfoKinerjaClickListener;
import app.handler.SessionDatabase;

import java.util.Locale;

// ============================================================
//  LAYAR INFO KINERJA
//  Menampilkan statistik performa driver.
// ============================================================

public class InfoKinerja extends AppCompatActivity {

    // ── Komponen UI ───────────────────────────────────────────
    public ListView       performanceListView;
    /**
     * The overlay is made visible at the end of onCreate, before the load thread starts.
     */
    public RelativeLayout loadingLayout;

    // ── Helper ────────────────────────────────────────────────
    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
    public final SessionDatabase dbHelper = new SessionDatabase(this);

    /**
     * Only token starts as ""; driverId is null until onCreate reads index 0 of getFields.
     */
    public String driverId, token = "";
    public String language = "";

    // ─────────────────────────────────────────────────────────
    //  onCreate — inisialisasi layar info kinerja
    // ─────────────────────────────────────────────────────────
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pasang penangan untuk exception yang tidak tertangkap
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));

        // Keeps the soft keyboard hidden whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Izinkan operasi jaringan di main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // Applies only to the main thread, where StrictMode checks are switched off.
        StrictMode.setThreadPolicy(policy);

        // Siapkan database lokal
        try { dbHelper.copyDatabaseFromAssets(); } catch (Exception e) { }

        // Muat preferensi bahasa
        try {
            // On any failure here language stays "" and the locale is left as it is, so the layout
            // uses the device default.
            dbHelper.openDatabase();
            language = String.valueOf(dbHelper.getLanguage());
            dbHelper.close();

            String langCode = language.equals("2") ? "en" : "in";
            // Applied only below API 33 (TIRAMISU), and before setContentView so the layout's
            // strings follow it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Locale locale = new Locale(langCode);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
        } catch (Exception e) { }
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        setContentView(R.layout.info_kinerja_layout);

        // Baca data login driver
        dbHelper.openDatabase();
        // Not wrapped in a try, so a failed read aborts onCreate; only indexes 0 and 2 are used.
        String[] driverInfo = dbHelper.getFields();
        dbHelper.close();
        driverId   = driverInfo[0];
        token = driverInfo[2];

        // Atur teks judul header dan pasang tombol back/refresh
        RelativeLayout incHeader = findViewById(R.id.inc_header);
        TextView tvJudul = incHeader.findViewById(R.id.TVJudul);
        tvJudul.setText(getResources().getString(R.string.WalletTVJudul));
        ImageButton btnBack = incHeader.findViewById(R.id.BTBack);
        btnBack.setOnClickListener(new InfoKinerjaClickListener(this, 0));
        ImageButton btnRefresh = incHeader.findViewById(R.id.BTRefresh);
        btnRefresh.setOnClickListener(new InfoKinerjaClickListener(this, 1));

        // Inisialisasi daftar kinerja dan tampilkan overlay loading
        performanceListView = findViewById(R.id.LIPerfoma);

        loadingLayout = findViewById(R.id.DialogLoading);
        // The overlay gets its own listener, built with this activity and 2, alongside back (0)
        // and refresh (1).
        loadingLayout.setOnClickListener(new InfoKinerjaClickListener(this, 2));

        try { loadingLayout.setVisibility(View.VISIBLE); } catch (Exception e) { }

        // Loading runs off the main thread, so onCreate returns while the overlay is still
        // showing.
        Thread muatJob = new Thread(new ScreenRequestTask(this, 17));
        muatJob.start();
    }

}
