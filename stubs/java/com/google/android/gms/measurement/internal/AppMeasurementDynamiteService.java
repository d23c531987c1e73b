// Stand-in for measurement's AppMeasurementDynamiteService: the measurement app it runs (`a`).
package com.google.android.gms.measurement.internal;

import q6.q1_2;

public class AppMeasurementDynamiteService {
    public q1_2 a;
}
