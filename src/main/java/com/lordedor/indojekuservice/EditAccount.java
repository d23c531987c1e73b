/*
 * Screen for changing the account password. onCreate loads the driver id and token, applies the
 * stored language, inflates the layout and wires the back, save and loading views. It then shows
 * the loading overlay and asks Credential Manager for a Google ID credential, whose result
 * CredentialResultCallback handles on a single-thread executor. If building or starting that
 * request throws, signInWithGoogle launches the GoogleSignIn intent, and its result reaches
 * EditAccountCallback through signInLauncher. The two dialog helpers show a message with buttons,
 * and the positive-button listener receives the message string.
 */
package com.lordedor.indojekuservice;

import app.net.RemoteDataLoader;

import app.auth.GoogleSignInHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import androidx.fragment.app.BackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.firebase.auth.FirebaseAuth;

import app.crash.CrashHandler;

import credential.CredentialResultCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.handler.CancelDialogListener;
import app.handler.EditAccountCallback;
import app.handler.EditAccountClickListener;
import app.handler.SessionDatabase;
import app.handler.ReportEmailClickListener;

public class EditAccount extends AppCompatActivity {
    public final SessionDatabase dbHelper = new SessionDatabase(this);
    public EditText passwordInput, retypePasswordInput;
    /**
     * fidToken and password are reset to empty strings on every create.
     */
    public String driverId, token, fidToken, password = "";
    public final RemoteDataLoader helper = new RemoteDataLoader(this, 5);
    public RelativeLayout loadingLayout;
    public String language;
    /**
     * Stays null if FirebaseAuth.getInstance throws.
     */
    public FirebaseAuth firebaseAuth;
    /** Runs the credential callback; shut down with the screen in onDestroy. */
    public final ExecutorService credentialExecutor = Executors.newSingleThreadExecutor();
    
