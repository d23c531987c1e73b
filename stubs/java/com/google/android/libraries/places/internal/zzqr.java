// Stand-in for a Places SDK internal that zzqq.zzd() hands to the autocomplete fragments; no member of it is called.
package com.google.android.libraries.places.internal;

public final class zzqr {
}
