// Stand-in for the Blockstore service interface (the binder interface a Blockstore client talks to).
package store;

import android.os.IInterface;

public interface StoreService extends IInterface {
}
