// Stand-in for the FIDO passkey result callback: the task source the service's answer completes.
package passkey;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PasskeyCallback {
    public PasskeyCallback(TaskCompletionSource source) {
    }
}
