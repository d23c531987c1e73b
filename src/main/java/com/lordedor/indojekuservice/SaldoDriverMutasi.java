/*
 * Balance and transaction history screen for the signed-in driver. onCreate reads the driver id,
 * token and name from the session row and applies the stored language before inflating the layout.
 * It wires the header, withdraw, top-up and loading views to SaldoMutasiClickListener modes 0 to
 * 4, then starts MutasiRequestTask modes 0 and 1 on separate threads while the loading overlay
 * shows. Its public fields are left open to the listeners and tasks that receive this activity.
 * sendWhatsAppMessage and openSmsWithText send a prepared text to one fixed number, trying a
 * messaging app first and SMS as the fallback.
 */
package com.lordedor.indojekuservice;

import app.net.RemoteDataLoader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.BackPressedCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.net.URLEncoder;
import java.util.Locale;

import app.handler.SaldoMutasiClickListener;
import app.handler.MutasiRequestTask;
import app.handler.MutasiItem;
import app.handler.SessionDatabase;

import app.crash.CrashHandler;

public class SaldoDriverMutasi extends AppCompatActivity {

	public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
	public final SessionDatabase dbHelper = new SessionDatabase(this);
	public String driverId, driverName, token;

	public String languageCode;
	/**
	 * Null until it is assigned.
	 */
	public MutasiItem[] mutations = null;
	public TextView walletView;
	public ListView mutationList;

	public RelativeLayout loadingLayout;
	public WebView contentWebView;
	
	//menetapkan default locale
	public final void setLocale(String lang) {
		try	{
			// Does nothing on API 33+ or for an empty code; otherwise it sets the default locale
			// and updates the base context's resources.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || lang.equalsIgnoreCase("")) return;
			Locale myLocale = new Locale(lang);	
			Locale.setDefault(myLocale);
			Configuration config = new Configuration();
			config.setLocale(myLocale);
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		} catch (Exception e) { }
	}

