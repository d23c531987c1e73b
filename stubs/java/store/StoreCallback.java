// Stand-in for a Blockstore result callback stub: the binder the service calls back, carrying the task source to complete.
package store;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

public class StoreCallback extends Binder implements IInterface {
    /**
     * Both arguments are dropped, so nothing here ever completes the source.
     */
    public StoreCallback(int kind, TaskCompletionSource source) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
