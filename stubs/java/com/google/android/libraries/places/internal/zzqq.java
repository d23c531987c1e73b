// Stand-in for the Places SDK's component: the client (zzc) and the two internals (zzb, zzd) that the widgets share.
package com.google.android.libraries.places.internal;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class zzqq {
    private final PlacesClient client;
    private final zzex config;
    private final zzqr provider;

    public zzqq(PlacesClient client, zzex config, zzqr provider) {
        this.client = client;
        this.config = config;
        this.provider = provider;
    }

    public zzex zzb() {
        return config;
    }

    public PlacesClient zzc() {
        return client;
    }

    public zzqr zzd() {
        return provider;
    }
}
