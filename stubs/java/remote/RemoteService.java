// Stand-in for Play services' client telemetry service proxy: the client side of the telemetry service binder.
package remote;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public class RemoteService extends zaa {
    public RemoteService(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
