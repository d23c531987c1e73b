/*
 * Keeps the root view, theme, orientation, client and coroutine scope that image loading reads. It
 * performs two view updates: hiding the lightbox hint badge and showing the loading-failure state.
 */
package places.ui;

import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordedor.indojekuservice.R;
import com.google.android.libraries.places.internal.zzqq;

import kotlinx.coroutines.CoroutineScope;

public final class PlaceImageHolder {
   public final zzqq client;
   public final View lightboxHintBadge;
   public final a7.g_2 orientation;
   public final View root;
   public final CoroutineScope scope;
   public final int themeResId;

   public PlaceImageHolder(View root, zzqq client, CoroutineScope scope, int themeResId, a7.g_2 orientation) {
      // root, scope and orientation are null-checked here; client is stored without a check.
      root.getClass();
      scope.getClass();
      orientation.getClass();
      this.root = root;
      this.client = client;
      this.scope = scope;
      this.themeResId = themeResId;
      this.orientation = orientation;
      // May be null if the layout has no such badge, which hideLightboxHint allows for.
      this.lightboxHintBadge = root.findViewById(R.id.place_details_lightbox_hint_badge);
      TextView photoCountText = (TextView)root.findViewById(R.id.place_image_card_number_of_photos_text);
   }

   public final void hideLightboxHint() {
      View badge = this.lightboxHintBadge;
      if (badge != null) {
         badge.setVisibility(View.GONE);
      }

   }

   public final void showLoadingFailure(ImageView imageView) {
      View root = this.root;
      // Puts the themed loading background behind the failure indicator; ImageLoadRunnable hides
      // that indicator again at the start of each run.
      Drawable loadingDrawable = root.getContext().getResources().getDrawable(R.drawable.place_details_image_loading_background, (new ContextThemeWrapper(root.getContext(), this.themeResId)).getTheme());
      imageView.setImageDrawable(loadingDrawable);
      root.findViewById(R.id.image_loading_failure).setVisibility(View.VISIBLE);
   }
}
