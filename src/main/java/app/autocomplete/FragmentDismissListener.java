/*
 * When the dialog is dismissed, sets the fragment's A flag to false. Nothing else on the fragment
 * is touched.
 */
package app.autocomplete;

import android.content.DialogInterface;

import com.google.android.libraries.places.widget.internal.autocomplete.ui.BaseAutocompleteImplFragment;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public final BaseAutocompleteImplFragment fragment;

    public FragmentDismissListener(BaseAutocompleteImplFragment baseAutocompleteImplFragment) {
        this.fragment = baseAutocompleteImplFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.A = false;
    }
}