    /**
     * Registering in a field initializer meets the rule that registerForActivityResult must be
     * called before the activity starts. Results go to EditAccountCallback with selector 0.
     */
    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditAccountCallback(this, 0));
    
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 1));
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            dbHelper.copyDatabaseFromAssets();
        } catch (Exception ignored) {
        }
        try {
            firebaseAuth = FirebaseAuth.getInstance();
        } catch (Exception ignored) {
        }
        // Read before the language block and outside any try, so a database exception here
        // propagates out of onCreate.
        dbHelper.openDatabase();
        String[] result = dbHelper.getFields();
        dbHelper.close();
        // getFields is read at index 0 for the driver id and at index 2 for the token.
        driverId = result[0];
        token = result[2];
        this.fidToken = "";
        this.password = "";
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
        this.setContentView(R.layout.edit_account_layout);
        RelativeLayout layout = this.findViewById(R.id.inc_header);
        TextView titleText = layout.findViewById(R.id.TVJudul);
        titleText.setText(this.getResources().getString(R.string.ChangePasswordHeaderJudul));
        ImageButton backButton = layout.findViewById(R.id.BTBack);
        backButton.setVisibility(View.VISIBLE);
        // Listener selectors: 0 is back, 1 is save and 2 is the loading overlay.
        backButton.setOnClickListener(new EditAccountClickListener(this, 0));
        passwordInput = this.findViewById(R.id.ETPassword);
        retypePasswordInput = this.findViewById(R.id.ETRetypePassword);
        Button saveChangesBtn = this.findViewById(R.id.BTSaveChangePassword);
        saveChangesBtn.setOnClickListener(new EditAccountClickListener(this, 1));
        loadingLayout = this.findViewById(R.id.DialogLoading);
        loadingLayout.setOnClickListener(new EditAccountClickListener(this, 2));
        // Back presses go to BackPressedCallback with selector 5.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 5));
        // The callback runs on the screen's single-thread executor, not on the main thread.
        try {
            // The overlay is shown before the asynchronous credential request is started.
            loadingLayout.setVisibility(View.VISIBLE);
            CredentialManager credentialManager = CredentialManager.create(this);
            // With filtering by authorized accounts off, the picker can offer any Google account
            // on the device, not only ones used with this app before.
            GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com").build();
            GetCredentialRequest request = new GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption).build();
            // Passes this activity as context, no cancellation signal, the executor and callback
            // selector 11.
            credentialManager.getCredentialAsync(this, request, null,
                    credentialExecutor, new CredentialResultCallback(this, 11));
        } catch (Exception ignored) {
            // Any exception while setting up the request, including creating the manager, falls
            // back to the GoogleSignIn intent.
            signInWithGoogle();
        }
    }
    
    @Override
    public final void onDestroy() {
        // shutdown stops new tasks from being accepted but does not interrupt a callback that is
        // already running.
        credentialExecutor.shutdown();
        super.onDestroy();
    }
    
    public final void signInWithGoogle() {
        try {
            // Copies the fields of GoogleSignInOptions.s into locals, so a new options object can
            // be built from them with the server client id added.
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.s;
            Preconditions.checkNotNull(defaultOptions);
            HashSet scopes = new HashSet<>(defaultOptions.b);
            boolean serverAuthCodeRequested = defaultOptions.e;
            boolean forceCodeForRefreshToken = defaultOptions.f;
            String existingClientId = defaultOptions.o;
            android.accounts.Account account = defaultOptions.c;
            String hostedDomain = defaultOptions.p;
            HashMap extensions = GoogleSignInOptions.g(defaultOptions.q);
            String logSessionId = defaultOptions.r;
            Preconditions.checkNotEmpty("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
            // Throws when a different client id is already set. The outer catch swallows it, and
            // no sign-in screen is launched.
            Preconditions.checkArgument(existingClientId == null || existingClientId.equals("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"),
                    "two different server client ids provided");
            // GoogleSignInOptions.t is always added. GoogleSignInOptions.v is removed only when
            // the set also holds GoogleSignInOptions.w.
            scopes.add(GoogleSignInOptions.t);
            if (scopes.contains(GoogleSignInOptions.w)) {
                Scope scope = GoogleSignInOptions.v;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            // A scope was added above, so the set is never empty here and GoogleSignInOptions.u is
            // always added.
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.u);
            }
            // Builds a client from the rebuilt options and takes its sign-in intent. Any failure
            // up to the launch is swallowed without a sign-in screen.
            Intent signInIntent = GoogleSignInHelper.getClient(this,
                    new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, serverAuthCodeRequested, forceCodeForRefreshToken,
                    "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", hostedDomain, extensions, logSessionId)).getSignInIntent();
            signInLauncher.launch(signInIntent);
        } catch (Exception ignored) {
        }
    }
    
    /**
     * Sets the message, then the positive label and handler, then the negative label and handler.
     */
    public final void showConfirmDialog(String message) {
        try {
            // Uses the Holo light dialog theme. The window background is made transparent after
            // create, once the dialog's window exists.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
            builder.setMessage(message);
            // The message is both shown and handed to the positive listener with selector 0. The
            // negative button uses CancelDialogListener with selector 6.
            builder.setPositiveButton(this.getResources().getString(R.string.DialogReportPositiveBT), new ReportEmailClickListener(this, message, 0));
            builder.setNegativeButton(this.getResources().getString(R.string.DialogReportNegativeBT), new CancelDialogListener(6));
            Dialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception ignored) {
        }
    }
    
    /**
     * Shows the fixed ErrFIDInvalid text instead of the argument. The argument only reaches the
     * positive listener with selector 1, and the negative button uses CancelDialogListener with
     * selector 7.
     */
    public final void showInvalidIdDialog(String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
            builder.setMessage(this.getResources().getString(R.string.ErrFIDInvalid)).setPositiveButton(this.getResources().getString(R.string.DialogReportPositiveBT), new ReportEmailClickListener(this, message, 1)).setNegativeButton(this.getResources().getString(R.string.DialogReportNegativeBT), new CancelDialogListener(7));
            AlertDialog alertDialog = builder.create();
            // The transparent window background is set on the created dialog just before it is
            // shown.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        } catch (Exception ignored) {
        }
    }
}
