/*
 * Launch screen that prepares the local session database and then takes one of two paths: it
 * reports an error passed in the "Error" extra, or it settles the UI language and the notification
 * permission before moving on. onCreate first ensures row 1 of tb_a exists. On the first start
 * (stored language 0), it stores a language taken from the device locale on API 33+, or asks
 * through a dialog on older versions. checkNotificationPermission either starts StartupThread at
 * once or requests the permission with code 1. onRequestPermissionsResult answers that request: a
 * grant leads to openNextScreen, a permanent denial opens the app settings and finishes, and any
 * other denial shows the rationale dialog. openNextScreen chooses SignIn or Home from the first
 * stored field and then finishes this activity.
 */
package com.lordedor.indojekuservice;

import app.net.RemoteDataLoader;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;

import app.util.AppInstance;

import java.net.URLEncoder;
import java.util.Locale;

import m8.a_2;

import p8.d_2;

import app.handler.MainDialogClickListener;
import app.handler.MainCancelListener;
import app.handler.MainUploadTask;
import app.handler.SessionDatabase;

import task.StartupThread;

public class Main extends AppCompatActivity {

	public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
	public final SessionDatabase dbHelper = new SessionDatabase(this);
	/**
	 * Stays null on a normal launch, which selects the language and permission path in onCreate;
	 * otherwise it holds the "Error" extra after UTF-8 URL encoding.
	 */
	public String errorMessage = null;
	
	//menetapkan default locale
	public final void setLocale(String lang) {
		try	{
			// Nothing is changed on API 33 (TIRAMISU) and above, and an empty code is ignored; a
			// code such as "in" becomes the process default and is written into the base context's
			// resources, while any exception leaves the locale as it was.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || lang.equalsIgnoreCase("")) return;
			Locale myLocale = new Locale(lang);	
			Locale.setDefault(myLocale);
			Configuration config = new Configuration();
			config.setLocale(myLocale);
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		} catch (Exception e) { }
	}

	//menampilkan menu utama
	public final void openNextScreen() {
		// The database is opened only around the read and closed again before switching screens.
		dbHelper.openDatabase();
		String[] field=dbHelper.getFields();
		dbHelper.close();
		// A first field of "0" or "" routes to SignIn; any other value counts as a stored session
		// and opens Home with first_start set to 1.
		if (field[0].equals("0") || field[0].isEmpty()) {
			startActivity(new Intent(this, SignIn.class));
		} else {
			Intent i = new Intent(this, Home.class);
			i.putExtra("first_start", 1);
			startActivity(i);
		}
		// Finishing removes this launch screen from the back stack, so Back from SignIn or Home
		// does not return here.
		this.finish();
	}
	
