// Stand-in for the Places SDK's crash reporter: its reports go to Google's servers, which aren't here, so nothing is sent.
package com.google.android.libraries.places.internal;

public final class zznv {
    private zznv() {
    }

    public static void zzb(Throwable error) {
    }
}
