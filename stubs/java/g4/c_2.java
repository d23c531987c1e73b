// Stand-in for FirebaseUI's ProviderSignInBase: one provider's sign-in flow.
package g4;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

public abstract class c_2 {
    /** Starts signing in to the provider from the activity. */
    public abstract void e(FirebaseAuth auth, AppCompatActivity activity, String providerId);
}
