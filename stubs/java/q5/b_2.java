// Stand-in for Cloud Messaging's Rpc: `a` sends a request bundle to Play services' messaging service, which this host does not have.
package q5;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class b_2 {
    public Task<Bundle> a(Bundle data) {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
