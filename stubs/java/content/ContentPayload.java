// Stand-in for androidx.core's ContentInfoCompat (the newer form that wraps a platform ContentInfo).
package content;

import platform.PlatformPayload;

public final class ContentPayload {
    public final PlatformPayload payload;

    public ContentPayload(PlatformPayload payload) {
        this.payload = payload;
    }
}
