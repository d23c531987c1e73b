/*
 * Shows an order's details. onCreate applies the stored language and inflates the layout. It then
 * reads the transaction id from the intent and the driver id and token from the session database,
 * and resets the rating and review fields. It wires the header, report, submit and loading views
 * to click listeners with selector numbers, shows the loading overlay and starts
 * DetailOrderRequestTask on a background thread. sendSms opens an SMS composer for a given message
 * body.
 */
package com.lordedor.indojekuservice;

import app.net.RemoteDataLoader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.crash.CrashHandler;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.handler.DetailOrderClickListener;
import app.handler.DetailOrderRequestTask;
import app.handler.HtmlErrorWebClient;
import app.handler.SessionDatabase;

public class DetailOrder extends AppCompatActivity {
    public TextView userNameText, priceText, tipText, promoText, totalText, toText, noteText;
    public WebView contentWebView;
    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
    public String driverId, token;
    public RelativeLayout loadingLayout;
    public EditText reviewInput;
    public Button submitButton;
    public final SessionDatabase dbHelper = new SessionDatabase(this);
    public RatingBar ratingBar;
    /**
     * Both start empty. transactionId is replaced in onCreate by the intent extra, which may be
     * null.
     */
    public String transactionId = "", transactionStatus = "";
    public Integer rating, userRating;
    public String review, userReview, language = "", htmlContent = "";
    
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Lifts StrictMode thread checks on the main thread, where the session database is read
        // below.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            // A failed copy is ignored, and the open below is still attempted.
            dbHelper.copyDatabaseFromAssets();
        } catch (Exception ignored) {
        }
        try {
            dbHelper.openDatabase();
            this.language = String.valueOf(dbHelper.getLanguage());
            dbHelper.close();
            String tempLanguage = "";
            // A stored "2" selects "en", and any other value selects "in". On Android 13 and later
            // the locale is left unchanged.
            if (language.equals("2")) tempLanguage = "en";
            else tempLanguage = "in";
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Locale myLocale = new Locale(tempLanguage);
                Locale.setDefault(myLocale);
                Configuration config = new Configuration();
                config.setLocale(myLocale);
                this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
            }
        } catch (Exception ignored) {
        }
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        this.setContentView(R.layout.detail_order_layout);
        // Read before the header is built, because the title is formatted with this id.
        this.transactionId = this.getIntent().getStringExtra("id_transaction");
        dbHelper.openDatabase();
        String[] result = dbHelper.getFields();
        dbHelper.close();
        // getFields is read at index 0 for the driver id and at index 2 for the token.
        driverId = result[0];
        token = result[2];
        // The ratings and reviews are reset on every create, including recreation.
        this.rating = 0;
        this.review = "";
        this.userRating = 0;
        this.userReview = "";
        RelativeLayout layout = this.findViewById(R.id.inc_header);
        TextView titleText = layout.findViewById(R.id.TVJudul);
        // Unlike the other reads in this method, this title setup is not wrapped in a try.
        titleText.setText(this.getResources().getString(R.string.DetailOrderTVJudul, this.transactionId));
        ImageButton backButton = layout.findViewById(R.id.BTBack);
        // Listener selectors: 0 is back, 1 is refresh, 2 is report, 3 is submit and 4 is the
        // loading overlay.
        backButton.setOnClickListener(new DetailOrderClickListener(this, 0));
        ImageButton refreshButton = layout.findViewById(R.id.BTRefresh);
        refreshButton.setOnClickListener(new DetailOrderClickListener(this, 1));
        Button reportButton = findViewById(R.id.IBReport);
        reportButton.setOnClickListener(new DetailOrderClickListener(this, 2));
        userNameText = this.findViewById(R.id.TVNamaUser);
        ratingBar = this.findViewById(R.id.RBRatingUser);
        reviewInput = this.findViewById(R.id.ETReviewUser);
        submitButton = this.findViewById(R.id.BTKirim);
        submitButton.setOnClickListener(new DetailOrderClickListener(this, 3));
        priceText = this.findViewById(R.id.TVPrice);
        tipText = this.findViewById(R.id.TVTip);
        promoText = this.findViewById(R.id.TVNilaiPromo);
        totalText = this.findViewById(R.id.TVTotal);
        toText = this.findViewById(R.id.TVTo);
        noteText = this.findViewById(R.id.TVUsrNote);
        contentWebView = findViewById(R.id.WVKonten);
        // HtmlErrorWebClient gets selector 2 here. Unlike the bid popup, DOM storage is not
        // enabled for this view.
        contentWebView.setWebViewClient(new HtmlErrorWebClient(this, 2));
        contentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        loadingLayout = findViewById(R.id.DialogLoading);
        loadingLayout.setOnClickListener(new DetailOrderClickListener(this, 4));
        try {
            // The overlay is shown before the background request starts.
            loadingLayout.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
        // Started only after every view field above is assigned. The task receives this activity
        // and selector 1.
        new Thread(new DetailOrderRequestTask(this, 1)).start();
    }
    
    /**
     * Opens an SMS composer with the message body. If no app handles that intent, it falls back to
     * SENDTO with the address and the same body. If neither can be handled, a toast is shown.
     */
    public final void sendSms(String message) {
        try {
            // The first attempt uses ACTION_VIEW with the SMS MIME type and carries the address
            // and body as extras.
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("smsto:"));
            sendIntent.setType("vnd.android-dir/mms-sms");
            sendIntent.putExtra("address", "+620000000000");
            sendIntent.putExtra("sms_body", message);
            startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            try {
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                // The address is percent-encoded so characters such as '+' survive inside the URI.
                smsIntent.setData(Uri.parse("smsto:" + Uri.encode("+620000000000")));
                smsIntent.putExtra("sms_body", message);
                startActivity(smsIntent);
            } catch (ActivityNotFoundException ignored) {
                Toast.makeText(this, getResources().getString(R.string.ErrSMSFunctionUnavalibale), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
