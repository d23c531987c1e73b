// Stand-in for play-services-maps' RuntimeRemoteException; j is the minifier's shared "wrap and throw" helper.
package g2;

import android.os.RemoteException;

public final class s_2 extends RuntimeException {
    public s_2(RemoteException cause) {
        super(cause);
    }

    public static void j(RemoteException e) {
        throw new s_2(e);
    }
}
