package app.autocomplete;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.internal.zzex;
import com.google.android.libraries.places.internal.zzok;
import com.google.android.libraries.places.internal.zzqq;
import com.google.android.libraries.places.internal.zzqr;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.AutocompleteImplFragment;

public final class AutocompleteFragmentFactory2 extends FragmentFactory {
    public final int variant;
    public final PlacesClient placesClient;
    public final zzok settings;
    public final zzqr resultsProvider;
    public final zzex config;

    /**
     * The client, results provider and config are read from source once here, so every fragment
     * this factory creates shares them.
     */
    public AutocompleteFragmentFactory2(int variant, zzqq source, zzok settings) {
        this.variant = variant;
        this.placesClient = source.zzc();
        this.settings = settings;
        this.resultsProvider = source.zzd();
        this.config = source.zzb();
    }

    @Override
    public final Fragment instantiate(ClassLoader classLoader, String str) {
        // Only AutocompleteImplFragment is built with these arguments. Any other class name is
        // left to super.instantiate.
        if (FragmentFactory.loadFragmentClass(classLoader, str) == AutocompleteImplFragment.class) {
            return new AutocompleteImplFragment(
                    this.variant,
                    this.placesClient,
                    this.settings,
                    this.resultsProvider,
                    this.config,
                    null
            );
        }
        return super.instantiate(classLoader, str);
    }
}
