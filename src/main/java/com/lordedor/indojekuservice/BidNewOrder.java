package com.lordedor.indojekuservice;

import app.crash.CrashHandler;
import app.handler.ActionDialogListener;
import app.handler.BidOrderClickListener;
import app.handler.CancelDialogListener;
import app.handler.HtmlErrorWebClient;
import app.handler.SessionDatabase;
import app.handler.MediaCompletionListener;
import app.handler.ServerTask;
import app.net.RemoteDataLoader;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BackPressedCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Objects;

/**
 * Shows a new order offered to the driver, who can accept or reject it.
 */
public class BidNewOrder extends AppCompatActivity {

    // RESOURCE
    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
    /**
     * Offered-order screen. It reads language, driver and auto-bid data from the local
     * database, shows the order for transactionId, and rings an alarm until stopAlarm runs.
     */
    public final SessionDatabase dbHelper = new SessionDatabase(this);
    // PRIMARY VARIABLE
    public String transactionId = "", token, driverId, languageCode;
    /**
     * fromHistory is 1 only when the launching intent says it came from History; it decides where
     * navigateBack goes.
     */
    public Integer subscriptionStatus, fromHistory = 0;
    public MediaPlayer alarmPlayer = null;
    public TextView titleText, customerNameText, ratingText, priceText, priceBeforeText;
    public TextView destinationText, noteText;
    public WebView contentWebView;
    public Vibrator vibrator = null;
    public Button rejectButton;
    public int autoBidState = 0;
    public RelativeLayout loadingLayout;
    /**
     * Built at field initialisation, so it holds this activity from construction onward.
     */
    public final MediaCompletionListener completionListener = new MediaCompletionListener(this,0);

    public BidNewOrder() {
        languageCode = "";
    }

