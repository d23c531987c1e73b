/*
 * Shows the soft keyboard when a view gains focus and hides it when the view loses focus. Both
 * kinds run the same code, and any Error or RuntimeException is passed to zznv.zzb and rethrown.
 */
package app.autocomplete;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.libraries.places.internal.zznv;

public final class FocusSoftInputListener
        implements android.view.View.OnFocusChangeListener
{

    /**
     * Stored and switched on, but both branches behave identically.
     */
    public final int kind;

    public FocusSoftInputListener(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        switch (kind)
        {
            case 0:
                try{
                    // getSystemService(Class) can return null, and in that case the focus change
                    // is ignored.
                    InputMethodManager inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
                    if (inputMethodManager != null)

                    {
                        if (hasFocus)
                        {
                            // SHOW_IMPLICIT marks the request as one the user did not ask for
                            // directly.
                            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                        } else
                        {
                            // Hides by the view's window token with no flags, so focus moving
                            // within the same window still closes the keyboard.
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                } catch (Error | RuntimeException e) {
                    zznv.zzb(e);
                    throw e;
                }
                break;

            default:
                try{
                    InputMethodManager inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
                    if (inputMethodManager != null)

                    {
                        if (hasFocus)
                        {
                            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                        } else
                        {
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                } catch (Error | RuntimeException e) {
                    zznv.zzb(e);
                    throw e;
                }

                break;

        }
    }

}
