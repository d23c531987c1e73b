/*
 * Binds one place row's child views once, in the constructor, and offers helpers for showing them.
 * showIfNotBlank toggles a view by its text, isVerticallyAligned compares two views' centres in
 * density-scaled pixels, and hideUntilLaidOut hides a text view and defers further work to the
 * parent's message queue. The stored context and index are what PlaceClickSpan hands on when a
 * place link is clicked.
 */
package places.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordedor.indojekuservice.R;
import com.google.android.gms.common.api.internal.k1_2;
import com.google.android.libraries.places.internal.zzex;

public final class PlaceViewHolder {
   public final Context context;
   /**
    * Passed with the context to zzpp.zza when a PlaceClickSpan is clicked.
    */
   public final int index;
   public final zzex localizer;
   public final View openInMapsView;
   public final TextView priceA11ySpacer;
   public final TextView priceView;
   public final TextView ratingCount;
   public final LinearLayout ratingContainer;
   public final View ratingStars;
   public final TextView ratingView;
   public final ImageView wheelchairIcon;
   public final TextView wheelchairLabel;
   public final TextView nextOpenOrCloseTime;
   public final TextView openStatusSpacer;
   public final TextView openStatusView;
   public final TextView typePriceSpacer;
   public final TextView typeView;

   public PlaceViewHolder(View view, Context context, int index, zzex localizer) {
      view.getClass();
      this.context = context;
      this.index = index;
      this.localizer = localizer;
      // Each lookup is followed by getClass() as a null check, so a layout lacking any of these
      // ids fails here with NullPointerException, and a view of the wrong type fails its cast with
      // ClassCastException.
      View child = view.findViewById(R.id.place_rating);
      child.getClass();
      this.ratingView = (TextView)child;
      child = view.findViewById(R.id.rating_stars);
      child.getClass();
      this.ratingStars = child;
      child = view.findViewById(R.id.place_rating_container);
      child.getClass();
      this.ratingContainer = (LinearLayout)child;
      child = view.findViewById(R.id.place_rating_count);
      child.getClass();
      this.ratingCount = (TextView)child;
      child = view.findViewById(R.id.place_type);
      child.getClass();
      this.typeView = (TextView)child;
      child = view.findViewById(R.id.place_price);
      child.getClass();
      this.priceView = (TextView)child;
      child = view.findViewById(R.id.wheelchair_accessibility_icon);
      child.getClass();
      this.wheelchairIcon = (ImageView)child;
      child = view.findViewById(R.id.place_wheelchair_icon_label);
      child.getClass();
      this.wheelchairLabel = (TextView)child;
      child = view.findViewById(R.id.place_type_price_spacer);
      child.getClass();
      this.typePriceSpacer = (TextView)child;
      child = view.findViewById(R.id.place_price_a11y_spacer);
      child.getClass();
      this.priceA11ySpacer = (TextView)child;
      child = view.findViewById(R.id.place_open_status);
      child.getClass();
      this.openStatusView = (TextView)child;
      child = view.findViewById(R.id.place_open_status_and_time_spacer);
      child.getClass();
      this.openStatusSpacer = (TextView)child;
      child = view.findViewById(R.id.place_next_open_or_close_time);
      child.getClass();
      this.nextOpenOrCloseTime = (TextView)child;
      child = view.findViewById(R.id.open_in_maps);
      child.getClass();
      this.openInMapsView = child;
      child = view.findViewById(R.id.inline_action_buttons_container);
      child.getClass();
      ConstraintLayout actionButtonsContainer = (ConstraintLayout)child;
      View flowView = view.findViewById(R.id.inline_action_buttons_flow);
      flowView.getClass();
      Flow actionButtonsFlow = (Flow)flowView;
   }

   // True when the vertical centers of both views are within 3dp of each other.
   public static final boolean isVerticallyAligned(View first, View second) {
      int firstTop = first.getTop();
      int firstHeight = first.getHeight();
      int secondTop = second.getTop();
      int secondHeight = second.getHeight();
      float density = first.getContext().getResources().getDisplayMetrics().density;
      // Centres use integer halves of the heights. For example, at density 2.0 the limit is 6px: a
      // view at top 10 with height 20 has centre 20, one at top 12 with height 21 has centre 22,
      // and the gap of 2 passes.
      return (float)Math.abs(firstTop + firstHeight / 2 - (secondTop + secondHeight / 2)) <= density * 3.0F;
   }

   /**
    * Text is set only on TextViews; any other view is just made visible. A hidden view is GONE,
    * so it takes no layout space.
    */
   public static final void showIfNotBlank(View view, CharSequence text, boolean show) {
      // Blank means empty or whitespace only, so text "  " hides the view just as null text or a
      // false show flag does.
      if (show && text != null && !kotlin.text.StringsKt.isBlank(text)) {
         if (view instanceof TextView) {
            ((TextView)view).setText(text);
         }

         view.setVisibility(View.VISIBLE);
      } else {
         view.setVisibility(View.GONE);
      }
   }

   public final void hideUntilLaidOut(TextView textView, TextView otherTextView, View otherView) {
      ViewParent parent = textView.getParent();
      // A null parent throws NullPointerException here, and a parent that is not a ViewGroup fails
      // the cast below.
      parent.getClass();
      View parentView = (ViewGroup)parent;
      // INVISIBLE rather than GONE, so the view keeps its space while it is hidden.
      textView.setVisibility(View.INVISIBLE);
      // View.post queues k1_2 to run later on the UI thread rather than at once; it receives this
      // holder and all three views.
      parentView.post(new k1_2(this, textView, otherTextView, otherView));
   }
}