    /**
     * Can be called repeatedly: each resource is set to null after release, so a later call skips
     * it. The order stop, reset, release must hold for MediaPlayer.
     */
    public final void stopAlarm() {
        try {
            if (alarmPlayer != null) {
                try {
                    alarmPlayer.stop();
                    alarmPlayer.reset();
                    alarmPlayer.release();
                    alarmPlayer = null;
                } catch (Exception e) {
                    // Ignore
                }
            }
            // Cancel Vibrator
            if (vibrator != null) {
                vibrator.cancel();
                vibrator = null;
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        String[] fields;
        try {
            dbHelper.copyDatabaseFromAssets();
        } catch (Exception e) {
            // Ignore copy errors
        }

        // Unlike Account, the whole language step is guarded, so a database error here leaves the
        // current locale and continues.
        try {
            // Language Settings
            dbHelper.openDatabase();
            languageCode = String.valueOf(dbHelper.getLanguage());
            dbHelper.close();
            String language;
            if (languageCode.equals("2")) { // English
                language = "en";
            } else { // Indonesian
                language = "in";
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { // Android 13 and above use the per-app language settings
                if (!language.equalsIgnoreCase("")) {
                    Locale localeNew = new Locale(language);
                    Locale.setDefault(localeNew); // Overwrite default locale
                    Configuration config = new Configuration();
                    config.setLocale(localeNew);
                    getBaseContext().getResources().updateConfiguration(config,
                            getBaseContext().getResources().getDisplayMetrics());
                }
            }
        } catch (Exception e) {
            // Ignore language restore errors
        }
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        setContentView(R.layout.bid_new_order_layout);

        // Personal Information
        dbHelper.openDatabase();
        fields = dbHelper.getFields();
        dbHelper.close();
        driverId = fields[0];
        token = fields[2];

        // Get Auto-Bid State
        dbHelper.openDatabase();
        // The auto-bid setting, read with its own open and close like the other reads.
        autoBidState = dbHelper.getAutoBid();
        dbHelper.close();

        // Get Activity Extra
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, replacing the "" default. The
        // title below then shows "null".
        transactionId = intent.getStringExtra("id_transaction");
        subscriptionStatus = 0;
        // Get Source
        fromHistory = intent.getIntExtra("act_from_history", 0);

        // Menu Header
        RelativeLayout inclHeader = findViewById(R.id.inc_header);
        titleText = inclHeader.findViewById(R.id.TVJudul);
        // Dynamic Heading
        try {
            // transactionId fills the format argument of GetNewOrderTVJudul.
            String headingText = getResources().getString(R.string.GetNewOrderTVJudul, transactionId);
            titleText.setText(headingText);
        } catch (Exception e) {
            // Ignore title update errors
        }
        ImageButton menuBack = inclHeader.findViewById(R.id.BTBack);
        menuBack.setOnClickListener(new BidOrderClickListener(this, 0));
        ImageButton buttonRefresh = inclHeader.findViewById(R.id.BTRefresh);
        buttonRefresh.setOnClickListener(new BidOrderClickListener(this, 1));

        // Initial View
        customerNameText = findViewById(R.id.TVNamaUser);
        ratingText = findViewById(R.id.TVRatingUser);
        priceText = findViewById(R.id.TVPrice);
        priceBeforeText = findViewById(R.id.TVPriceBefore);
        destinationText = findViewById(R.id.TVTo);
        noteText = findViewById(R.id.TVUsrNote);
        contentWebView = findViewById(R.id.WVKonten);
        contentWebView.setWebViewClient(new HtmlErrorWebClient(this,0));
        // Render the WebView in software, for this WebView only.
        contentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);

        rejectButton = findViewById(R.id.BTTolak);
        rejectButton.setOnClickListener(new BidOrderClickListener(this, 2));
        Button acceptButton = findViewById(R.id.BTTerima);
        acceptButton.setOnClickListener(new BidOrderClickListener(this, 3));
        loadingLayout = findViewById(R.id.DialogLoading);
        loadingLayout.setOnClickListener(new BidOrderClickListener(this,4));
        try {
            // Shown before the background task starts, so the order screen is covered while it
            // loads.
            loadingLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Ignore loading visibility errors
        }
        Thread loadThread = new Thread(new ServerTask(this,2));
        loadThread.start();
        // OVERRIDE BACK BUTTON
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 2));
    }

    /**
     * Leaves the screen, opening History or Home first when needed.
     */
    public final void navigateBack() {
        try {
            // Returns to History explicitly. When this is the task root it opens Home first, so
            // pressing back does not leave the app from here.
            if (fromHistory == 1) { // FROM HISTORY
                startActivity(new Intent(this, History.class));
                finish();
            } else {
                if (isTaskRoot()) { // RETURN TO HOME
                    startActivity(new Intent(this, Home.class));
                    finish();
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            // Ignore navigation back errors
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The alarm must stop before recreate, or the old player and vibration outlive this
        // instance while the new one starts its own.
        stopAlarm(); // Stop Ringtone and Vibrator before recreate()
        recreate();
    }

    @Override
    public final void onDestroy() {
        try {
            // Runs before super.onDestroy so the player is released while the activity is still
            // valid. It repeats harmlessly after onNewIntent because the fields are already null.
            stopAlarm();
        } catch (Exception e) {
            // Ignore stop alarm errors during destroy
        }
        super.onDestroy();
    }

    // DRIVER ORDER REJECT ALERT
    public final void showRejectDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
            builder.setMessage(getResources().getString(R.string.GetNewOrderTolakDialog));
            // Rejection runs in ActionDialogListener code 0 only after the positive button; the
            // negative button just closes the dialog.
            builder.setPositiveButton(getResources().getString(R.string.DialogPositiveBT), new ActionDialogListener(this,0));
            builder.setNegativeButton(getResources().getString(R.string.DialogNegativeBT), new CancelDialogListener(4));
            AlertDialog dialog = builder.create();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            // Ignore dialog show errors
        }
    }

}
