/*
 * Holds one AttributionSource, set once at construction, in a final field.
 */
package app.net;

import android.content.AttributionSource;

public final class AttributionSourceHolder {

    public final AttributionSource source;

    public AttributionSourceHolder(AttributionSource attributionSource) {
        this.source = attributionSource;
    }
}
