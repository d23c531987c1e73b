// Stand-in for Cloud Messaging's reply continuation (`d`): the reply bundle of a resent request becomes the task's result.
package q5;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public final class d_2 {
    public static final SuccessContinuation<Bundle, Bundle> d = reply -> Tasks.forResult(reply);

    private d_2() {
    }
}
