// Stand-in for androidx.activity's ComponentActivity lifecycle observer: once the activity is created, binds its back dispatcher to the window's back-invoked dispatcher (API 33+).
package activity;

import android.app.Activity;
import android.os.Build;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class DispatchObserver implements GenericLifecycleObserver {
    public final Callback callback;
    public final LifecycleOwner component;

    public DispatchObserver(int kind, Callback callback, LifecycleOwner component) {
        this.callback = callback;
        this.component = component;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33 && component instanceof Activity) {
            callback.setOnBackInvokedDispatcher(((Activity) component).getOnBackInvokedDispatcher());
        }
    }
}
