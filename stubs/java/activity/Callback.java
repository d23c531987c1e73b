// Stand-in for androidx.activity's OnBackPressedDispatcher, the part newer than activity 1.2.4: the window's back-invoked dispatcher it is bound to.
package activity;

import android.window.OnBackInvokedDispatcher;

public class Callback {
    /**
     * The body is empty here, whereas androidx.activity keeps this dispatcher and registers its
     * back callbacks with it.
     */
    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
    }
}
