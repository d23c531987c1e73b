// Stand-in for Play services measurement's analytics front: the trigger URIs waiting to be registered with the platform's attribution API.
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies and clears the URI list under its lock, then registers each URI with MeasurementManager
 * and logs each result, running callbacks on the calling thread.
 */
public final class AnalyticsModule extends MeasurementComponent {
    public final List<Uri> triggerUris = new ArrayList<>();
    public PendingTrigger pendingTrigger;

    public AnalyticsModule(MeasurementRoot root) {
        super(root);
    }

    /** Hands each waiting trigger URI to the platform (ModuleTask kind 4). */
    public void registerTriggers() {
        List<Uri> uris;
        synchronized (triggerUris) {
            uris = new ArrayList<>(triggerUris);
            triggerUris.clear();
        }
        MeasurementManager manager = context().getSystemService(MeasurementManager.class);
        for (Uri uri : uris) {
            try {
                manager.registerTrigger(uri, Runnable::run, new OutcomeReceiver<Object, Exception>() {
                    @Override
                    public void onResult(Object result) {
                        log().verbose.noteValue("Trigger registered", uri);
                    }

                    @Override
                    public void onError(Exception error) {
                        log().warn.noteValue("Trigger registration failed", error);
                    }
                });
            } catch (RuntimeException e) {
                log().warn.noteValue("Trigger registration failed", e);
            }
        }
    }
}
