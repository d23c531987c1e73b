package places.ui;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.internal.zzpp;

/**
 * Clickable span that acts on one place using the context and index of its holder.
 */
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
      // Only a null check on view.
      view.getClass();
      PlaceViewHolder holder = this.holder;
      Context context = holder.context;
      int index = holder.index;
      zzpp.zza(this.place, context, index);
   }
}
