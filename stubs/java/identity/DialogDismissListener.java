// Stand-in for the Identity Credentials result callback (kind 0): the binder the service answers on, for the task source (not the app's DialogDismissListener).
package identity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DialogDismissListener extends Binder implements IInterface {
    /**
     * Both arguments are dropped, so no answer ever completes the task source, as the real
     * callback does.
     */
    public DialogDismissListener(int kind, TaskCompletionSource source) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
