/*
 * Image source backed by a Uri, which ImageLoadRunnable loads through a coroutine.
 */
package places.ui;

import android.net.Uri;

public final class UriImageSource extends ImageSource {
   public final Uri uri;

   public UriImageSource(Uri uri) {
      super();
      this.uri = uri;
   }
}
