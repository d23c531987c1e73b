// Stand-in for play-services-maps' IMapFragmentDelegate proxy: the calls SupportMapFragment makes to its map.
package m6;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class g_2 extends zza {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IMapFragmentDelegate";

    public g_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
