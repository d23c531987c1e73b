package com.lordedor.indojekuservice;

import app.net.RemoteDataLoader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BackPressedCallback;

import app.crash.CrashHandler;

import app.model.InboxItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Objects;

import app.handler.CancelDialogListener;
import app.handler.MutasiClickListener;
import app.handler.MutasiFetchTask;
import app.handler.SessionDatabase;

/**
 * Transaction history screen: shows an optional dialog from the launching intent, then fetches
 * data on two background threads while the loading overlay is visible.
 */
public class SaldopayMutasi extends AppCompatActivity {

    // Objek-Objek yang Diperlukan
    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
    public final SessionDatabase dbHelper = new SessionDatabase(this);

    // Variabel objek Khas
    public RelativeLayout loadingDialog;

    // Variabel Khas
    public String driverId,token,driverName,languageCode;
    /**
     * Stays null until something fills it. Code that reads it must handle null.
     */
    public InboxItem[] mutations = null;

    // Variable Khas Android Object
    public TextView walletText,emptyMessageText;
    public ListView mutationList;

    // Method untuk Mengatur Bahasa Sistem
    public final void applyLocale(String langValue) {
        try{
            // Same rule as the other screens: the locale is applied only below API 33 and only for
            // a non-empty code.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU &&
                    (!langValue.equalsIgnoreCase(""))
            ){
                Locale locale = new Locale(langValue);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());

            }
        }catch(Exception err) { /*DO NOTHING*/ }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Menangani HandlingException
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));

        // Salin Database
        try {
            dbHelper.copyDatabaseFromAssets();
        } catch (Exception ex) { /*DO NOTHING*/ }

        // Buka Database
        dbHelper.openDatabase();

        // Mendapatkan Array String dari Table
        String[] userFields = dbHelper.getFields();

        // Turup Database
        dbHelper.close();

        // Mengatur String Information
        driverId = userFields[0];
        // Indexes 0, 2 and 3 are read, so getFields must return at least four entries.
        token = userFields[2];
        driverName = userFields[3];

        // Buka Database
        dbHelper.openDatabase();

        // Dapatkan Bahasa
        languageCode = String.valueOf(dbHelper.getLanguage());
        // Turup Database
        dbHelper.close();

        // Mengatur Bahasa
        if(languageCode.equals("2")){
            // Only "2" selects English; any other stored value selects "in".
            this.applyLocale("en");
        }else{ this.applyLocale("in"); }
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        setContentView(R.layout.saldopay_mutasi_layout);

        // Mengecek Pesan dari Intent Untuk Memunculkan Dialog
        Intent intentEvent = getIntent();
        // The dialog is shown only when "res_message" is present and non-empty.
        String resMsgContent = intentEvent.getStringExtra("res_message");
        if(resMsgContent != null){
            if(!resMsgContent.isEmpty()){
                try{
                    AlertDialog.Builder builder = new AlertDialog.Builder(this,
                            android.R.style.Theme_Holo_Light_Dialog);
                    builder.setMessage(resMsgContent)
                            .setPositiveButton("OK", new CancelDialogListener(9));
                    Dialog dialog = builder.create();
                    // If the dialog has no window, requireNonNull throws, the catch runs and no
                    // dialog is shown.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }catch (Exception ex) { /*DO NOTHING*/ }
            }
        }

        // Memasang Header
        RelativeLayout iHeader = this.findViewById(R.id.inc_header);

        // Menghubungkan View Komponen dari Header
        TextView headerJudul = iHeader.findViewById(R.id.TVJudul);
        headerJudul.setSelected(true); headerJudul.setText(getResources().getString(R.string.SaldopayMutasiJudul));

        // Menghubungkan View Komponen dari Header [B] //
        ImageButton headerBTBack = iHeader.findViewById(R.id.BTBack);
        headerBTBack.setVisibility(View.VISIBLE);
        headerBTBack.setOnClickListener(new MutasiClickListener(this, 0));

        // Menghubungkan View Komponen dari Header [B] //
        ImageButton headerBTRefresh = iHeader.findViewById(R.id.BTRefresh);
        headerBTRefresh.setVisibility(View.VISIBLE);
        headerBTRefresh.setOnClickListener(new MutasiClickListener(this, 1));

        // Set Komponen
        TextView tvName = findViewById(R.id.TVNama);
        tvName.setText(driverName);

        // Set Komponen Wallet
        walletText = findViewById(R.id.TVWallet);

        // Set Komponen Withdraw
        TextView withdrawText = findViewById(R.id.TVWithdraw);
        withdrawText.setOnClickListener(new MutasiClickListener(this, 2));

        // Set Komponen Empty Message
        emptyMessageText = findViewById(R.id.TVMutasiKosong);

        // Set ListView
        mutationList = findViewById(R.id.LIMutasi);
        mutationList.setClickable(true);

        // Memasang Komponen LoadingDialog
        loadingDialog = findViewById(R.id.DialogLoading);
        // The listener makes the overlay clickable, so it consumes taps meant for the list beneath
        // it.
        loadingDialog.setOnClickListener(new MutasiClickListener(this, 3));

        // Menjalankan Task Latar Belakang
        new Thread(new MutasiFetchTask(
                this,
                1)).start();

        // Menampilkan Loading
        try{
            // The overlay is shown only after the first task has started, so that task may already
            // be running before it appears.
            loadingDialog.setVisibility(View.VISIBLE);
        }catch(Exception err){ /*DO NOTHING*/ }

        // The two tasks run on separate threads with no ordering between them. Either may finish
        // first.
        new Thread(new MutasiFetchTask(
                this,
                0
        )).start();

        // Menangani Pressed Back
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 13));
    }

}
