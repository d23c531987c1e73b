// Stand-in for play-services-maps' IUiSettingsDelegate proxy.
package m6;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

/**
 * Only passes both arguments to zza.
 */
public final class b_2 extends zza {
    public b_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
