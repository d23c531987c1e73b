/*
 * Shows a new order as a dialog-style popup. onCreate applies the stored language and inflates the
 * layout, then loads the driver id, token and auto-bid setting from the session database. It wires
 * the header and the reject and accept buttons to click listeners that each get a selector number,
 * then shows the loading overlay and starts BidRequestTask on a background thread. The transaction
 * id comes from the launching intent's "id_transaction" extra and appears in the title. A new
 * intent for a running popup stops the alarm and recreates the screen, so onCreate runs again with
 * the new id.
 */
package com.lordedor.indojekuservice;

import app.net.RemoteDataLoader;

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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BackPressedCallback;

import app.crash.CrashHandler;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.handler.BidPopUpClickListener;
import app.handler.BidRequestTask;
import app.handler.HtmlErrorWebClient;
import app.handler.SessionDatabase;
import app.handler.MediaCompletionListener;

public class BidNewOrderPopUp extends AppCompatActivity {
    public TextView titleText, userNameText, ratingText, priceText, priceBeforeText, toText, noteText;
    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
    public RelativeLayout loadingLayout;
    public final SessionDatabase dbHelper = new SessionDatabase(this);
    public WebView contentWebView;
    public String driverId, token;
    public Button rejectButton;
    /**
     * Replaced in onCreate by the intent extra, so it is null when the extra is missing.
     */
    public String transactionId = "";
    public Integer subscriptionStatus = 0;
    /**
     * stopAlarm releases these and sets them back to null, so a second call finds nothing to stop.
     */
    public MediaPlayer mediaPlayer = null;
    public Vibrator vibrator = null;
    public String language = "";
    public int autoBidState = 0;
    public final MediaCompletionListener completionListener = new MediaCompletionListener(this, 1);

    /**
     * Stops, resets and releases the player, then nulls the field so the released player is never
     * touched again. The inner try swallows player failures, so the vibrator below is still
     * cancelled.
     */
    public final void stopAlarm() {
        try {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                } catch (Exception ignored) {
                }
            }
            if (vibrator != null) {
                vibrator.cancel();
                vibrator = null;
            }
        } catch (Exception ignored) {
        }
    }
    
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Installs CrashHandler as the process-wide default for every thread, including the
        // request thread started below. Each create replaces the previous default.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Lifts StrictMode thread checks on the main thread, where the session database is opened
        // and read below.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Touches outside the popup window do not finish the activity.
        this.setFinishOnTouchOutside(false);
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
            // A stored "2" selects "en", and any other value, for example "1", selects "in". On
            // Android 13 and later the locale is left unchanged here.
            if (language.equals("2")) tempLanguage = "en";
            else  tempLanguage = "in";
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
        this.setContentView(R.layout.bid_new_order_popup_layout);
        // This read sits outside any try, unlike the language read, so a database exception here
        // propagates out of onCreate.
        dbHelper.openDatabase();
        String[] result = dbHelper.getFields();
        dbHelper.close();
        // getFields is read at index 0 for the driver id and at index 2 for the token. Index 1 is
        // not used here.
        driverId = result[0];
        token = result[2];
        dbHelper.openDatabase();
        this.autoBidState = dbHelper.getAutoBid();
        dbHelper.close();
        this.transactionId = this.getIntent().getStringExtra("id_transaction");
        this.subscriptionStatus = 0;
        RelativeLayout headerView = this.findViewById(R.id.inc_header);
        this.titleText = headerView.findViewById(R.id.TVJudul);
        try {
            // The title string is formatted with the transaction id as its argument. If formatting
            // throws, the layout's own title text stays.
            this.titleText.setText(this.getResources().getString(R.string.PopUpNewOrderTVJudul, this.transactionId));
        } catch (Exception ignored) {
        }
        // INVISIBLE keeps the back button's space, so the header layout does not shift.
        headerView.findViewById(R.id.BTBack).setVisibility(View.INVISIBLE);
        // Listener selectors: 0 is refresh, 1 is reject, 2 is accept and 3 is the loading overlay.
        headerView.findViewById(R.id.BTRefresh).setOnClickListener(new BidPopUpClickListener(this, 0));
        userNameText = this.findViewById(R.id.TVNamaUser);
        ratingText = this.findViewById(R.id.TVRatingUser);
        priceText = this.findViewById(R.id.TVPrice);
        priceBeforeText = this.findViewById(R.id.TVPriceBefore);
        toText = this.findViewById(R.id.TVTo);
        noteText = this.findViewById(R.id.TVUsrNote);
        contentWebView = this.findViewById(R.id.WVKonten);
        contentWebView.setWebViewClient(new HtmlErrorWebClient(this, 1));
        contentWebView.getSettings().setDomStorageEnabled(true);
        contentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        rejectButton = this.findViewById(R.id.BTTolak);
        rejectButton.setOnClickListener(new BidPopUpClickListener(this, 1));
        Button btnTerima = this.findViewById(R.id.BTTerima);
        btnTerima.setOnClickListener(new BidPopUpClickListener(this, 2));
        loadingLayout = this.findViewById(R.id.DialogLoading);
        loadingLayout.setOnClickListener(new BidPopUpClickListener(this, 3));
        try {
            // The overlay is made visible before the background request starts.
            loadingLayout.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
        // Started only after every view field above is assigned. The task receives this activity
        // and selector 3.
        new Thread(new BidRequestTask(this, 3)).start();
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 3));
    }
    
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs before recreate so the recreated popup reads the new id_transaction.
        // stopAlarm runs first so the old instance's sound and vibration end.
        setIntent(intent);
        stopAlarm();
        this.recreate();
    }
    
    @Override
    public final void onDestroy() {
        // The alarm is released before super.onDestroy, and any failure is swallowed so
        // destruction still completes.
        try {
            stopAlarm();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }
}
