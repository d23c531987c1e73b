// Stand-in for the Places SDK's component builder: takes the context (zzc) and the integration (zzb), builds the component (zza). With no Google servers here its client knows no places.
package com.google.android.libraries.places.internal;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;

public final class zzqp {
    public zzqp zzc(Context context) {
        return this;
    }

    public zzqp zzb(zzns integration) {
        return this;
    }

    public zzqq zza() {
        return new zzqq(new PlacesClient(new ArrayList<>()), new zzex(), new zzqr());
    }
}
