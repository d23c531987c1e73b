/*
 * Android view model that holds live data for place details and status, and lazily builds a single
 * zzqq client from the application context.
 */
package places.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.libraries.places.internal.zzns;
import com.google.android.libraries.places.internal.zzqo;
import com.google.android.libraries.places.internal.zzqp;
import com.google.android.libraries.places.internal.zzqq;

import java.util.ArrayList;

public final class PlaceViewModel extends AndroidViewModel {
   public zzqq client;
   public final MutableLiveData placeDetailsLiveData;
   public final MutableLiveData statusLiveData;

   public PlaceViewModel(Application application) {
      super(application);
      this.placeDetailsLiveData = new MutableLiveData();
      new MutableLiveData();
      this.statusLiveData = new MutableLiveData();
      ArrayList liveDataList = new ArrayList();
      new ArrayList();

      for(int i = 0; i < 3; ++i) {
         liveDataList.add(new MutableLiveData());
      }

   }

   public final zzqq getClient() {
      // Built on the first call and reused afterwards; the builder gets the application context
      // rather than an activity's, and is tagged with zzns.PLACES_UI_KIT.
      if (this.client == null) {
         zzqp builder = zzqo.zza();
         builder.zzc(this.getApplication().getApplicationContext());
         builder.zzb(zzns.PLACES_UI_KIT);
         this.client = builder.zza();
      }

      return this.client;
   }

   @Override
   public final void onCleared() {
   }
}
