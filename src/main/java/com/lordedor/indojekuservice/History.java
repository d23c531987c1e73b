/*
 * Shows order history in two tabs, each backed by its own ListView (newOrderList,
 * completedOrderList) and its own no-data placeholder. onCreate applies the stored language and
 * reads an id and token from the local session database. It then wires each button to a
 * HistoryClickListener, and with the loading overlay visible it starts two HistoryRequestTask
 * threads. showNewOrderTab switches tab styling and visibility and also sets the initial state.
 * The listeners, request tasks and back-press callback all receive this activity, whose fields are
 * public.
 */
package com.lordedor.indojekuservice;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BackPressedCallback;

import app.crash.CrashHandler;

import androidx.appcompat.app.AppCompatActivity;

import app.handler.HistoryClickListener;
import app.handler.HistoryItem;
import app.handler.HistoryRequestTask;
import app.handler.SessionDatabase;

import app.net.RemoteDataLoader;

import app.order.NewOrderItem;

import java.util.Locale;

public class History extends AppCompatActivity {

    /**
     * Static, so its value is shared by all instances of this activity and outlives any one of
     * them.
     */
    public static long lastBackPressTime;
    public String driverId;
    /**
     * Built while the activity object is being constructed, before onCreate runs, so it receives
     * an activity that has no content view yet.
     */
    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);

    public ListView newOrderList, completedOrderList;
    public NewOrderItem[] newOrders;
    public HistoryItem[] completedOrders;
    public Button newOrderButton, completedOrderButton;
    public RelativeLayout loadingDialog, noDataNewOrder, noDataCompletedOrder;

    public final SessionDatabase dbHelper = new SessionDatabase(this);
    /**
     * Both stay empty strings until onCreate assigns them from the database.
     */
    public String token = "";
    public String languageCode = "";

    /**
     * Shows the new-order list and styles its button as selected, while hiding the completed list
     * and its placeholder. Any exception is swallowed, for example when it is called before the
     * views are looked up.
     */
    public final void showNewOrderTab()
    {
        try {

            newOrderList.setVisibility(View.VISIBLE);
            newOrderButton.setTextColor(Color.parseColor("#333333"));
            newOrderButton.setBackgroundResource(R.mipmap.bg_menu_history_on);

            completedOrderList.setVisibility(View.GONE);
            completedOrderButton.setTextColor(Color.parseColor("#999999"));
            completedOrderButton.setBackgroundResource(R.mipmap.bg_menu_history_off);
            noDataCompletedOrder.setVisibility(View.GONE);

            // A null newOrders shows the placeholder. A non-null array, even an empty one, leaves
            // the placeholder's visibility as it was.
            if(newOrders==null) {
                noDataNewOrder.setVisibility(View.VISIBLE);
            }
        } catch(Exception ignore) {}
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Installed after super.onCreate. It replaces the process-wide default handler for every
        // thread, including the two request threads started at the end of onCreate.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));



        // permitAll removes any StrictMode detection for the main thread, so the database work
        // below is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {

            // Any failure here is ignored, so openDatabase below is still attempted.
            dbHelper.copyDatabaseFromAssets();
        }
        catch(Exception ignored) {}

        try {
            dbHelper.openDatabase();
            String var_id_language = String.valueOf(dbHelper.getLanguage());
            languageCode = var_id_language;
            dbHelper.close();
            String var_lan = "";

            // "2" selects English. Any other value, including the text "null" from a null
            // language, selects Indonesian ("in").
            if(var_id_language.equals("2"))
            {
                var_lan = "en";
            }
            else
            {
                var_lan = "in";
            }

            // The locale is forced through updateConfiguration only below API 33; from API 33 this
            // step is skipped.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

                Locale myLocale = new Locale(var_lan);
                Locale.setDefault(myLocale);
                Configuration config = new Configuration();
                config.setLocale(myLocale);
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            }


        }
        catch(Exception ignored) {}
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        setContentView(R.layout.history_layout);


        // This database access sits outside any try, so a failure here ends onCreate with an
        // exception.
        dbHelper.openDatabase();
        String[] database_fields = dbHelper.getFields();
        dbHelper.close();
        // getFields must return at least three entries. Index 0 is the driver id and index 2 the
        // token.
        driverId = database_fields[0];
        token = database_fields[2];

        RelativeLayout headerLayout = findViewById(R.id.inc_header);
        ImageButton refreshButton = headerLayout.findViewById(R.id.BTRefresh);
        refreshButton.setOnClickListener(new HistoryClickListener(this, 0));

        RelativeLayout menuHistoryLayout = findViewById(R.id.inc_menu_history);
        newOrderButton = menuHistoryLayout.findViewById(R.id.BTNewOrder);
        newOrderButton.setOnClickListener(new HistoryClickListener(this, 1));
        completedOrderButton = menuHistoryLayout.findViewById(R.id.BTCompletedOrder);
        completedOrderButton.setOnClickListener(new HistoryClickListener(this, 2));

        RelativeLayout bottomMenuLayout = findViewById(R.id.inc_menu);
        ImageButton menuHome = bottomMenuLayout.findViewById(R.id.BTouchA);
        menuHome.setOnClickListener(new HistoryClickListener(this, 3));
        ImageButton menuInbox = bottomMenuLayout.findViewById(R.id.BTouchC);
        menuInbox.setOnClickListener(new HistoryClickListener(this, 4));
        ImageButton menuAccount = bottomMenuLayout.findViewById(R.id.BTouchD);
        menuAccount.setOnClickListener(new HistoryClickListener(this, 5));

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int widthPixels = metrics.widthPixels;

            TextView TVB = bottomMenuLayout.findViewById(R.id.TVB);
            android.view.ViewGroup.LayoutParams paramsB = TVB.getLayoutParams();
            // TVB and TVC are each set to a quarter of the screen width. For example, 1080 px
            // gives 270 px.
            paramsB.width = widthPixels / 4;
            TVB.requestLayout();

            TextView TVC = bottomMenuLayout.findViewById(R.id.TVC);
            android.view.ViewGroup.LayoutParams paramsC = TVC.getLayoutParams();
            paramsC.width = widthPixels / 4;
            TVC.requestLayout();

        }
        catch(Exception ignored) {}

        loadingDialog = findViewById(R.id.DialogLoading);
        loadingDialog.setOnClickListener(new HistoryClickListener(this, 6));

        newOrderList = findViewById(R.id.LINewOrder);
        newOrderList.setClickable(true);

        completedOrderList = findViewById(R.id.LICompletedOrder);
        completedOrderList.setClickable(true);

        noDataNewOrder = findViewById(R.id.RLNoDataNewOrder);
        noDataCompletedOrder = findViewById(R.id.RLNoDataCompletedOrder);

        // newOrders has not been assigned yet at this point, so this first call always shows the
        // new-order placeholder.
        showNewOrderTab();

        try {
            loadingDialog.setVisibility(View.VISIBLE);
        }
        catch(Exception ignored) {}

        // Both tasks start right after the overlay is shown and run at the same time, with no set
        // order between them.
        new Thread(new HistoryRequestTask(this, 0)).start();
        new Thread(new HistoryRequestTask(this, 1)).start();

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started, and it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 6));

    }



}
