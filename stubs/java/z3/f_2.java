// Stand-in for FirebaseUI's EmailLinkFragment: the "check your email" page of email-link sign-in.
package z3;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class f_2 extends Fragment {
    /** The activity that hosts it. */
    public x3.a_2 o;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.o = (x3.a_2) requireActivity();
    }
}
