// Stand-in for Play services measurement's "app went to background" task (TaskDispatcher task 16): the tracker and the times it happened.
package measurement;

import holders.OwnerRef;

public final class BackgroundTask {
    public OwnerRef ownerRef;
    public long timestampMillis;
    public long elapsedMillis;
}
