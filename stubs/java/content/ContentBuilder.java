// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat: the builder a ContentInfoCompat is made with.
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentPayload build();

    void setUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
