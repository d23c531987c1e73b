// Stand-in for androidx.core's ContentInfoCompat.Compat31Impl: holds the platform ContentInfo.
package platform;

import android.view.ContentInfo;

public final class PlatformPayload {
    public final ContentInfo contentInfo;

    public PlatformPayload(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }
}
