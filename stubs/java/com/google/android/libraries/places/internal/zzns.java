// Stand-in for the Places SDK's list of integrations that a component is built for.
package com.google.android.libraries.places.internal;

public enum zzns {
    PLACES_UI_KIT
}
