/*
 * Routes a click on a BaseAutocompleteImplFragment view to one of three actions, picked by the
 * integer given at construction. Action 0 calls the fragment's m(), action 1 calls zzj() on its f
 * field, and any other value calls zzf() on f and then requests focus on q.
 */
package app.autocomplete;

import android.view.View;

import com.google.android.libraries.places.internal.zznv;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.BaseAutocompleteImplFragment;

public final class BaseFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final BaseAutocompleteImplFragment fragment;

    public BaseFragmentClickListener(BaseAutocompleteImplFragment baseAutocompleteImplFragment, int action) {
        this.action = action;
        this.fragment = baseAutocompleteImplFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.m();
                return;
            case 1:
                this.fragment.f.zzj();
                return;
            default:
                BaseAutocompleteImplFragment baseAutocompleteImplFragment = this.fragment;
                // The order matters: zzf() runs before focus moves to q. A failure in either call
                // is passed to zznv.zzb and then rethrown unchanged, so the click still fails
                // visibly.
                try {
                    baseAutocompleteImplFragment.f.zzf();
                    baseAutocompleteImplFragment.q.requestFocus();
                    return;
                } catch (Error | RuntimeException e) {
                    zznv.zzb(e);
                    throw e;
                }
        }
    }
}
