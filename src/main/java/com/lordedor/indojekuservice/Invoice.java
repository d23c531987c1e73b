/*
 * Shows the invoice for one transaction. onCreate takes the transaction id from the id_transaction
 * extra and applies the stored language before inflating. It puts the id into the header title and
 * binds the text views for name, service, price, promo and total. It then shows the loading
 * overlay and starts a ScreenRequestTask thread with 18, which gets this activity and so its
 * public views and ids. Back presses go to a BackPressedCallback built with 9, and the header
 * buttons go to InvoiceClickListener instances built with 0 and 1.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.ScreenRequestTask;
import androidx.fragment.app.BackPressedCallback;

import app.crash.CrashHandler;

import androidx.appcompat.app.AppCompatActivity;

import app.handler.InvoiceClickListener;
import app.handler.SessionDatabase;

import java.util.Locale;

// ============================================================
//  LAYAR INVOICE
//  Menampilkan rincian biaya, promo, dan total pembayaran.
// ============================================================

public class Invoice extends AppCompatActivity {

    // ── Komponen UI ───────────────────────────────────────────
    public TextView nameView, serviceView, priceView, promoView, totalView;
    /**
     * The overlay is made visible just before the load thread starts, at the end of onCreate.
     */
    public RelativeLayout loadingLayout;

    /**
     * transactionId starts as "" but onCreate overwrites it with getStringExtra, which gives null
     * when the extra is missing.
     */
    public String transactionId = "", driverId, token;
    public String language = "";

    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
    public final SessionDatabase dbHelper = new SessionDatabase(this);

    // ─────────────────────────────────────────────────────────
    //  onCreate — inisialisasi layar invoice
    // ─────────────────────────────────────────────────────────
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pasang penangan untuk exception yang tidak tertangkap
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));

        // Izinkan operasi jaringan di main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // Applies only to the main thread, where StrictMode checks are switched off.
        StrictMode.setThreadPolicy(policy);

        // Sembunyikan keyboard saat layar terbuka
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Siapkan database lokal
        try { dbHelper.copyDatabaseFromAssets(); } catch (Exception e) { }

        // Muat preferensi bahasa
        try {
            // On any failure language stays "" and the locale is unchanged.
            dbHelper.openDatabase();
            language = String.valueOf(dbHelper.getLanguage());
            dbHelper.close();

            String langCode = language.equals("2") ? "en" : "in";
            // The locale is applied only below API 33 (TIRAMISU), and before setContentView so the
            // layout's strings follow it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Locale locale = new Locale(langCode);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
        } catch (Exception e) { }
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        setContentView(R.layout.invoice_layout);

        // Ambil ID transaksi dari Intent
        transactionId = getIntent().getStringExtra("id_transaction");

        // Baca data login driver
        dbHelper.openDatabase();
        // Not in a try, so a failed read aborts onCreate; only indexes 0 and 2 are used.
        String[] driverInfo = dbHelper.getFields();
        dbHelper.close();
        driverId   = driverInfo[0];
        token = driverInfo[2];

        // Atur judul header dan pasang tombol back/refresh
        RelativeLayout incHeader = findViewById(R.id.inc_header);
        TextView tvJudul = incHeader.findViewById(R.id.TVJudul);
        // transactionId is passed as the format argument of the title string, so the header shows
        // the id taken from the intent.
        tvJudul.setText(getResources().getString(R.string.InvoiceTVJudul, transactionId));
        ImageButton btnBack = incHeader.findViewById(R.id.BTBack);
        btnBack.setOnClickListener(new InvoiceClickListener(this, 0));
        ImageButton btnRefresh = incHeader.findViewById(R.id.BTRefresh);
        btnRefresh.setOnClickListener(new InvoiceClickListener(this, 1));

        // Inisialisasi TextView rincian biaya
        nameView          = findViewById(R.id.TVNama);
        serviceView       = findViewById(R.id.TVLayanan);
        priceView         = findViewById(R.id.TVPrice);
        // Bound here before the load thread starts, as are nameView, serviceView, priceView and
        // totalView.
        promoView         = findViewById(R.id.TVNilaiPromo);

        // Tombol lihat rincian detail biaya
        TextView lihatDetail = findViewById(R.id.TVLihatDetail);
        // The detail link has its own listener, built with 2, separate from the header's back (0)
        // and refresh (1).
        lihatDetail.setOnClickListener(new InvoiceClickListener(this, 2));

        totalView          = findViewById(R.id.TVTotal);

        // Tampilkan overlay loading dan jalankan pemuatan data
        loadingLayout = findViewById(R.id.DialogLoading);
        // The overlay gets a listener built with 3.
        loadingLayout.setOnClickListener(new InvoiceClickListener(this, 3));

        try { loadingLayout.setVisibility(View.VISIBLE); } catch (Exception e) { }

        // Loading runs on its own thread, so onCreate returns while the overlay is still showing.
        Thread muatJob = new Thread(new ScreenRequestTask(this, 18));
        muatJob.start();

        // Tangani tombol back
        BackPressedCallback backCallback = new BackPressedCallback(this, 9);

        // Bound to this activity's lifecycle, so it receives back presses only while the activity
        // is at least started.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

}
