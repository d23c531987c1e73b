// Stand-in for Play services' TelemetryData: the parcelable telemetry record sent to the client telemetry service.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public abstract class y_2 implements Parcelable {
}