	//mengecek izin notifikasi
	public final void checkNotificationPermission() {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				// From API 33, POST_NOTIFICATIONS is a runtime permission: if granted,
				// StartupThread mode 1 starts now; otherwise request code 1 hands the decision to
				// onRequestPermissionsResult.
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
					new StartupThread(this, 1).start();
				} else {
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
				}
			} else {
				// Below API 33 no runtime grant exists for notifications, so the thread starts
				// directly.
				new StartupThread(this, 1).start();
			}
		} catch (Exception e) {
			// Any failure while checking still starts the thread, so startup is not stuck waiting
			// for a result.
			new StartupThread(this, 1).start();
		}
	}
	
	//menampilkan dialog izin notifikasi
	public final void showNotificationPermissionDialog() {
		try	{
			// Shown only on API 33+; older versions get no dialog. The positive button uses
			// MainDialogClickListener mode 0 and the negative button mode 1.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
				builder.setMessage(getResources().getString(R.string.MainDialogReqPermissionNotification)).setPositiveButton(
						getResources().getString(R.string.DialogPositiveBT), new MainDialogClickListener(
								this, 0));  
				builder.setNegativeButton(getResources().getString(R.string.DialogNegativeBT), new MainDialogClickListener(
								this, 1));
				Dialog dialog = builder.create();
				// The transparent window background leaves only the Holo dialog's own frame
				// visible.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.show();
			}
		} catch (Exception e) { }
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		//melakukan inisialisasi
		try	{
			// Failures anywhere in this setup block are swallowed, so the launch continues without
			// it.
			AppInstance.initializeApp(this);
			d_2 component = (d_2) AppInstance.getInstance().get(d_2.class);
			boolean enabled = component.a.isDataCollectionDefaultEnabled();
			component.l = (a_2) component.a.get(t8.c_2.class);
			component.f.f = enabled;
		} catch (Exception e) { }

		//memeriksa replikasi database
		try	{
			// The asset copy runs before any table access; its errors are ignored.
			dbHelper.copyDatabaseFromAssets();
		} catch (Exception e) { }

		//membuat table database, bila belum tersedia
		try	{
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// CREATE TABLE IF NOT EXISTS and INSERT OR IGNORE make these statements repeatable on
			// every launch: row id 1 is added with '0' in all thirteen text columns only when
			// missing, and existing values are kept.
			db.execSQL("CREATE TABLE IF NOT EXISTS tb_a (id INTEGER PRIMARY KEY, a TEXT, b TEXT, c TEXT, d TEXT, e TEXT, f TEXT, g TEXT, h TEXT, i TEXT, j TEXT, k TEXT, l TEXT, m TEXT)");
			db.execSQL("INSERT OR IGNORE INTO tb_a (id, a, b, c, d, e, f, g, h, i, j, k, l, m) VALUES (1, '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0')");
		} catch (Exception e) { }
		
		//mengambil pesan error
		errorMessage = getIntent().getStringExtra("Error");
		//jika ada pesan error, maka ...
		if (errorMessage != null) {
			try	{
				// UTF-8 URL encoding turns, for example, "bad input" into "bad+input"; if encoding
				// or starting the thread throws, the catch falls back to the notification check.
				errorMessage = URLEncoder.encode(errorMessage, "UTF-8");
				// In this branch onCreate itself neither sets the language nor checks the
				// notification permission.
				Thread uploadThread = new Thread(new MainUploadTask(this, 0));
				uploadThread.start();
			}  catch (Exception e) {
				//periksa izin notifikasi
				checkNotificationPermission();
			}
		} else {
			//memeriksa bahasa
			dbHelper.openDatabase();
			int languageCounter = dbHelper.getLanguage();
			// A stored value of 0 marks the first start; later, 1 maps to "in" and any other value
			// to "en".
			boolean firstStart = (languageCounter == 0);
			dbHelper.close();
			if (firstStart) { //jika pertama kali dijalankan, maka ... 
				try	{ //menetapkan bahasa default
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						// Code "2" is stored unless the device language is "in", Java's code for
						// Indonesian, which stores "1".
						String lang = "2"; //inggris
						try	{
							if (Locale.getDefault().getLanguage().equals("in"))
								lang = "1"; //indonesia
						} catch (Exception e) { }
						dbHelper.openDatabase();
						// The chosen code is stored before the permission check runs.
						dbHelper.setLanguage(lang);
						dbHelper.close();
						//periksa izin notifikasi
						checkNotificationPermission();
					} else {
						//menampilkan dialog bahasa
						AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
						// Below API 33 the user picks from ArrayOpsiLanguage. The choice goes to
						// MainDialogClickListener mode 2 and dismissal to MainCancelListener, and
						// this branch does not call checkNotificationPermission itself.
						builder.setTitle(getResources().getString(R.string.DialogOpsiLanguageTitle)).setItems(
								getResources().getStringArray(R.array.ArrayOpsiLanguage), 
								new MainDialogClickListener(this, 2));
						builder.setOnCancelListener(new MainCancelListener(this));
						Dialog dialog = builder.create();
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						dialog.show();
					}
				} catch (Exception e) { }
			} else { //jika bukan pertama kali dijalankan, maka ...
				String lang;
				// For example, a counter of 1 gives "in" and 2 gives "en"; setLocale then does
				// nothing on API 33+.
				if (languageCounter == 1) //memilih bahasa
					lang = "in";
				else
					lang = "en";
				setLocale(lang);
				//memeriksa fitur notifikasi
				checkNotificationPermission();
			}
		}
	}
	
	@Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the notification request, is handled.
        switch (requestCode) {
        	case 1:{
            	// A grant opens the next screen directly. When the denial is permanent (no
            	// rationale may be shown), a long toast (duration 1) appears, the app details
            	// settings open and the activity finishes; otherwise the rationale dialog is shown
            	// again.
            	try	{
	                //jika izin diterima, maka ...
	                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	                    //menjalankan tampilan berikutnya
	                	openNextScreen();
	                } else { //jika izin ditolak, maka ...
		                //memeriksa penolakan permanen
	                	if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
	                		//menampilkan pesan penolakan izin
	                        Toast.makeText(this, getResources().getString(
	                        		R.string.MainToastPermissionDenied), 1).show();
	                        //membuka pengaturan aplikasi
	                        try	{
	                    		Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
	                    		// A "package" URI with this app's package name makes the settings
	                    		// screen open this app's details page.
	                    		Uri uri = Uri.fromParts("package", this.getPackageName(), null);
	                    		intent.setData(uri);
	                    		startActivity(intent);
	                        } catch (Exception e) { }  
	                        //menutup aplikasi
	                        this.finish();	            
	                	} else {
	                		//memeriksa kemunculan dialog izin
	                		showNotificationPermissionDialog();                	
	                	}
	                }
            	} catch (Exception e) { }
            }
            break;
        }                   
	}
}
