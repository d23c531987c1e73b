// Stand-in for a library's intent callback: the receiver of an Intent handed over on another thread.
package support;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
