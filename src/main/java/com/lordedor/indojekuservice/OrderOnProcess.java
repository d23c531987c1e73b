/*
 * Screen for one order in progress, identified by the id_transaction extra. onCreate installs a
 * crash handler, relaxes the thread policy and applies the stored language before inflating the
 * layout. It then reads the driver id and token from the session database, wires each button to
 * OrderOnProcessClickListener with its own mode number, and calls loadOrderData, which shows the
 * loading overlay and runs OrderStatusTask on a worker thread. refreshReceiver listens for
 * "DoOrderRefresh" only between onResume and onPause, with receiverRegistered tracking its state.
 * playAlert and stopAlert share alertPlayer and vibrator, and callCustomer works with
 * onRequestPermissionsResult through request code 2.
 */
package com.lordedor.indojekuservice;

import app.net.RemoteDataLoader;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.BackPressedCallback;

import app.notification.NotificationHelper;

import app.ui.DispatchingReceiver;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import theme.ThemeResourceLoader;

import app.handler.OrderDialogClickListener;
import app.handler.OrderOnProcessClickListener;
import app.handler.MediaCompletionListener;
import app.handler.HtmlErrorWebClient;
import app.handler.SessionDatabase;
import app.handler.OrderStatusTask;
import app.handler.AppUtils;

import app.crash.CrashHandler;

public class OrderOnProcess extends AppCompatActivity {

	public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
	public final SessionDatabase dbHelper = new SessionDatabase(this);
	
	/**
	 * All three are set in onCreate: transactionId from the intent, and driverId and token from
	 * fields 0 and 2 of the session row.
	 */
	public String transactionId, driverId, token;
	
	/**
	 * Reset to 0 and "" in onCreate; callCustomer dials whatever phoneNumber holds at the time of
	 * the call.
	 */
	public double latitude, longitude;
	public String phoneNumber;
	
	public RelativeLayout loadingLayout;
	public TextView tvUserName;
	public TextView tvUserRating;
	public TextView tvPrice;
	public TextView tvPriceBefore;
	public TextView tvDestination;
	public TextView tvUserNote;
	public WebView contentWebView;
	public Button finishButton;
	
	/**
	 * True while refreshReceiver is registered; it stops onResume from registering twice and
	 * onPause from unregistering something not registered.
	 */
	public boolean receiverRegistered = false;
	/**
	 * Holds the stored language as a string: "2" selects English and any other value selects
	 * Indonesian.
	 */
	public String languageCode = "";
	/**
	 * Loaded from getAutoBid in onCreate and set back to 0 each time playAlert sounds the alert.
	 */
	public int autoBidState = 0;
	public int status = 0;
	public String orderNote = "";
	
	/**
	 * Owned by playAlert and stopAlert; null whenever no tone is active.
	 */
	public MediaPlayer alertPlayer = null;
	public Vibrator vibrator = null;
	public int retryCount = 0;
	
