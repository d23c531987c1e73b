/*
 * Runs the sign-in screen. onCreate prepares the local session database, applies the stored
 * language, wires the form's views to SignInClickListener instances, and starts a background task
 * and a Firebase Messaging token fetch. Google sign-in tries a Credential Manager request first
 * and falls back to the GoogleSignInOptions intent flow when building or sending that request
 * throws. retryGoogleSignIn lets the credential request go ahead only once fcmToken is non-empty;
 * otherwise it fetches the token again and counts the attempt. State such as fcmToken, fidToken,
 * currentEmail and signUpMode lives in public fields, and every handler created here is
 * constructed with this activity.
 */
package com.lordedor.indojekuservice;

import app.net.RemoteDataLoader;

import app.auth.GoogleSignInHelper;

import android.accounts.Account;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import androidx.fragment.app.BackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AppCompatActivity;

import app.core.MultiAdapter;

import app.crash.CrashHandler;

import app.firebase.AuthCallback;

import app.play.PlayServicesAvailability;
import app.play.PlayServicesVersion;

import app.handler.CancelDialogListener;
import app.handler.SessionDatabase;
import app.handler.SignInCallback;
import app.handler.SignInClickListener;
import app.handler.SignInErrorDialogListener;
import app.handler.SignInMarketClickListener;
import app.handler.SignInRequestTask;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each listener, callback and task built here gets this activity plus an integer selector, so one
 * handler class can serve several buttons or results.
 */
public class SignIn extends AppCompatActivity{

    public EditText usernameField;
    public EditText passwordField;

    /**
     * Counts retryGoogleSignIn calls made while fcmToken is still empty; within this class it is
     * reset only in onCreate.
     */
    public int retryCount;
    public String fcmToken;
    public int passwordVisibility;

    /**
     * Static, so the value is shared by every instance of this activity in the process.
     */
    public static long lastBackPressTime = 0;

    public String username;

    public String password;

    public ImageButton showPasswordButton;

    public final RemoteDataLoader helper = new RemoteDataLoader(SignIn.this, 5);

    public final SessionDatabase dbHelper = new SessionDatabase(SignIn.this);

    /**
     * Holds the stored language as text; onCreate maps "2" to English and any other value to "in".
     */
    public String languageCode = "";

    /**
     * Both start empty and are forwarded unchanged to SignUp by openSignUp.
     */
    public String fidToken = "";
    public String currentEmail = "";

    public RelativeLayout loadingDialog;

    /**
     * retryGoogleSignIn sets this to 0 before each credential request.
     */
    public int signUpMode = 0;

    /**
     * Stays null if FirebaseAuth.getInstance throws in onCreate.
     */
    public FirebaseAuth firebaseAuth;

    /** Runs the credential callbacks of this screen's requests; shut down in onDestroy. */
    public final ExecutorService credentialExecutor = Executors.newSingleThreadExecutor();

    // Passes the token to Firebase Auth
    public static void authenticateWithToken(String idTokenString) {
        try {
            // Tokens of five characters or fewer are ignored. A null argument throws, and the
            // catch below swallows it, so callers get no sign of failure.
            if(!idTokenString.isEmpty() && (idTokenString.length() > 5)) {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                Preconditions.checkNotEmpty(idTokenString);
                // Hands the token, the instance's a and k fields, and an AuthCallback bound to the
                // same instance to e.zza; any outcome is left to that callback.
                firebaseAuth.e.zza(firebaseAuth.a, idTokenString, firebaseAuth.k, new AuthCallback(firebaseAuth));
            }
        } catch (Exception ignore) {}
    }

