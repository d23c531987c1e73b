package com.lordedor.indojekuservice;

import app.net.RemoteDataLoader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.BackPressedCallback;

import app.crash.CrashHandler;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.handler.CancelDialogListener;
import app.handler.DialogClickListener;
import app.handler.HtmlErrorWebClient;
import app.handler.WithdrawClickListener;
import app.handler.WithdrawRequestTask;
import app.handler.SessionDatabase;

/**
 * Withdraw screen: loads balance data through WithdrawRequestTask mode 0 on open and submits
 * through mode 1 after the form passes its checks.
 */
public class SaldopayWithdraw extends AppCompatActivity {

    // Objek-Objek yang Diperlukan
    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
    public final SessionDatabase dbHelper = new SessionDatabase(this);

    // Variabel objek Khas
    public RelativeLayout loadingDialog;

    // Variabel Khas
    public String driverId,token,languageCode;
    /**
     * maxWithdraw starts at 0, so every amount fails the upper bound in submitWithdraw until
     * something assigns it.
     */
    public int passwordVisibility = 0,maxWithdraw = 0,withdrawAmount = 0;
    public int bankType = 0;
    /**
     * These hold the last submitted values, read from the form in submitWithdraw just before the
     * request thread starts.
     */
    public String accountNumber = "",password = "";

    // Variable Khas Android Object
    public TextView saldoText;
    public EditText nominalEditText,bankTypeEditText,accountEditText,passwordEditText;
    public ImageButton showPasswordButton;

    // Objek-Objek View dan Layout
    public WebView infoWebView;

