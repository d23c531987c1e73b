/*
 * Updates a place image view from an ImageSource, using the views, theme and coroutine scope held
 * by a PlaceImageHolder. Each run first hides the failure indicator. Only when both flags are true
 * does it show the image and its container, then act on the source's concrete type: a Uri source
 * starts a coroutine in the holder's scope, a loading source shows a themed loading background, a
 * placeholder shows an orientation-specific drawable, and a failed source defers to the holder's
 * failure display.
 */
package places.ui;

import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

import com.lordedor.indojekuservice.R;

import d1.s_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImageLoadRunnable implements Runnable {
   public final PlaceImageHolder holder;
   public final boolean imageEnabled;
   public final boolean imageAvailable;
   public final ImageSource imageSource;

   public ImageLoadRunnable(PlaceImageHolder holder, boolean imageEnabled, boolean imageAvailable, ImageSource imageSource) {
      this.holder = holder;
      this.imageEnabled = imageEnabled;
      this.imageAvailable = imageAvailable;
      this.imageSource = imageSource;
   }

   @Override
   public final void run() {
      PlaceImageHolder holder = this.holder;
      View root = holder.root;
      int themeResId = holder.themeResId;
      // Cleared on every run so an earlier failure does not linger; when either flag is false
      // nothing else changes, and the image views keep whatever visibility they had.
      root.findViewById(R.id.image_loading_failure).setVisibility(View.GONE);
      if (this.imageEnabled && this.imageAvailable) {
         ImageView imageView = (ImageView)root.findViewById(R.id.place_image);
         View imageContainer = root.findViewById(R.id.place_image_container);
         imageView.setVisibility(View.VISIBLE);
         imageContainer.setVisibility(View.VISIBLE);
         ImageSource source = this.imageSource;
         if (source instanceof UriImageSource) {
            BuildersKt.launch(holder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new s_2(holder, source, imageView, null, 5));
         } else if (source instanceof LoadingImageSource) {
            holder.hideLightboxHint();
            // Wrapping the context with themeResId makes theme attributes in the drawable resolve
            // against the holder's theme rather than the view's own.
            Drawable loadingDrawable = root.getContext().getResources().getDrawable(R.drawable.place_details_image_loading_background, (new ContextThemeWrapper(root.getContext(), themeResId)).getTheme());
            imageView.setImageDrawable(loadingDrawable);
         } else if (source instanceof PlaceholderImageSource) {
            int placeholderRes;
            if (holder.orientation == a7.g_2.HORIZONTAL) {
               placeholderRes = R.drawable.place_details_placeholder_horizontal;
            } else {
               placeholderRes = R.drawable.place_details_placeholder_vertical;
            }

            Drawable placeholderDrawable = root.getContext().getResources().getDrawable(placeholderRes, (new ContextThemeWrapper(root.getContext(), themeResId)).getTheme());
            imageView.setImageDrawable(placeholderDrawable);
         } else if (source instanceof FailedImageSource) {
            holder.showLoadingFailure(imageView);
         } else {
            // Any ImageSource subtype not matched above fails loudly here.
            throw new NoWhenBranchMatchedException();
         }
      }

   }
}
