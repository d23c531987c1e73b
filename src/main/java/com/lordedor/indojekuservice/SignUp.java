/*
 * Runs the driver sign-up screen. onCreate reads the stored language from the local session
 * database, applies the locale, builds the form, and takes the token and email from the launching
 * intent. It then attaches listener objects to the fields and buttons, each with an integer code,
 * and starts background loads for the branch and driver-type lists. The picker methods show those
 * lists as dialogs once they are loaded, or start the load again while they are still null. Most
 * state is kept in public fields, so the helper classes that receive this activity can read and
 * set it.
 */
package com.lordedor.indojekuservice;

import app.crash.CrashHandler;
import app.handler.CancelDialogListener;
import app.handler.DialogClickListener;
import app.handler.SessionDatabase;
import app.handler.SignUpChoiceListener;
import app.handler.SignUpClickListener;
import app.handler.SignUpFocusListener;
import app.handler.SignUpResultCallback;
import app.handler.SignUpUploadTask;
import app.net.RemoteDataLoader;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;
import java.util.Objects;

public class SignUp extends AppCompatActivity {
    /**
     * Both helpers are built with the activity as their context during field initialisation,
     * before onCreate runs.
     */
    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
    public final SessionDatabase dbHelper = new SessionDatabase(this);
    public EditText nameField;
    public EditText driverTypeField;
    public EditText genderField;
    public EditText passwordField;
    public EditText retypePasswordField;
    public EditText phoneField;
    public EditText addressField;
    public EditText locationField;
    public EditText branchField;
    public CheckBox tosCheckBox;
    public WebView webView;
    public RelativeLayout loadingLayout;
    public String fullName;
    public String password;
    public String genderCode;
    public String email;
    public String retypedPassword;
    public String phone;
    public String address;
    public String latitude;
    public String longitude;
    /**
     * serviceType and branchId start as empty strings rather than null, and onCreate sets branchId
     * to "" again.
     */
    public String serviceType = "";
    /**
     * retypePasswordVisibility is never reset in onCreate and keeps the int default 0, while
     * passwordVisibility is set to 0 explicitly.
     */
    public int retypePasswordVisibility;
    public String branchId = "";
    public ImageButton photoButton;
    public Bitmap photoBitmap = null;
    public ImageButton rotateButton;
    public ImageButton showPasswordButton;
    public ImageButton showRetypePasswordButton;
    public int branchCount = 0;
    public int passwordVisibility;
    public String[] branchIds;
    /**
     * A null options array makes showBranchDialog and showDriverTypeDialog start a reload instead
     * of showing a dialog, so null here means "not loaded".
     */
    public String[] branchOptions = null;
    public String[] genderOptions;
    public String[] driverTypeIds;
    public String[] driverTypeOptions = null;
    public String languageCode = "";
    public String fidToken = "";
    public String currentEmail = "";

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires. Results go to SignUpResultCallback with code 0.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new SignUpResultCallback(this, 0)
    );

    /**
     * Same registration with its own SignUpResultCallback instance, built with code 1 instead of
     * the image picker's 0.
     */
    public final ActivityResultLauncher<Intent> locationLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new SignUpResultCallback(this, 1)
    );

    /**
     * Shows msg with two buttons, and the positive listener receives msg itself along with code 3.
     * Any failure, including a null window, is swallowed and no dialog appears.
     */
    public final void showMessageDialog(String msg) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
            builder.setMessage(msg).setPositiveButton(
                getResources().getString(R.string.DialogReportPositiveBT), 
                new DialogClickListener(this, msg, 3)
            );
            builder.setNegativeButton(
                getResources().getString(R.string.DialogReportNegativeBT), 
                new CancelDialogListener(14)
            );
            Dialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {}
    }

    /**
     * Shows the branch list from branchOptions, and SignUpChoiceListener code 2 handles the
     * choice. While the list is still null, this call starts SignUpUploadTask code 2 on a new
     * thread and shows nothing.
     */
    public final void showBranchDialog() {
        try {
            if (this.branchOptions == null) {
                // Options not loaded yet: fetch them in the background
                this.branchOptions = this.branchIds = null;
                new Thread(new SignUpUploadTask(this, 2)).start();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                    this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar
                );
                builder.setTitle(getResources().getString(R.string.SignUpPilihCabangTitle));
                builder.setItems(this.branchOptions, new SignUpChoiceListener(this, 2));
                Dialog dialog = builder.create();
                // requireNonNull turns a missing window into an exception that the catch below
                // swallows, so no dialog is shown.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        } catch (Exception e) {}
    }

    /**
     * Unlike the other pickers, the gender list comes from a string array resource loaded in
     * onCreate, so it needs no background load. Choices go to SignUpChoiceListener code 0.
     */
    public final void showGenderDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar
            );
            builder.setTitle(getResources().getString(R.string.SignUpPilihGenderTitle));
            builder.setItems(this.genderOptions, new SignUpChoiceListener(this, 0));
            Dialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {}
    }

    /**
     * Follows the same load-or-show pattern as showBranchDialog, but for driver types: task code 0
     * when driverTypeOptions is null, otherwise a dialog with SignUpChoiceListener code 1.
     */
    public final void showDriverTypeDialog() {
        try {
            if (this.driverTypeOptions == null) {
                // Options not loaded yet: fetch them in the background
                this.driverTypeOptions = this.driverTypeIds = null;
                new Thread(new SignUpUploadTask(this, 0)).start();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                    this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar
                );
                builder.setTitle(getResources().getString(R.string.SignUpPilihTipeDriverTitle));
                builder.setItems(this.driverTypeOptions, new SignUpChoiceListener(this, 1));
                Dialog dialog = builder.create();
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        } catch (Exception e) {}
    }

    /**
     * Fills a 200x200 square. The larger scale factor makes the short side exactly 200 and the
     * long side overflow, and the offsets centre the image so the overflow is clipped evenly. For
     * 400x300, scale = max(0.5, 0.667) = 0.667, giving 266.7x200 drawn at left = -33.3 and top =
     * 0, so about 33 pixels are cut from each side.
     */
    public final void setPhotoBitmap(Bitmap bitmap) {
        // Scale and center-crop the photo to 200x200
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scale = Math.max(200.0f / width, 200.0f / height);
            float scaledWidth = width * scale;
            float scaledHeight = height * scale;
            float left = (200 - scaledWidth) / 2.0f;
            float top = (200 - scaledHeight) / 2.0f;
            RectF destRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
            Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            new Canvas(cropped).drawBitmap(bitmap, null, destRect, null);
            bitmap = cropped;
        } catch (Exception e) {}

        // If scaling failed, for example on a null bitmap, the input is stored as it is. A null
        // input clears the button image and leaves the rotate button's visibility unchanged.
        try {
            this.photoBitmap = bitmap;
            this.photoButton.setImageBitmap(bitmap);
            if (this.photoBitmap != null) {
                this.rotateButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any other setup, this handler serves every thread without its own handler,
        // including the loader threads started below.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));
        // permitAll lifts the StrictMode checks on the main thread, so disk or network work done
        // there is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {
            // A failed copy is ignored, and openDatabase below is still attempted.
            dbHelper.copyDatabaseFromAssets();
        } catch (Exception e) {}

        try {
            dbHelper.openDatabase();
            // If opening or reading fails, languageCode stays "", no locale is applied, and the
            // Indonesian agreement text is used below.
            this.languageCode = String.valueOf(dbHelper.getLanguage());
            dbHelper.close();
            // "2" selects English, anything else Indonesian
            String language = this.languageCode.equals("2") ? "en" : "in";
            // On API 33 and later the locale override is skipped, and the resource configuration
            // is left as the system provides it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Locale locale = new Locale(language);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                getBaseContext().getResources().updateConfiguration(
                    config, getBaseContext().getResources().getDisplayMetrics()
                );
            }
        } catch (Exception e) {}
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        setContentView(R.layout.sign_up_layout);

        Intent intent = getIntent();
        // currentEmail may be null and is copied as given into email and the email field. An empty
        // token is treated the same as a missing one.
        this.fidToken = intent.getStringExtra("fid_token");
        this.currentEmail = intent.getStringExtra("current_email");
        if (this.fidToken == null || this.fidToken.isEmpty()) {
            startActivity(new Intent(this, SignIn.class));
            // finish() does not return from onCreate, so the rest of the setup below still runs on
            // the finishing activity.
            finish();
        }

        this.photoBitmap = null;
        this.fullName = "";
        this.password = "";
        this.genderCode = "";
        this.email = this.currentEmail;
        this.retypedPassword = "";
        this.phone = "";
        this.address = "";
        this.latitude = "";
        this.longitude = "";
        this.branchId = "";
        this.passwordVisibility = 0;
        this.branchCount = 0;
        this.genderOptions = getResources().getStringArray(R.array.ArrayOpsiGender);

        this.photoButton = findViewById(R.id.IBFotoDriver);
        // SignUpClickListener codes 0 through 10 and SignUpFocusListener codes 0 through 3 are
        // each given to exactly one view in this method.
        this.photoButton.setOnClickListener(new SignUpClickListener(this, 0));

        this.rotateButton = findViewById(R.id.IBRotate);
        this.rotateButton.setOnClickListener(new SignUpClickListener(this, 8));

        this.nameField = findViewById(R.id.ETName);
        this.driverTypeField = findViewById(R.id.ETTipeDriver);
        this.driverTypeField.setOnClickListener(new SignUpClickListener(this, 9));
        this.driverTypeField.setOnFocusChangeListener(new SignUpFocusListener(this, 3));

        this.genderField = findViewById(R.id.ETJenisKelamin);
        this.genderField.setOnClickListener(new SignUpClickListener(this, 10));
        this.genderField.setOnFocusChangeListener(new SignUpFocusListener(this, 0));

        ((EditText) findViewById(R.id.ETEmail)).setText(this.currentEmail);
        this.passwordField = findViewById(R.id.ETPassword);
        this.showPasswordButton = findViewById(R.id.BTShowPassword);
        this.showPasswordButton.setOnClickListener(new SignUpClickListener(this, 1));

        this.retypePasswordField = findViewById(R.id.ETRetypePassword);
        this.showRetypePasswordButton = findViewById(R.id.BTShowRetypePassword);
        this.showRetypePasswordButton.setOnClickListener(new SignUpClickListener(this, 2));

        this.phoneField = findViewById(R.id.ETPhone);
        this.addressField = findViewById(R.id.ETAddress);

        this.locationField = findViewById(R.id.ETLocation);
        this.locationField.setOnClickListener(new SignUpClickListener(this, 3));
        this.locationField.setOnFocusChangeListener(new SignUpFocusListener(this, 1));

        this.branchField = findViewById(R.id.ETCabang);
        this.branchField.setOnClickListener(new SignUpClickListener(this, 4));
        this.branchField.setOnFocusChangeListener(new SignUpFocusListener(this, 2));

        this.tosCheckBox = findViewById(R.id.CBTos);
        TextView tosTextView = findViewById(R.id.TVTos);

        SpannableString spannableString = new SpannableString(
            "Saya setuju dengan Kebijakan Privasi dan Syarat & Ketentuan"
        );

        if (languageCode.equals("2")) {
            spannableString = new SpannableString(
                "I accept the Privacy Policy and Terms & Conditions"
            );

            try {
                spannableString.setSpan(
                    new ForegroundColorSpan(Color.BLACK), 0, 12, 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannableString.setSpan(
                    new ForegroundColorSpan(Color.BLUE), 13, 27, 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD), 13, 27, 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannableString.setSpan(
                    new ForegroundColorSpan(Color.BLACK), 28, 31, 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannableString.setSpan(
                    new ForegroundColorSpan(Color.BLUE), 32, 50, 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD), 32, 50, 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

            } catch (Exception e) {}

        } else {
            try {
                // In the Indonesian text, 0..18 is "Saya setuju dengan", 19..36 is "Kebijakan
                // Privasi", 37..40 is "dan" and 41..59 is "Syarat & Ketentuan".
                spannableString.setSpan(
                    new ForegroundColorSpan(Color.BLACK), 0, 18, 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannableString.setSpan(
                    new ForegroundColorSpan(Color.BLUE), 19, 36, 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD), 19, 36, 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannableString.setSpan(
                    new ForegroundColorSpan(Color.BLACK), 37, 40, 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannableString.setSpan(
                    new ForegroundColorSpan(Color.BLUE), 41, 59, 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD), 41, 59, 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

            } catch (Exception e) {}
        }

        // The click target is the whole text view, not just the highlighted phrases, and code 5
        // handles it.
        tosTextView.setText(spannableString);
        tosTextView.setOnClickListener(new SignUpClickListener(this, 5));

        findViewById(R.id.BTSignUp).setOnClickListener(
            new SignUpClickListener(this, 6)
        );

        this.loadingLayout = findViewById(R.id.DialogLoading);
        // The loading overlay gets its own click listener, code 7, so taps on it are handled
        // rather than passing to the form beneath.
        this.loadingLayout.setOnClickListener(new SignUpClickListener(this, 7));
        // genderCode is set by hand to match the first entry of ArrayOpsiGender. Reordering that
        // array requires changing "L" too.
        this.genderField.setText(genderOptions[0]);
        this.genderCode = "L";

        // Both lists are requested as soon as the form is built, so they may already be loaded
        // when the user first opens either picker.
        try {
            this.branchOptions = this.branchIds = null;
            new Thread(new SignUpUploadTask(this, 2)).start();
        } catch (Exception e) {}

        try {
            this.driverTypeOptions = this.driverTypeIds = null;
            new Thread(new SignUpUploadTask(this, 0)).start();
        } catch (Exception e) {}

        // Back presses go to BackPressedCallback code 16, which is bound to this activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(
            this, 
            new BackPressedCallback(this, 16)
        );
    }

    @Override
    public final void onRequestPermissionsResult(
        int requestCode, String[] permissions, int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 3 with a granted first result opens the gallery picker. A denial, or
        // an empty result from an interrupted request, does nothing.
        if (requestCode == 3 && grantResults.length > 0 && 
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            Intent intent = new Intent("android.intent.action.PICK", 
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            this.pickImageLauncher.launch(intent);
        }
    }

    /**
     * Opens an SMS composer to a fixed number with msg prefilled. The first intent passes the
     * number as an "address" extra with the SMS type. If no app handles it, the SENDTO fallback is
     * tried, and if that also finds no handler, a short error toast is shown.
     */
    public final void contactBySms(String msg) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("smsto:"));
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("address", "+6281200000000");
            intent.putExtra("sms_body", msg);
            startActivity(intent);

        } catch(ActivityNotFoundException e) {
            try {
                // The fallback carries the number in the URI and the same message body. Only
                // ActivityNotFoundException is caught here; any other exception propagates.
                Intent intent = new Intent(Intent.ACTION_SENDTO, 
                    Uri.parse("smsto:"+Uri.encode("+6281200000000")));
                intent.putExtra("sms_body", msg);
                startActivity(intent);

            } catch(ActivityNotFoundException ex) {
                Toast.makeText(this, 
                    getResources().getString(R.string.ErrSMSFunctionUnavalibale),
                    Toast.LENGTH_SHORT).show();
            }
        }
    }
}
