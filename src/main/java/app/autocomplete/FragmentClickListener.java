/*
 * Routes a click on an AutocompleteImplFragment view to a call on the fragment's e field, picked
 * by the integer given at construction. Action 0 calls zzj(), action 1 calls zzf(), and any other
 * value calls zzg with the current text of o and its cursor position.
 */
package app.autocomplete;

import android.view.View;

import com.google.android.libraries.places.internal.zznv;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.AutocompleteImplFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final AutocompleteImplFragment fragment;

    public FragmentClickListener(AutocompleteImplFragment autocompleteImplFragment, int action) {
        this.action = action;
        this.fragment = autocompleteImplFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.e.zzj();
                return;
            case 1: {
                AutocompleteImplFragment autocompleteImplFragment = this.fragment;
                try {
                    autocompleteImplFragment.e.zzf();
                    return;
                } catch (Error | RuntimeException e) {
                    zznv.zzb(e);
                    throw e;
                }
            }
            // The text and selection end are read at click time, not at construction. So zzg
            // always gets what o holds at the moment of the tap. For example, with "Main" typed
            // and the cursor after "a", zzg gets "Main" and 2.
            default: {
                AutocompleteImplFragment autocompleteImplFragment = this.fragment;
                try {
                    autocompleteImplFragment.e.zzg(autocompleteImplFragment.o.getText().toString(), autocompleteImplFragment.o.getSelectionEnd());
                    return;
                } catch (Error | RuntimeException e) {
                    zznv.zzb(e);
                    throw e;
                }
            }
        }
    }
}