    // Method untuk Mengatur Bahasa Sistem
    public final void applyLocale(String langValue) {
        try{
            // The locale changes only below API 33 and only for a non-empty code. Errors are
            // swallowed.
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

    /**
     * Confirmation dialog whose positive button passes the same message to DialogClickListener
     * with index 1.
     */
    public final void showConfirmDialog(String statusMessage){
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(SaldopayWithdraw.this,
                    android.R.style.Theme_Holo_Light_Dialog);
            builder.setMessage(statusMessage)
                    .setPositiveButton(getResources().getString(R.string.DialogReportPositiveBT),
                            new DialogClickListener(
                                    SaldopayWithdraw.this,
                                    statusMessage,
                                    1))
                    .setNegativeButton(getResources().getString(R.string.DialogReportNegativeBT),
                            new CancelDialogListener(10));
            Dialog dialog = builder.create();
            // getWindow() can return null here. The resulting exception is caught and the dialog
            // is simply not shown.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception ex) { /*DO NOTHING*/ }
    }

    /**
     * Tries the typed SMS intent first, then SENDTO, and shows a toast only when both find no
     * handler.
     */
    public final void sendViaSms(String msgText){
        try{
            // Memanggil SMS Client
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.setData(Uri.parse("smsto:"));
            smsIntent.setType("vnd.android-dir/mms-sms");
            smsIntent.putExtra("address","+6280000000000");
            smsIntent.putExtra("sms_body",msgText);
            startActivity(smsIntent);
        }catch(android.content.ActivityNotFoundException ex){
            try{
                // Coba panggil dengan method pertama tak bisa, coba lagi secara manual
                Intent msgIntent = new Intent(Intent.ACTION_SENDTO);
                msgIntent.setData(Uri.parse("smsto:" + Uri.encode("+6280000000000")));
                msgIntent.putExtra("sms_body",msgText);
                startActivity(msgIntent);
            }catch(android.content.ActivityNotFoundException ex2){
                Toast.makeText(this, getResources().getString(R.string.ErrSMSFunctionUnavalibale),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Method untuk Melakukan Submit Withdraw
    public final void submitWithdraw(){
        // Sembunyikan Keyboard
        try {
            // With no focused view, getCurrentFocus() is null. The exception is caught and the
            // submit goes on without hiding the keyboard.
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    0);
        } catch (Exception err) { /* DO NOTHING */ }

        // Mengecek Nominal
        try{
            // Mendapatkan Nominal yang akan Digunakan
            withdrawAmount = Integer.parseInt(nominalEditText.getText().toString());

            // Dapatkan Info Bank Lainnya
            accountNumber = accountEditText.getText().toString();
            password = passwordEditText.getText().toString();

            // The amount is parsed before this check. A blank or non-numeric amount, or one above
            // Integer.MAX_VALUE, throws NumberFormatException, and the outer catch ends the submit
            // with the invalid-amount toast, even when the account or password is also empty.
            if(!accountNumber.isEmpty() && !password.isEmpty()){
                // The lower bound is fixed at 10000 and the upper bound is maxWithdraw. For
                // example, with maxWithdraw 200000, 50000 goes through, while 5000 or 250000 shows
                // the invalid-amount toast. A negative input fails the lower bound.
                if(withdrawAmount < 10000 || withdrawAmount > maxWithdraw){
                    Toast.makeText(this, getResources().getString(R.string.WithdrawDialogNominalInvalid),
                            Toast.LENGTH_LONG).show();
                }else{
                    // Set Loading
                    loadingDialog.setVisibility(View.VISIBLE);

                    // Lakukan Request
                    new Thread(new WithdrawRequestTask(
                            this,
                            1
                    )).start();
                }
            }else{
                // Tampilkan Toast Pesan
                Toast.makeText(this, getResources().getString(R.string.WithdrawDialogEmptyForm),
                        Toast.LENGTH_LONG).show();
            }
        }catch(NumberFormatException ex) {
            Toast.makeText(this, getResources().getString(R.string.WithdrawDialogNominalInvalid),
                    Toast.LENGTH_LONG).show();
        }catch(Exception ex) { /*DO NOTHING*/ }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The crash handler is installed process-wide for all threads and replaces any earlier
        // default handler.
        super.onCreate(savedInstanceState);

        // Menangani HandlingException
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));

        // Menonaktifkan Block PlatformThread
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        // Salin Database
        try {
            // Copy failures are ignored, and the database is then opened as it stands.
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
        // Indexes 0 and 2 are read, so getFields must return at least three entries.
        token = userFields[2];

        // Buka Database
        dbHelper.openDatabase();

        // Dapatkan Bahasa
        languageCode = String.valueOf(dbHelper.getLanguage());
        // Turup Database
        dbHelper.close();

        // Mengatur Bahasa
        if(languageCode.equals("2")){
            // Only "2" selects English; every other value selects "in".
            this.applyLocale("en");
        }else{ this.applyLocale("in"); }
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        setContentView(R.layout.saldopay_withdraw_layout);

        // Memasang Header
        RelativeLayout iHeader = this.findViewById(R.id.inc_header);

        // Menghubungkan View Komponen dari Header
        TextView headerJudul = iHeader.findViewById(R.id.TVJudul);
        headerJudul.setSelected(true); headerJudul.setText(getResources().getString(R.string.WithdrawJudul));

        // Menghubungkan View Komponen dari Header [B] //
        ImageButton headerBTBack = iHeader.findViewById(R.id.BTBack);
        headerBTBack.setVisibility(View.VISIBLE);
        headerBTBack.setOnClickListener(new WithdrawClickListener(this, 0));

        // Menghubungkan View Komponen dari Header [B] //
        ImageButton headerBTRefresh = iHeader.findViewById(R.id.BTRefresh);
        headerBTRefresh.setVisibility(View.VISIBLE);
        headerBTRefresh.setOnClickListener(new WithdrawClickListener(this, 1));

        // Memasang Komponen WebView
        infoWebView = findViewById(R.id.WVInfoCaraWithdraw);

        // Lakukan Pengaturan WebView
        infoWebView.getSettings().setJavaScriptEnabled(true);

        // Pengaturan Setting Content Data
        infoWebView.getSettings().setDomStorageEnabled(true);

        // Set Cache Mode
        infoWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // No JavaScript bridge is added on this page, unlike the top-up screen. The chrome client
        // is set before loadUrl.
        infoWebView.setWebChromeClient(new WebChromeClient());

        // Mengatur Halaman Event InfoCaraWithdraw
        infoWebView.setWebViewClient(new HtmlErrorWebClient(this, 7));

        // Memuat Halaman InfoWithdraw
        infoWebView.loadUrl("https://www.app-info.example/cara_withdraw_saldopay.html");

        // Mengatur Komponen Saldo
        saldoText = findViewById(R.id.TVSaldoAvailable);

        // Mengatur Komponen Nominal
        nominalEditText = findViewById(R.id.ETNominal);

        // Mengatur Komponen Tipe Bank
        bankTypeEditText = findViewById(R.id.ETTipeBank);
        // The bank type field opens a picker through WithdrawClickListener index 2 instead of
        // being typed.
        bankTypeEditText.setOnClickListener(new WithdrawClickListener(this, 2));

        // Mengatur Komponen Rekening
        accountEditText = findViewById(R.id.ETRekening);

        // Mengatur Komponen Password
        passwordEditText = findViewById(R.id.ETPassword);

        // Memasang Event Button Show Password
        showPasswordButton = findViewById(R.id.IBShowPassword);
        // Toggling the password visibility is handled by WithdrawClickListener index 3.
        showPasswordButton.setOnClickListener(new WithdrawClickListener(this, 3));

        // Memasang Event Button Withdraw Sekarang
        Button withdrawButton = findViewById(R.id.BTWithdrawNow);
        withdrawButton.setOnClickListener(new WithdrawClickListener(this, 4));

        // Memasang Komponen LoadingDialog
        loadingDialog = findViewById(R.id.DialogLoading);
        // Making the overlay clickable stops taps from reaching the form while a request is
        // running.
        loadingDialog.setOnClickListener(new WithdrawClickListener(this, 5));

        // Mengatur Default Tipe Bank
        String[] bankOptionItems = getResources().getStringArray(R.array.ArrayOpsiBank);
        // ArrayOpsiBank must have at least one item. An empty array throws here, outside any
        // catch, during onCreate.
        bankTypeEditText.setText(bankOptionItems[0]);

        // Menampilkan Loading
        try{
            // The overlay is shown before the initial request thread starts, so it is already
            // visible when the task begins.
            loadingDialog.setVisibility(View.VISIBLE);
        }catch(Exception err){ /*DO NOTHING*/ }

        // Request
        new Thread(new WithdrawRequestTask(
                this,
                0
        )).start();

        // Menangani Pressed Back
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 14));
    }

}
