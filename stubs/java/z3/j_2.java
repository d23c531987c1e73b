// Stand-in for FirebaseUI's TroubleSigningInFragment: help for a user whose sign-in email did not arrive ("extra_email").
package z3;

import androidx.fragment.app.Fragment;

public class j_2 extends Fragment {
}