	//membuka aplikasi SMS
	public final void openSms(String phoneNumber) {
		// First tries ACTION_VIEW with the SMS MIME type and an address extra. If no activity
		// handles it, it falls back to ACTION_SENDTO with the number in the URI, and if that also
		// fails it shows a short toast.
		try {
			Intent smsIntent = new Intent(Intent.ACTION_VIEW);
			smsIntent.setData(Uri.parse("smsto:"));
			smsIntent.setType("vnd.android-dir/mms-sms");
			smsIntent.putExtra("address", phoneNumber);
			startActivity(smsIntent);
		} catch (ActivityNotFoundException e) {
			try	{
				Intent smsSIntent = new Intent(Intent.ACTION_SENDTO);
				// Uri.encode escapes characters such as "+" (it becomes "%2B"), so the number
				// survives inside the smsto: URI.
				smsSIntent.setData(Uri.parse("smsto:" + Uri.encode(phoneNumber)));
				startActivity(smsSIntent);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(this,
					getResources().getString(R.string.ErrSMSFunctionUnavalibale),
					Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	//menampilkan dialog auto bid
	public final void showAutoBidDialog() {
		try	{
			// A single OK button is handled by OrderDialogClickListener mode 1.
			AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
			builder.setMessage(getResources().getString(R.string.OrderOnProcessDialogAutoBid))
					.setPositiveButton("OK", new OrderDialogClickListener(this, 1));
			Dialog dialog = builder.create();
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.show();
		} catch (Exception e) { }
	}
	
	//menampilkan dialog kirim pesan
	public final void showSendMessageDialog() {
		try	{
			AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
			// The list items come from ArrayOpsiKirimPesan, and the tapped index is passed to
			// OrderDialogClickListener mode 0.
			builder.setTitle(getResources().getString(R.string.OrderOnProcessKirimPesanTitle)).setItems(
							getResources().getStringArray(R.array.ArrayOpsiKirimPesan), 
							new OrderDialogClickListener(this, 0));
			Dialog dialog = builder.create();
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.show();
		} catch (Exception e) { }
	}
		
	/**
	 * Created once per activity instance, so onResume and onPause register and unregister the same
	 * object.
	 */
	public final DispatchingReceiver refreshReceiver = new DispatchingReceiver(this, 2);
	
	/**
	 * Attached to every player that playAlert creates.
	 */
	public final MediaCompletionListener completionListener = new MediaCompletionListener(this, 2);
	
	public final void playAlert() {
		try	{
			// The alert only runs on API 29 and above. On older devices nothing sounds, no dialog
			// appears and autoBidState is unchanged.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			    // Stopping first means a repeated call releases the previous player and vibration
			    // instead of leaving them running.
			    stopAlert();
				// MediaPlayer.create returns a player that is already prepared, so start can
				// follow directly; a null result would throw here and be swallowed by the outer
				// catch.
				alertPlayer = MediaPlayer.create(this, R.raw.tone);
		        alertPlayer.start();
		        alertPlayer.setOnCompletionListener(completionListener);
		    	vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		    	//efek getar
		    	if (vibrator != null) {
		    	    // Inside the API 29 block this API 26 check is always true.
		    	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		    	        vibrator.vibrate(NotificationHelper.createVibration());
		    	}
				//menampilkan dialog auto bid
				showAutoBidDialog();
				//menetapkan status
				autoBidState = 0;
			}
		} catch (Exception e) { }	
	}
	
	/**
	 * Stop, reset and release run in that order and then the field is nulled, so the next
	 * playAlert sees no player; with nothing active the method does nothing.
	 */
	public final void stopAlert() {
		try	{
			if (alertPlayer != null) {
            	try {
					alertPlayer.stop();
					alertPlayer.reset();
					alertPlayer.release();
					alertPlayer=null;
            	} catch (Exception e) { }
			}
			if (vibrator != null) {
				vibrator.cancel();
				vibrator = null;
			}
		} catch (Exception e) { }  	
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // Replaces the process-wide default handler for uncaught exceptions on all threads, each
        // time the activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));
        
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			// permitAll removes StrictMode checks on the main thread, which this activity's
			// database reads there rely on.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);  
		}
		
		Context applicationContext = getApplicationContext();
		// Locking the class object serialises this theme setup with any other code that
		// synchronises on ThemeResourceLoader.
		synchronized (ThemeResourceLoader.class) {
			ThemeResourceLoader.setCustomDefaultTheme(applicationContext);
		}

		//memeriksa replikasi database
		try	{
			// The asset copy must come before the reads below; its errors are ignored.
			dbHelper.copyDatabaseFromAssets();
		} catch (Exception e) { }
			
		//mendapatkan status order
		dbHelper.openDatabase();
		autoBidState = dbHelper.getAutoBid();
		dbHelper.close();
		
		//mengambil pengaturan bahasa
		try	{
			dbHelper.openDatabase();
			// For example, a stored 2 becomes "2" and gives "en", while 1 or 0 gives "in".
			languageCode = String.valueOf(dbHelper.getLanguage());
			dbHelper.close();
			String loc = "";
			if (languageCode.equals("2"))
				loc = "en";
			else
				loc = "in";
			//menetapkan default locale
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
				Locale myLocale = new Locale(loc);	
				Locale.setDefault(myLocale);
				Configuration config = new Configuration();
				config.setLocale(myLocale);
				getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
			}
		} catch (Exception e) { }
		// Inflated after the locale is applied, so the layout's texts follow the stored language.
		setContentView(R.layout.order_on_process_layout);
		
		//mengambil nomor transaksi
		transactionId = getIntent().getStringExtra("id_transaction");
		
		//bila nomor transaksi tersedia, maka ...
		if (transactionId != null) {
			// The value "0" means there is no order: the existing Home is brought to the front,
			// this activity finishes and setup stops. With no extra at all, the layout stays
			// unwired and no data is loaded.
			if (transactionId.equals("0")) {
				Intent i = new Intent(this, Home.class);
				i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(i);
				this.finish();
				return;
			}
			
			//mengambil id user/idm
			dbHelper.openDatabase();
			String[] field=dbHelper.getFields();
			dbHelper.close();
			// The same field indices (0 for id, 2 for token) are used by SaldoDriverMutasi.
			driverId = field[0];
			token = field[2];
			
			latitude = 0;
			longitude = 0;
			phoneNumber = "";
		
			//elemen header
			RelativeLayout headerLayout = findViewById(R.id.inc_header);
			// The title string is formatted with the transaction id, so an id of "123" fills the
			// placeholder in OrderOnProcessTVJudul.
			TextView titleView = headerLayout.findViewById(R.id.TVJudul);
			//menetapkan judul
			titleView.setText(getResources().getString(R.string.OrderOnProcessTVJudul, transactionId));	
			//menyembunyikan tombol kembali
			ImageButton ibButton = headerLayout.findViewById(R.id.BTBack);
			// INVISIBLE keeps the button's space in the layout, so the header's other views stay
			// where they are.
			ibButton.setVisibility(View.INVISIBLE);
			//tombol refresh
			ibButton = headerLayout.findViewById(R.id.BTRefresh);
			// Each listener instance carries its mode: 0 refresh, 1 finish, 2 call, 3 message, 4
			// cancel, 5 loading overlay, 6 navigation.
			ibButton.setOnClickListener(new OrderOnProcessClickListener(this, 0));
			
			//elemen di halaman
			this.tvUserName = this.findViewById(R.id.TVNamaUser);
			this.tvUserRating = this.findViewById(R.id.TVRatingUser);
			this.tvPrice = this.findViewById(R.id.TVPrice);
			this.tvPriceBefore = this.findViewById(R.id.TVPriceBefore);
			this.tvDestination = this.findViewById(R.id.TVTo);
			this.tvUserNote = this.findViewById(R.id.TVUsrNote);
    		this.contentWebView = this.findViewById(R.id.WVKonten);
    		this.contentWebView.setWebViewClient(new HtmlErrorWebClient(this, 4));
    		// Software layer rendering is selected on API 11+; older versions get no layer.
    		this.contentWebView.setLayerType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? 
    				View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_NONE, null);
        
    		this.finishButton =  findViewById(R.id.BTSelesai);
    		this.finishButton.setOnClickListener(new OrderOnProcessClickListener(this, 1));

    		//menambahkan fungsi tombol telepon
    		ImageButton imageButton = findViewById(R.id.BTTelp);
    		imageButton.setOnClickListener(new OrderOnProcessClickListener(this, 2));
    		//menambahkan fungsi tombol kirim pesan
    		imageButton =  findViewById(R.id.BTSMS);
    		imageButton.setOnClickListener(new OrderOnProcessClickListener(this, 3));

    		//menambahkan fungsi tombol cancel
    		Button button = findViewById(R.id.IBCancel);
    		button.setOnClickListener(new OrderOnProcessClickListener(this, 4));

    		//dialog loading
    		this.loadingLayout =  findViewById(R.id.DialogLoading);
    		this.loadingLayout.setOnClickListener(new OrderOnProcessClickListener(this, 5));
        
    		//menambahkan fungsi tombol navigasi
    		imageButton =  findViewById(R.id.BTNavTo);
    		imageButton.setOnClickListener(new OrderOnProcessClickListener(this, 6));
    		
    		//mengambil data order
    		this.loadOrderData();

    		// Back presses go to BackPressedCallback mode 10, bound to this activity's lifecycle.
    		getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 10));
		
