// Stand-in for a Blockstore request: the parcelable request sent to the Blockstore service.
package storage;

import android.os.Parcelable;

public abstract class StoreRequest implements Parcelable {
}
