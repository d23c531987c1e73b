/*
 * Passes edits in a query field on to whatever owns the field. For kinds 0 and 1, each completed
 * edit sends the full new text and the field's cursor position to the fragment's zzc. Other kinds
 * notify the EndCompoundLayout's text-change listener both before and after a change.
 * onTextChanged does nothing for any kind.
 */
package app.autocomplete;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.libraries.places.internal.zznv;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.AutocompleteImplFragment;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.BaseAutocompleteImplFragment;

import host.EndCompoundLayout;

/**
 * Kind 0 expects a BaseAutocompleteImplFragment owner, kind 1 an AutocompleteImplFragment, and any
 * other kind an EndCompoundLayout. The wrong owner type throws ClassCastException on the first edit.
 */
public final class AutocompleteTextWatcher
        implements TextWatcher
{
    public final int    kind;
    public final Object owner;

    public AutocompleteTextWatcher(Object owner, int kind)
    {
        this.kind = kind;
        this.owner  = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        switch (kind)
        {
            case 0:
                try{
                    BaseAutocompleteImplFragment f = (BaseAutocompleteImplFragment) owner;
                    // The selection end is read from q when the change happens. Typing "ab" with
                    // the cursor at the end sends ("ab", 2).
                    f.f.zzc(editable.toString(), f.q.getSelectionEnd());
                } catch (Error | RuntimeException e) {
                    zznv.zzb(e);
                    throw e;
                }
                break;

            case 1:
                try{
                    AutocompleteImplFragment f = (AutocompleteImplFragment) owner;
                    // Same as kind 0, but reads the cursor from o and calls zzc on e.
                    f.e.zzc(editable.toString(), f.o.getSelectionEnd());
                } catch (Error | RuntimeException e) {
                    zznv.zzb(e);
                    throw e;
                }
                break;

            default:
                ((EndCompoundLayout)owner).getTextChangeListener().onAfterTextChanged();
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Only EndCompoundLayout owners hear about text before it changes; kinds 0 and 1 ignore it.
        switch (kind)
        {
            default:
                ((EndCompoundLayout)owner).getTextChangeListener().onBeforeTextChanged();
                break;

            case 0:
            case 1:

                break;
        }
    }

    /**
     * Deliberately empty: every kind reacts only before or after a change.
     */
    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
