// Stand-in for play-services-maps' IGoogleMapDelegate proxy: the calls GoogleMap makes to the map.
package app.util2;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class f_2 extends zza {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public f_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
