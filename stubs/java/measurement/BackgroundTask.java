// Stand-in for Play services measurement's "app went to background" task (TaskDispatcher task 16): the tracker and the times it happened.
package measurement;

import holders.OwnerRef;

public final class BackgroundTask {
    public final OwnerRef ownerRef;
    public final long timestampMillis;
    public final long elapsedMillis;

    public BackgroundTask(OwnerRef ownerRef, long timestampMillis, long elapsedMillis) {
        this.ownerRef = ownerRef;
        this.timestampMillis = timestampMillis;
        this.elapsedMillis = elapsedMillis;
    }
}
