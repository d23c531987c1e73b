// Stand-in for appcompat's AppCompatDelegateImpl.AutoNightModeManager: the broadcasts that can change the night mode (its filter), the mode they give, and the reaction to a change.
package observers;

import android.content.IntentFilter;

public abstract class BroadcastStateObserver {
    public BroadcastStateObserver(Object owner) {
    }

    public abstract IntentFilter createIntentFilter();

    /** 2 for night, 1 for day. */
    public abstract int computeState();

    public abstract void onStateChanged();
}