    		//menyembunyikan keyboard
    		try	{
    			((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).
    					hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    		} catch (Exception e) { }      
		}
	}
	
	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// recreate runs onCreate again with the new intent, so a different id_transaction rebuilds
		// the title and reloads the data.
		recreate();
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		try	{
			if (receiverRegistered) {
				// This pairs with the registration in onResume, so broadcasts are received only
				// while the screen is in the foreground.
				unregisterReceiver(refreshReceiver);
				receiverRegistered = false;
			}
		} catch (Exception e) { }
	}
	
	//menampilkan loading dan mengambil data order
	public final void loadOrderData() {
		try	{
			// The overlay is shown before the worker thread starts; a failure here does not stop
			// the load.
			loadingLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) { }
		// Each call starts a fresh thread running OrderStatusTask mode 3.
		Thread loadThread = new Thread(new OrderStatusTask(this, 3));
		loadThread.start(); 
	}	
	
	@Override
	public final void onResume() {
		super.onResume();
		try	{
		    if (receiverRegistered) return;
		    // API 33+ registration goes through AppUtils.registerReceiverCompat; older versions
		    // use registerReceiver directly.
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		        AppUtils.registerReceiverCompat(this, refreshReceiver, new IntentFilter("DoOrderRefresh"));
		    else
		        registerReceiver(refreshReceiver, new IntentFilter("DoOrderRefresh"));
		    receiverRegistered = true;
		} catch (Exception e) { }
	}

	//melakukan panggilan telepon
	public final void callCustomer() {
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			// Request code 2 must match onRequestPermissionsResult. After a grant, callCustomer runs
			// again and places the call; a denial does nothing.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 2);
		} else {
			try {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
		        // ACTION_CALL dials without a confirmation screen and needs CALL_PHONE, which the
		        // branch above checks.
		        callIntent.setData(Uri.parse("tel:" + phoneNumber));
		        startActivity(callIntent);
			} catch (Exception e) { }
		}		
	}
	
	@Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 with a granted first result continues; other codes or empty results
        // are ignored.
        if (requestCode==2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        	//melakukan panggilan telepon
        	callCustomer();
        }                        
	}
}
