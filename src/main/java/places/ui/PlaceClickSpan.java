/*
 * Clickable text span that, on click, passes its place together with the holder's context and
 * index to zzpp.zza.
 */
package places.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.internal.zzpp;

public final class PlaceClickSpan extends ClickableSpan {
   public final Place place;
   public final PlaceViewHolder holder;

   public PlaceClickSpan(Place place, PlaceViewHolder holder) {
      super();
      this.place = place;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // Throws NullPointerException early if the clicked view is null.
      view.getClass();
      zzpp.zza(this.place, this.holder.context, this.holder.index);
   }
}
