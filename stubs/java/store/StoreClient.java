// Stand-in for the Blockstore client: the Play services client whose service is the Blockstore service.
package store;

import com.google.android.gms.common.internal.f_2;

public abstract class StoreClient extends f_2 {
}
