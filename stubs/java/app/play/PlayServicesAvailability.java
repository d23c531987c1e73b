// Stand-in for Play services' GoogleApiAvailability: the services stand in here (stubs/), so they are always available.
package app.play;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public final class PlayServicesAvailability {
    public static final PlayServicesAvailability instance = new PlayServicesAvailability();

    /** isGooglePlayServicesAvailable: 0 (ConnectionResult.SUCCESS). */
    public int checkAvailable(Context context, int minimumVersion) {
        // Context and minimumVersion are ignored and 0 always comes back, while
        // GoogleApiAvailability checks the installed services against the version asked for.
        return 0;
    }

    /** isUserResolvableError: none of the codes here can be resolved by the user. */
    public boolean isResolvable(int errorCode) {
        return false;
    }

    /** getErrorDialog: no dialog, as no error is resolvable. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancel) {
        return null;
    }
}