    /**
     * Returns true only when the check reports SUCCESS. Otherwise it shows the resolution dialog
     * when the error is resolvable, or a long toast, and returns false. onCreate and
     * retryGoogleSignIn use the result to decide whether to fetch the messaging token.
     */
    public final boolean checkPlayServices() {
        PlayServicesAvailability googleApiAvailability = PlayServicesAvailability.instance;
        int resultCode = googleApiAvailability.checkAvailable(this, PlayServicesVersion.VERSION_CODE);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isResolvable(resultCode)) {
                Dialog dialog = googleApiAvailability.getErrorDialog(this, resultCode, 9001, null);
                // A null dialog throws here. This method catches nothing, so the exception goes to
                // the caller.
                Objects.requireNonNull(dialog);
                dialog.show();
            } else {
                Toast.makeText(SignIn.this, getResources().getString(R.string.ErrNoPlayService), Toast.LENGTH_LONG).show();
            }
            return false;
        }

        return true;
    }

    /**
     * OK is handled by SignInMarketClickListener with selector 1. Any failure while building or
     * showing the dialog is dropped, so no dialog appears.
     */
    public final void showUpdateDialog() {
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(SignIn.this, android.R.style.Theme_Holo_Light_Dialog);
            builder.setMessage(getResources().getString(R.string.DialogAppNeedUpdate))
                    .setPositiveButton("OK", new SignInMarketClickListener(SignIn.this, 1));
            Dialog dialog = builder.create();
            // If getWindow returned null this line would throw, and the catch would leave the
            // dialog unshown.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        }catch (Exception ignore){}
    }

    /**
     * Shows errorInfo as the message and also hands it to the positive listener with selector 2;
     * the negative button uses CancelDialogListener 12.
     */
    public final void showReportDialog(String errorInfo) {
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(SignIn.this, android.R.style.Theme_Holo_Light_Dialog);
            builder.setMessage(errorInfo)
                    .setPositiveButton(getResources().getString(R.string.DialogReportPositiveBT), new SignInErrorDialogListener(SignIn.this, errorInfo, 2));
            builder.setNegativeButton(getResources().getString(R.string.DialogReportNegativeBT), new CancelDialogListener(12));
            Dialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        }catch (Exception ignore){}
    }

    /**
     * Displays a fixed string, but errorInfo still travels with the positive button to
     * SignInErrorDialogListener selector 1 without being shown.
     */
    public final void showInvalidFidDialog(String errorInfo) {
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(SignIn.this, android.R.style.Theme_Holo_Light_Dialog);
            builder.setMessage(getResources().getString(R.string.ErrFIDInvalid))
                    .setPositiveButton(getResources().getString(R.string.DialogReportPositiveBT), new SignInErrorDialogListener(SignIn.this, errorInfo, 1));
            builder.setNegativeButton(getResources().getString(R.string.DialogReportNegativeBT), new CancelDialogListener(11));
            Dialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        }catch (Exception ignore){}
    }

    /**
     * The positive button goes to SignInMarketClickListener selector 2 and the negative to
     * CancelDialogListener 13.
     */
    public final void showMessageDialog(String errorInfo) {
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(SignIn.this, android.R.style.Theme_Holo_Light_Dialog);
            builder.setMessage(errorInfo)
                    .setPositiveButton(getResources().getString(R.string.DialogPositiveBT), new SignInMarketClickListener(SignIn.this, 2));
            builder.setNegativeButton(getResources().getString(R.string.DialogNegativeBT), new CancelDialogListener(13));
            Dialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        }catch (Exception ignore){}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installed first, so exceptions thrown during the rest of setup reach CrashHandler. It is
        // the process-wide default, not only this thread's.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(SignIn.this, 1));

        // Lifts all StrictMode thread checks, so disk and network work on the main thread, such as
        // the database calls below, raise no penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {
            // The copy must come before openDatabase. If it fails, the open below may throw, which
            // skips the whole language block.
            dbHelper.copyDatabaseFromAssets();
        }catch (Exception ignore){}

        try{
            firebaseAuth = FirebaseAuth.getInstance();
        }catch (Exception ignore){}

        // One try covers the read and the locale, so any failure leaves the default configuration
        // in place.
        try {
            dbHelper.openDatabase();
            languageCode = String.valueOf(dbHelper.getLanguage());
            dbHelper.close();

            // Example: a stored value of 2 becomes "2" and selects "en"; a stored 1 or the initial
            // "" stays "in".
            String languageStr = "in";
            if(languageCode.equals("2")) {
                languageStr = "en";
            }

            // On API 33 and later this block is skipped, so the stored language is not applied
            // here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Locale locale = new Locale(languageStr);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.setLocale(locale);
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
        }catch (Exception ignore){}
        // Inflated after the locale is applied, so the layout's texts follow the stored language.
        setContentView(R.layout.sign_in_layout);

        // Reset on every creation, so a recreated activity starts with no token and no retry
        // count.
        passwordVisibility = 0;
        retryCount = 0;
        fcmToken = "";

        try {
            Intent intent = getIntent();
            // A missing extra reads as 0 and shows nothing. A value of 1 shows res_message, and
            // its button passes wa_message to selector 0.
            int doneSignUp = intent.getIntExtra("done_sign_up", 0);
            if(doneSignUp == 1) {
                String resMessage = intent.getStringExtra("res_message");
                String waMessage = intent.getStringExtra("wa_message");

                AlertDialog.Builder builder = new AlertDialog.Builder(SignIn.this, android.R.style.Theme_Holo_Light_Dialog);
                builder.setMessage(resMessage);
                builder.setPositiveButton(getResources().getString(R.string.DialogReportPositiveBT), new SignInErrorDialogListener(SignIn.this, waMessage, 0));
                Dialog dialog = builder.create();
                Window window = dialog.getWindow();
                // A null window throws into the catch, so no dialog is shown.
                Objects.requireNonNull(window);
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.show();
            }
        }catch (Exception ignore){}

        usernameField = findViewById(R.id.ETUsername);
        passwordField = findViewById(R.id.ETPassword);

        showPasswordButton = findViewById(R.id.BTShow);
        // Selectors 0 to 4 tell the five clickable views apart inside SignInClickListener.
        showPasswordButton.setOnClickListener(new SignInClickListener(SignIn.this, 0));

        Button signInButton = findViewById(R.id.BTSignIn);
        signInButton.setOnClickListener(new SignInClickListener(SignIn.this, 1));

        TextView forgotPasswordButton = findViewById(R.id.TVForgotPassword);
        forgotPasswordButton.setOnClickListener(new SignInClickListener(SignIn.this, 2));

        Button signUpButton = findViewById(R.id.BTSignUp);
        signUpButton.setOnClickListener(new SignInClickListener(SignIn.this, 3));

        loadingDialog = findViewById(R.id.DialogLoading);
        loadingDialog.setOnClickListener(new SignInClickListener(SignIn.this, 4));

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(SignIn.this, new BackPressedCallback(SignIn.this, 15));

        // When delete_account is 1, only the notice dialog is shown and SignInRequestTask selector
        // 2 is not started.
        if(getIntent().getIntExtra("delete_account", 0) == 1){
            try{
                AlertDialog.Builder builder = new AlertDialog.Builder(SignIn.this, android.R.style.Theme_Holo_Light_Dialog);
                builder.setMessage(getResources().getString(R.string.DialogDeleteAccountOnProcess))
                        .setPositiveButton("OK", new SignInMarketClickListener(SignIn.this, 0));
                Dialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.show();
            }catch (Exception ignore){}
        } else {
            Thread versionCheckThread = new Thread(new SignInRequestTask(SignIn.this, 2));
            versionCheckThread.start();
        }

        // The token is fetched only when Play services are available; otherwise retryGoogleSignIn
        // must try again later.
        if(checkPlayServices()) {
            fetchFcmToken();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so the prompt reappears if the problem is still there; the
        // result is ignored.
        checkPlayServices();
    }

    @Override
    public final void onDestroy() {
        // shutdown accepts no new tasks but lets credential callbacks that are already queued run.
        credentialExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * Registered as a field initializer, that is during construction, which AndroidX requires
     * before the activity reaches STARTED. Results go to SignInCallback selector 1.
     */
    public final ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new SignInCallback(SignIn.this, 1));

    // Fallback used when the Credential Manager request cannot be made
    public final void launchGoogleSignIn() {
        try {
            String clientID = "000000000000-placeholder.apps.googleusercontent.com";
            // Default options extended with the server client id and extra scopes
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.s;
            Preconditions.checkNotNull(defaultOptions);
            // The scopes are copied into a new HashSet, so the edits below never touch the default
            // options' collection.
            HashSet<Scope> scopes = new HashSet<>(defaultOptions.b);
            boolean serverAuthCodeRequested = defaultOptions.e;
            boolean forceCodeForRefreshToken = defaultOptions.f;
            String presetClientId = defaultOptions.o;
            Account account = defaultOptions.c;
            String domain = defaultOptions.p;
            HashMap extensions = GoogleSignInOptions.g(defaultOptions.q);
            String logSessionId = defaultOptions.r;
            Preconditions.checkNotEmpty(clientID);
            // A preset id that differs from clientID throws IllegalArgumentException. The catch
            // below swallows it and no sign-in screen opens.
            Preconditions.checkArgument(presetClientId == null || presetClientId.equals(clientID),
                    "two different server client ids provided");
            // Example: if the defaults hold no scopes, t is added; with w absent, a null account
            // adds u, giving t and u.
            scopes.add(GoogleSignInOptions.t);
            if (scopes.contains(GoogleSignInOptions.w)) {
                Scope scope = GoogleSignInOptions.v;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.u);
            }
            GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                    serverAuthCodeRequested, forceCodeForRefreshToken, clientID, domain, extensions, logSessionId);
            // The intent comes from a client built for this activity with the adjusted options;
            // the result comes back through googleSignInLauncher.
            Intent signInIntent = GoogleSignInHelper.getClient(SignIn.this, gso).getSignInIntent();
            googleSignInLauncher.launch(signInIntent);
        }catch (Exception ignore){}
    }

    /**
     * Tries an SMS view intent to a fixed number, then a SENDTO intent. If neither resolves, it
     * shows a short toast. Other exception types are not caught here.
     */
    public final void openSmsApp(String message) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("smsto:"));
            sendIntent.setType("vnd.android-dir/mms-sms");
            sendIntent.putExtra("address", "+6200000000000");
            sendIntent.putExtra("sms_body", message);
            startActivity(sendIntent);
        }catch (ActivityNotFoundException ane) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                // Uri.encode keeps the leading plus sign intact inside the smsto URI.
                String uriText = "smsto:" + Uri.encode("+6200000000000");
                sendIntent.setData(Uri.parse(uriText));
                sendIntent.putExtra("sms_body", message);
                startActivity(sendIntent);
            }catch (ActivityNotFoundException anfe) {
                Toast.makeText(SignIn.this, getResources().getString(R.string.ErrSMSFunctionUnavalibale), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void openSignUp() {
        try {
            Intent signUpIntent = new Intent(SignIn.this, SignUp.class);
            signUpIntent.putExtra("fid_token", fidToken);
            signUpIntent.putExtra("current_email", currentEmail);
            startActivity(signUpIntent);
            // finish removes this screen from the back stack, so going back from SignUp does not
            // return here.
            finish();
        }catch (Exception ignore){}
    }

    /**
     * Treats the app as present when either of the two package names is installed. Otherwise, or
     * when the link cannot be opened, the message goes to openSmsApp instead.
     */
    public final void shareViaWhatsApp(String message) {
        boolean isWhatsApp = true;
        try {
            getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            try {
                getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException ex) {
                isWhatsApp = false;
            } catch (Exception ee) {
                isWhatsApp = false;
            }
        } catch (Exception e) {
            isWhatsApp = false;
        }

        if (isWhatsApp) {
            String fullMessage = null;
            try {
                fullMessage = "";
                // Example: "a b&c" encodes to "a+b%26c". If encoding throws, the earlier ""
                // assignment keeps the text parameter empty.
                fullMessage = URLEncoder.encode(message, "UTF-8");
            } catch (Exception ignore) {
            }
            try {
                String id = "+6200000000000";
                String url = "https://api.whatsapp.com/send?phone=" + id + "&text=" + fullMessage;
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(sendIntent);
            } catch (ActivityNotFoundException ane) {
                openSmsApp(message);
            }
        } else {
            openSmsApp(message);
        }
    }

    public final void requestCredential() {
        try {
            // The loading overlay is shown before the request starts; this method does not hide
            // it.
            loadingDialog.setVisibility(View.VISIBLE);
            CredentialManager credentialManager = CredentialManager.create(SignIn.this);
            // Not filtering to authorized accounts lets every Google account on the device be
            // offered, not only ones that signed in before.
            GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId("000000000000-placeholder.apps.googleusercontent.com")
                    .build();
            GetCredentialRequest request = new GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build();
            // The screen's single-thread executor runs the MultiAdapter callback off the main
            // thread, so it must post any UI work.
            credentialManager.getCredentialAsync(
                    SignIn.this,
                    request,
                    null,
                    credentialExecutor,
                    new MultiAdapter(SignIn.this, 17));
        }catch (Exception ignore){
            // Any exception while creating or sending the request falls back to the intent-based
            // flow.
            launchGoogleSignIn();
        }
    }

    public final void retryGoogleSignIn() {
        try {
            // fcmToken starts empty in onCreate, and only a non-empty value lets the credential
            // request go ahead.
            if(!fcmToken.isEmpty()) {
                signUpMode = 0;
                requestCredential();
            } else {
                retryCount++;
                if(checkPlayServices()) {
                    fetchFcmToken();
                }
                // Example: with no token, the first and second calls stay silent, and the third
                // and each later call show the long toast.
                if(retryCount > 2) {
                    Toast.makeText(SignIn.this, getResources().getString(R.string.ErrConnectionToServerGoogle), Toast.LENGTH_LONG).show();
                }
            }
        }catch (Exception ignore){}
    }

    public final void fetchFcmToken() {
        try {
            // Completion, whether success or failure, is delivered to SignInCallback selector 2.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new SignInCallback(SignIn.this, 2));
        }catch (Exception ignore){}
    }
}
