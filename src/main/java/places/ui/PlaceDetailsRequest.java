/*
 * Both paths use the same seven fields. writeToParcel flattens them in a fixed order that CREATOR
 * must read back in the same order. fillRequest feeds them, plus two per-call values, into the
 * builder returned by zzarh.zza, and the advanced options reach that builder only for the two
 * advanced variants.
 */
package places.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.places.internal.zzaqz;
import com.google.android.libraries.places.internal.zzarc;
import com.google.android.libraries.places.internal.zzarg;
import com.google.android.libraries.places.internal.zzarh;
import com.google.android.libraries.places.internal.zzaso;
import com.google.android.libraries.places.internal.zzasp;
import com.google.android.libraries.places.internal.zzasq;
import com.google.android.libraries.places.internal.zzasw;
import com.google.android.libraries.places.internal.zzpu;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the settings for a place details request and can be sent through a Parcel. fillRequest
 * copies them into a builder and returns it.
 */
public final class PlaceDetailsRequest implements Parcelable {
   /**
    * Rebuilds instances from a Parcel; any change to the write order in writeToParcel must be
    * mirrored there.
    */
   public static final Parcelable.Creator<PlaceDetailsRequest> CREATOR = new u3.b_2(27);
   /**
    * Holds zzarc enum constants; writeToParcel calls size() on it, so it must not be null when
    * parcelled.
    */
   public final ArrayList contents;
   public final zzaso primaryAdvancedOption;
   public final zzaso secondaryAdvancedOption;
   public final zzarg variant;
   public final zzasw layoutMode;
   public final int themeResId;
   public final Boolean optionFlag;

   public PlaceDetailsRequest(zzarg variant, zzasw layoutMode, ArrayList contents, int themeResId, Boolean optionFlag, zzaso primaryAdvancedOption, zzaso secondaryAdvancedOption) {
      this.variant = variant;
      this.layoutMode = layoutMode;
      this.contents = contents;
      this.themeResId = themeResId;
      this.optionFlag = optionFlag;
      this.primaryAdvancedOption = primaryAdvancedOption;
      this.secondaryAdvancedOption = secondaryAdvancedOption;
   }

   /**
    * Copies every field into a fresh builder and returns it. A null optionFlag or a null
    * secondaryValue leaves that builder field unset instead of setting a default.
    */
   public final zzaqz fillRequest(Context context, int primaryValue, Integer secondaryValue) {
      zzaqz builder = zzarh.zza();
      zzarg variant = this.variant;
      builder.zza(variant);
      builder.zzf(this.layoutMode);
      builder.zzb(this.contents);
      builder.zze(zzpu.zza(context, this.themeResId));
      Boolean optionFlag = this.optionFlag;
      if (optionFlag != null) {
         builder.zzd(optionFlag);
      }

      // Advanced options only apply to the advanced variants.
      if (variant == zzarg.VARIANT_COMPACT_ADVANCED || variant == zzarg.VARIANT_FULL_ADVANCED) {
         // For any other variant both stored options are ignored, even when non-null; here a null
         // option simply leaves that slot of the advanced builder unset.
         zzasp advancedBuilder = zzasq.zza();
         advancedBuilder.getClass();
         zzaso option = this.primaryAdvancedOption;
         if (option != null) {
            advancedBuilder.zzb(option);
         }

         option = this.secondaryAdvancedOption;
         if (option != null) {
            advancedBuilder.zza(option);
         }

         // The value returned by zzG is cast to zzasq and attached to the request builder.
         builder.zzg((zzasq)advancedBuilder.zzG());
      }

      builder.zzh(primaryValue);
      if (secondaryValue != null) {
         builder.zzc(secondaryValue);
      }

      return builder;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Null check: a null parcel throws NullPointerException before anything is written.
      parcel.getClass();
      // Enums are written by name, so reading them back depends on the constant names staying the
      // same.
      parcel.writeString(this.variant.name());
      parcel.writeString(this.layoutMode.name());
      ArrayList contents = this.contents;
      // Contents are written as a count followed by one name per element; for example, two entries
      // write 2 and then two strings.
      parcel.writeInt(contents.size());
      Iterator iterator = contents.iterator();

      while(iterator.hasNext()) {
         String name = ((zzarc)iterator.next()).name();
         parcel.writeString(name);
      }

      parcel.writeInt(this.themeResId);
      Boolean optionFlag = this.optionFlag;
      int flagValue;
      // The flag uses a presence marker: null writes a single 0, TRUE writes 1 then 1, and FALSE
      // writes 1 then 0.
      if (optionFlag == null) {
         flagValue = 0;
      } else {
         parcel.writeInt(1);
         flagValue = optionFlag ? 1 : 0;
      }

      parcel.writeInt(flagValue);
      // Parcel.writeValue records a type tag, so either option may be null here.
      parcel.writeValue(this.primaryAdvancedOption);
      parcel.writeValue(this.secondaryAdvancedOption);
   }
}