	//mengirim pesan via SMS
	public final void openSmsWithText(String messageText) {
		try {
			// ACTION_VIEW is tried first with the fixed address and the text as sms_body; if no
			// activity handles it, ACTION_SENDTO with the encoded number follows, and then a short
			// toast.
			Intent smsIntent = new Intent(Intent.ACTION_VIEW);
			smsIntent.setData(Uri.parse("smsto:"));
			smsIntent.setType("vnd.android-dir/mms-sms");
			smsIntent.putExtra("address", "+620000000000");
			smsIntent.putExtra("sms_body",messageText);
			startActivity(smsIntent);
		} catch (ActivityNotFoundException e) {
			try	{
				Intent smsSIntent = new Intent(Intent.ACTION_SENDTO);
				smsSIntent.setData(Uri.parse("smsto:" + Uri.encode("+620000000000")));
				smsSIntent.putExtra("sms_body",messageText);
				startActivity(smsSIntent);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(this,
					getResources().getString(R.string.ErrSMSFunctionUnavalibale),
					Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	//mengirim pesan via WhatsApp, atau SMS bila WhatsApp tidak tersedia
	public final void sendWhatsAppMessage(String messageText) {
		boolean installed = false;
		try {
			try {
				// The second package name is checked only when the first is missing; installed
				// becomes true if either one is found.
				getPackageManager().getPackageInfo("com.whatsapp",PackageManager.GET_ACTIVITIES);
				installed = true;
			} catch (PackageManager.NameNotFoundException e) {
				try	{
					getPackageManager().getPackageInfo("com.whatsapp.w4b",PackageManager.GET_ACTIVITIES);
					installed = true;
				} catch (PackageManager.NameNotFoundException ex) { }
			}
		} catch (Exception e) { }
		if (!installed) {
			//mengirim SMS
			openSmsWithText(messageText);
		} else {
			//mengubah karakter
			String encodedText;
			try	{
				// Spaces become "+", so "top up" becomes "top+up"; if encoding fails the text is
				// sent empty and the link still opens.
				encodedText = URLEncoder.encode(messageText,"UTF-8");
			} catch (Exception e) {
				//kosongkan pesan
				encodedText = "";
			}
			//mengirim pesan via WhatsApp
			try	{
				// The link carries the fixed phone number and the encoded text; if no activity can
				// open it, the message goes out by SMS instead.
				String url = "https://api.whatsapp.com/send?phone="+"+620000000000"+"&text="+encodedText;
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(i); 
			} catch (ActivityNotFoundException e) {
				openSmsWithText(messageText);
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Replaces the process-wide default uncaught-exception handler each time this screen is
        // created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));

		//memeriksa replikasi database
		try	{
			dbHelper.copyDatabaseFromAssets();
		} catch (Exception e) { }
		
		//mengambil dafta field
        dbHelper.openDatabase();
		// Index 0 gives the driver id, 2 the token and 3 the display name.
		String[] field=dbHelper.getFields();
		dbHelper.close();
		
		//mengambil id user/idm
		driverId = field[0];
		token = field[2];
		//mengambil nama user
		driverName = field[3];
		
		//mengambil pengaturan bahasa
		dbHelper.openDatabase();
		// "2" selects "en"; any other stored value selects "in".
		languageCode = String.valueOf(dbHelper.getLanguage());
		dbHelper.close();
		//menetapkan default locale
		if (languageCode.equals("2"))
			this.setLocale("en");
		else
			this.setLocale("in");
		//inflated after the locale is applied, so the layout's texts follow the stored language.
		setContentView(R.layout.saldo_driver_mutasi_layout);
		
		//elemen header
		RelativeLayout headerLayout = findViewById(R.id.inc_header);
		TextView titleView = headerLayout.findViewById(R.id.TVJudul);
		// Selection is what lets a marquee title scroll, when the layout enables marquee.
		titleView.setSelected(true);
		//menetapkan judul
		titleView.setText(getResources().getString(R.string.SaldoDriverMutasiJudul));
		//menambahkan fungsi ke tombol kembali
		ImageButton ibButton = headerLayout.findViewById(R.id.BTBack);
        ibButton.setVisibility(View.VISIBLE);
        // The listener modes are 0 back, 1 refresh, 2 withdraw, 3 top-up and 4 loading overlay.
        ibButton.setOnClickListener(new SaldoMutasiClickListener(this, 0));
		//menambahkan fungsi ke tombol refresh
		ibButton = headerLayout.findViewById(R.id.BTRefresh);
        ibButton.setVisibility(View.VISIBLE);
        ibButton.setOnClickListener(new SaldoMutasiClickListener(this, 1));
        
		//nama
		TextView mTVNama = findViewById(R.id.TVNama);
        mTVNama.setText(driverName);
        //wallet
        walletView = findViewById(R.id.TVWallet);
        //menambahkan fungsi ke tombol withdraw
        TextView withdrawText = findViewById(R.id.TVWithdraw);
        withdrawText.setOnClickListener(new SaldoMutasiClickListener(this, 2));
        //menambahkan fungsi ke text topup
        TextView topUpText = findViewById(R.id.TVTopUp);
        topUpText.setOnClickListener(new SaldoMutasiClickListener(this, 3));
        //list mutasi
        this.mutationList = findViewById(R.id.LIMutasi);
        this.mutationList.setClickable(true);
        //lapisan loading
        this.loadingLayout =  findViewById(R.id.DialogLoading);
        this.loadingLayout.setOnClickListener(new SaldoMutasiClickListener(this, 4));
        
    	// mengambil data
		new Thread(new MutasiRequestTask(this, 0)).start();
		
		//mengambil data di mutasi
        try	{
              // Task mode 0 starts before the overlay is shown and mode 1 after; the two threads
              // run with no ordering between them.
              this.loadingLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) { }
        //membuat update thread
    	new Thread(new MutasiRequestTask(this, 1)).start(); 
  
    	// Back presses go to BackPressedCallback mode 11, bound to this activity's lifecycle.
    	getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 11));		
	}
	
}
