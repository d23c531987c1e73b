/*
 * Top-up screen for a driver's balance. onCreate reads the driver's session fields and language
 * code from the local SessionDatabase, applies the locale, and only then inflates the layout. It
 * then wires the header, an instructions WebView with a JavaScript bridge, and the input views.
 * Each view is handled by a TopUpClickListener that gets a different integer. shareViaWhatsApp and
 * sendViaSms form a fallback chain: WhatsApp when a package for it is installed and a handler
 * opens the link, otherwise the SMS client, otherwise a toast.
 */
package com.lordedor.indojekuservice;

import app.net.RemoteDataLoader;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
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

import java.net.URLEncoder;
import java.util.Locale;

import app.handler.TopUpClickListener;
import app.handler.ClipboardBridge;
import app.handler.HtmlErrorWebClient;
import app.handler.SessionDatabase;

public class SaldoDriverTopUp extends AppCompatActivity {

    // Objek-Objek yang Diperlukan
    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
    /**
     * Opened and closed twice in onCreate, once for the user fields and once for the language, so
     * no connection stays open after setup.
     */
    public final SessionDatabase dbHelper = new SessionDatabase(this);

    // Variabel objek Khas
    public RelativeLayout loadingDialog;

    // Variabel Khas
    public int topUpAmount = 100000;

    // Variable Khas Android Object
    public String driverId,token,driverName,languageCode;

    // Objek-Objek View dan Layout
    public WebView infoWebView;
    public EditText nominalEditText;

    // Method untuk Mengatur Bahasa Sistem
    public final void applyLocale(String langValue) {
        // Failures are swallowed, so a null langValue (NullPointerException from equalsIgnoreCase)
        // leaves the current locale unchanged.
        try{
            // The override only runs below API 33 (TIRAMISU) and only for a non-empty code; on
            // newer devices the system locale stays in effect.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU &&
                    (!langValue.equalsIgnoreCase(""))
            ){
                // Changes both the JVM default locale and the base context's resource
                // configuration, so later getString calls in this activity resolve in the chosen
                // language.
                Locale locale = new Locale(langValue);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());

            }
        }catch(Exception err) { /*DO NOTHING*/ }
    }

    /**
     * Tries two SMS intents in order, each addressed to the same fixed number with msgText as the
     * body; only the last failure reaches the user.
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
            // Runs only when no activity handles the first intent; ACTION_SENDTO carries the
            // number inside the smsto: URI instead of an extra.
            try{
                // Coba panggil dengan method pertama tak bisa, coba lagi secara manual
                Intent msgIntent = new Intent(Intent.ACTION_SENDTO);
                msgIntent.setData(Uri.parse("smsto:" + Uri.encode("+6280000000000")));
                msgIntent.putExtra("sms_body",msgText);
                startActivity(msgIntent);
            }catch(android.content.ActivityNotFoundException ex2){
                // Reached only when both intents found no handler.
                Toast.makeText(this, getResources().getString(R.string.ErrSMSFunctionUnavalibale),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void shareViaWhatsApp(String msgText){
        // Stays true unless one of the two package lookups succeeds; any other exception also
        // leaves it true, which routes the message to SMS.
        boolean whatsAppMissing = true;
        try{
            getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            whatsAppMissing = false;
        }
        catch (PackageManager.NameNotFoundException e) {
            try{
                // Checked only after the first package is not found, so a device with either
                // package counts as having WhatsApp.
                getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                whatsAppMissing = false;
            }
            catch (PackageManager.NameNotFoundException e2) { /* DO NOTHING */ }
            catch (Exception ex) { /* DO NOTHING */ }
        }
        catch (Exception err) { /* DO NOTHING */ }

        if(whatsAppMissing){
            sendViaSms(msgText);
        }else{
            // If encoding throws, the link is sent with an empty text parameter rather than an
            // unencoded one.
            String encodedMessage = "";

            try{
                // Form-encodes the text, so "Top up 100000" becomes "Top+up+100000" and characters
                // like & cannot break the query string.
                encodedMessage = URLEncoder.encode(msgText, "UTF-8");
            }
            catch (Exception err) { /* DO NOTHING */ }

            try{
                String waURL = "https://api.whatsapp.com/send?phone="+
                        "+6280000000000"+"&text="+encodedMessage;
                Intent waIntent = new Intent(Intent.ACTION_VIEW);
                waIntent.setData(Uri.parse(waURL));

                // Installed but unable to open the link still falls back to SMS through the catch
                // below.
                startActivity(waIntent);

            }catch(android.content.ActivityNotFoundException ex){
                sendViaSms(msgText);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Menangani HandlingException
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));

        // Menonaktifkan Block PlatformThread
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        // Salin Database
        try {
            // A failed copy is ignored and openDatabase still runs on whatever database already
            // exists.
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
        // Index 1 of the returned fields is not used on this screen; indexes 0, 2 and 3 are
        // assumed present, so a shorter array throws here.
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
            // Only the stored code "2" selects English; every other value, including an unset one,
            // falls back to Indonesian ("in").
            this.applyLocale("en");
        }else{ this.applyLocale("in"); }
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        setContentView(R.layout.saldo_driver_top_up_layout);

        // Memasang Header
        RelativeLayout iHeader = this.findViewById(R.id.inc_header);

        // Menghubungkan View Komponen dari Header
        TextView headerJudul = iHeader.findViewById(R.id.TVJudul);
        // The title is put in the selected state, which a marquee-ellipsized TextView needs in
        // order to scroll a long title.
        headerJudul.setSelected(true); headerJudul.setText(getResources().getString(R.string.TopUpJudul));

        // Menghubungkan View Komponen dari Header [B] //
        ImageButton headerBTBack = iHeader.findViewById(R.id.BTBack);
        headerBTBack.setVisibility(View.VISIBLE);
        // One listener class serves every control on this screen, and the integer passed in tells
        // the instances apart.
        headerBTBack.setOnClickListener(new TopUpClickListener(this, 0));

        // Memasang Komponen WebView
        infoWebView = findViewById(R.id.WVInfoCaraTopUp);

        // Lakukan Pengaturan WebView
        infoWebView.getSettings().setJavaScriptEnabled(true);

        // Pengaturan Setting Content Data
        infoWebView.getSettings().setDomStorageEnabled(true);

        // Set Cache Mode
        infoWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // A plain WebChromeClient is attached so the page's JavaScript dialogs and progress events
        // get a handler.
        infoWebView.setWebChromeClient(new WebChromeClient());

        // Set Komponen
        infoWebView.addJavascriptInterface(new ClipboardBridge(this), "NativeAndroid");

        // Mengatur Halaman Event InfoCaraTopUp
        infoWebView.setWebViewClient(new HtmlErrorWebClient(this, 6));

        // Memuat Halaman InfoTopUp
        infoWebView.loadUrl("https://www.app-info.example/cara_topup_saldo_driver.html");

        // Memasang Event Nominal Number
        nominalEditText = findViewById(R.id.ETNominalTopUp);
        // Listens for clicks on the amount field rather than text changes.
        nominalEditText.setOnClickListener(new TopUpClickListener(this, 1));

        // Memasang Event Button IB
        Button topUpButton = findViewById(R.id.IBTopUpNow);
        topUpButton.setOnClickListener(new TopUpClickListener(this, 2));

        // Memasang Komponen LoadingDialog
        loadingDialog = findViewById(R.id.DialogLoading);
        loadingDialog.setOnClickListener(new TopUpClickListener(this, 3));

        // Menangani Pressed Back
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 12));
    }

}
