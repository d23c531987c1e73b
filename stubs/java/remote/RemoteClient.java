// Stand-in for Play services' telemetry logging client: the client whose service is the client telemetry service.
package remote;

import com.google.android.gms.common.internal.f_2;

public abstract class RemoteClient extends f_2 {
}
