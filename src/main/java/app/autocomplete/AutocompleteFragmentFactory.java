/*
 * Builds autocomplete fragments that need constructor arguments, which default fragment
 * instantiation by class name cannot supply. The constructor keeps the two modes and the settings,
 * and takes the client, results provider and config from the options object once. When instantiate
 * is asked for BaseAutocompleteImplFragment, it creates one with those stored values and a null
 * final argument; every other class name goes to the default FragmentFactory behaviour.
 */
package app.autocomplete;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.internal.zzex;
import com.google.android.libraries.places.internal.zzok;
import com.google.android.libraries.places.internal.zzqq;
import com.google.android.libraries.places.internal.zzqr;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.BaseAutocompleteImplFragment;

public final class AutocompleteFragmentFactory extends FragmentFactory {

    public final zzqr resultsProvider;
    public final zzex config;
    public final PlacesClient placesClient;
    public final zzok settings;
    public final int mode;
    public final int widgetMode;

    public AutocompleteFragmentFactory(int mode, zzqq options, zzok settings,
                                       int widgetMode) {

        this.mode = mode;
        placesClient = options.zzc();
        this.settings = settings;
        resultsProvider = options.zzd();
        config = options.zzb();
        this.widgetMode = widgetMode;
    }

    @Override
    public final Fragment instantiate(ClassLoader classLoader, String className) {

        // The match is by exact class equality, so a subclass of BaseAutocompleteImplFragment is
        // created by super.instantiate without these arguments.
        if (FragmentFactory.loadFragmentClass(classLoader, className) == BaseAutocompleteImplFragment.class) {
            return new BaseAutocompleteImplFragment(mode, placesClient, settings, resultsProvider, config, widgetMode, null);
        } else {
            return super.instantiate(classLoader, className);
        }
    }

}
