// Stand-in for a Places SDK internal that zzqq.zzb() hands to the autocomplete fragments and the place details holder; no member of it is called.
package com.google.android.libraries.places.internal;

public final class zzex {
}
