// Stand-in for FirebaseUI's activity base (AppCompatBase over HelperActivityBase): the AuthUI handle and fragment switching.
package x3;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;

public abstract class a_2 extends AppCompatActivity {
    public AuthUI m() {
        return new AuthUI(FirebaseAuth.getInstance());
    }

    /** Puts the fragment in the activity's content frame under the tag. */
    public void p(Fragment fragment, String tag, boolean withTransition, boolean addToBackStack) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (withTransition) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.replace(android.R.id.content, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
