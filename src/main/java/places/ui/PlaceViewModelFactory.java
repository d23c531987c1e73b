/*
 * Creates the place view model with the stored Application.
 */
package places.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class PlaceViewModelFactory implements ViewModelProvider.Factory {
   public final Application application;

   public PlaceViewModelFactory(Application application) {
      this.application = application;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      // Null-checks modelClass but otherwise ignores it: every request yields a PlaceViewModel.
      modelClass.getClass();
      return new PlaceViewModel(this.application);
   }
}
