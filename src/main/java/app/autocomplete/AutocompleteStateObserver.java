/*
 * Reshapes one autocomplete fragment's views each time a new zzom state is observed. Kind 0 drives
 * a BaseAutocompleteImplFragment and any other kind an AutocompleteImplFragment. Each branch first
 * sets a fixed baseline of view visibility, then switches on the state's code. Depending on the
 * code it fills or clears the query field, submits or clears the prediction list, shows a
 * no-results or error message, or passes a place, prediction or status on to the fragment's
 * listeners or hosting activity. Any Error or RuntimeException is passed to zznv.zzb and then
 * rethrown.
 */
package app.autocomplete;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.lordedor.indojekuservice.R;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.internal.zznv;
import com.google.android.libraries.places.internal.zzok;
import com.google.android.libraries.places.internal.zzom;
import com.google.android.libraries.places.internal.zzon;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.AutocompleteImplFragment;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.BaseAutocompleteImplFragment;

public final class AutocompleteStateObserver
        implements Observer
{
    /**
     * Selects the fragment type that target is cast to on every change, so a target of the other
     * type throws ClassCastException on the first update.
     */
    public final int kind;
    public final Fragment target;

    public AutocompleteStateObserver(Fragment target, int kind)
    {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj)
    {
        // Passed as the success status whenever a chosen place is reported: code 8 for kind 0, and
        // the default branch for the other kind.
        Status  status  = Status.RESULT_SUCCESS;
        Fragment fragment = this.target;
        switch (this.kind)
        {
            case 0:
            {
                BaseAutocompleteImplFragment autocompleteImplFragment    = (BaseAutocompleteImplFragment) fragment;
                zzom state = (zzom) obj;
                try
                {
                    // Baseline visibility for every state. Each case changes only what differs
                    // from it, and codes 3, 4 and unlisted codes keep just this baseline.
                    autocompleteImplFragment.t.setVisibility(View.VISIBLE);
                    autocompleteImplFragment.w.setVisibility(View.GONE);
                    // state codes are 1-based
                    switch (state.zzg() - 1)
                    {
                        // Code 1 loads the model's zzf text into the query field. The selection is
                        // set after setText so that the length is that of the new text: "cafe"
                        // puts the cursor at 4. Empty text also hides t and v.
                        case 0:
                        {
                            zzok autocompleteModel = autocompleteImplFragment.b;
                            if (TextUtils.isEmpty(autocompleteModel.zzf()))
                            {
                                autocompleteImplFragment.t.setVisibility(View.GONE);
                                autocompleteImplFragment.v.setVisibility(View.GONE);
                            }
                            autocompleteImplFragment.q.requestFocus();
                            autocompleteImplFragment.q.setText(autocompleteModel.zzf());
                            autocompleteImplFragment.q.setSelection(autocompleteImplFragment.q.getText().length());
                            return;
                        }

                        // Code 2 resets the screen: the list gets null, t and v are hidden, and
                        // the query text is emptied in place.
                        case 1:
                            autocompleteImplFragment.y.submitList(null);
                            autocompleteImplFragment.t.setVisibility(View.GONE);
                            autocompleteImplFragment.q.getText().clear();
                            autocompleteImplFragment.v.setVisibility(View.GONE);
                            return;

                        // Code 5 shows the state's predictions from zzb and makes v visible.
                        case 4:
                            autocompleteImplFragment.y.submitList(state.zzb());
                            autocompleteImplFragment.v.setVisibility(View.VISIBLE);
                            return;

                        // Code 6 clears the list and shows w with x set to the fragment's e text;
                        // v stays visible as well.
                        case 5:
                            autocompleteImplFragment.y.submitList(null);
                            autocompleteImplFragment.x.setText(autocompleteImplFragment.e);
                            autocompleteImplFragment.w.setVisibility(View.VISIBLE);
                            autocompleteImplFragment.v.setVisibility(View.VISIBLE);
                            return;

                        case 6:
                            break;

                        // Code 8 reports a selection with -1, sending the place to o and the
                        // prediction and session token to p. The getClass() calls throw
                        // NullPointerException on a missing value before that listener is called.
                        case 7:
                        {
                            if (autocompleteImplFragment.o != null)
                            {
                                Place place = state.zzc();
                                place.getClass();
                                autocompleteImplFragment.o.zza(-1, place, status);
                            }
                            if (autocompleteImplFragment.p != null)
                            {
                                AutocompletePrediction autocompletePrediction = state.zzd();
                                autocompletePrediction.getClass();
                                AutocompleteSessionToken autocompleteSessionToken = state.zze();
                                autocompleteSessionToken.getClass();
                                autocompleteImplFragment.p.zzb(-1, autocompletePrediction, autocompleteSessionToken, status);
                            }
                            return;
                        }

                        // Code 9 puts the prediction's primary text in the field. The null
                        // argument asks for no highlight style. z is detached while the text is
                        // set, so this programmatic change is not passed to the watcher as a new
                        // query. It is attached again afterwards.
                        case 8:
                        {
                            AutocompletePrediction prediction = state.zzd();
                            Preconditions.checkNotNull(prediction, "Prediction should not be null.");
                            autocompleteImplFragment.q.clearFocus();
                            autocompleteImplFragment.q.removeTextChangedListener(autocompleteImplFragment.z);
                            autocompleteImplFragment.q.setText(prediction.getPrimaryText(null));
                            autocompleteImplFragment.q.addTextChangedListener(autocompleteImplFragment.z);
                            return;
                        }

                        // Code 10 reports the state's status to each listener that is set, then
                        // shows the loading-error text unless the status is canceled.
                        case 9:
                        {
                            if (autocompleteImplFragment.o != null)
                            {
                                Status resultStatus = state.zzf();
                                resultStatus.getClass();
                                autocompleteImplFragment.o.k(resultStatus);
                            }
                            if (autocompleteImplFragment.p != null)
                            {
                                Status resultStatus = state.zzf();
                                resultStatus.getClass();
                                autocompleteImplFragment.p.k(resultStatus);
                            }
                            // If o or p is set, a null status has already thrown above, so this
                            // null check only matters when neither is set. A status equal to
                            // Status.RESULT_CANCELED shows no message.
                            Status errorStatus = state.zzf();
                            if (errorStatus != null && !errorStatus.equals(Status.RESULT_CANCELED))
                            {
                                autocompleteImplFragment.x.setText(zzon.zze(autocompleteImplFragment.requireContext(), R.string.autocomplete_error_loading_results_message));
                                autocompleteImplFragment.w.setVisibility(View.VISIBLE);
                            }
                            // v is hidden for every code-10 status, including a canceled one.
                            autocompleteImplFragment.v.setVisibility(View.GONE);
                            return;
                        }

                        // Also covers codes outside 1 to 10, such as 0 (index -1) or 11.
                        default:
                            return;
                    }
                    // Reached only from code 7, whose case uses break instead of return.
                    autocompleteImplFragment.y.submitList(null);
                    // Unlike code 10, this path shows the error text whatever the status is, after
                    // clearing the list and reporting the status to o and p.
                    if (autocompleteImplFragment.o != null)
                    {
                        Status resultStatus = state.zzf();
                        resultStatus.getClass();
                        autocompleteImplFragment.o.k(resultStatus);
                    }
                    if (autocompleteImplFragment.p != null)
                    {
                        Status resultStatus = state.zzf();
                        resultStatus.getClass();
                        autocompleteImplFragment.p.k(resultStatus);
                    }
                    autocompleteImplFragment.x.setText(zzon.zze(autocompleteImplFragment.requireContext(), R.string.autocomplete_error_loading_results_message));
                    autocompleteImplFragment.w.setVisibility(View.VISIBLE);
                    autocompleteImplFragment.v.setVisibility(View.GONE);
                    return;
                } catch (Error | RuntimeException e) {
                    zznv.zzb(e);
                    throw e;
                }
            }

            // Every kind other than 0 lands here and casts target to AutocompleteImplFragment.
            default:
            {
                AutocompleteImplFragment autocompleteImplFragment_1 = (AutocompleteImplFragment) fragment;
                zzom state = (zzom) obj;
                try{
                    // Baseline for this fragment: r, s and v are shown and the other six views are
                    // hidden. Each case below changes only what differs from this.
                    autocompleteImplFragment_1.r.setVisibility(View.VISIBLE);
                    autocompleteImplFragment_1.s.setVisibility(View.VISIBLE);
                    autocompleteImplFragment_1.t.setVisibility(View.GONE);
                    autocompleteImplFragment_1.u.setVisibility(View.GONE);
                    autocompleteImplFragment_1.v.setVisibility(View.VISIBLE);
                    autocompleteImplFragment_1.w.setVisibility(View.GONE);
                    autocompleteImplFragment_1.x.setVisibility(View.GONE);
                    autocompleteImplFragment_1.y.setVisibility(View.GONE);
                    autocompleteImplFragment_1.z.setVisibility(View.GONE);
                    // state codes are 1-based
                    switch (state.zzg() - 1)
                    {
                        // Code 1 mirrors kind 0, but an empty model text hides only r.
                        case 0:
                        {
                            zzok autocompleteModel = autocompleteImplFragment_1.b;
                            if (TextUtils.isEmpty(autocompleteModel.zzf()))
                            {
                                autocompleteImplFragment_1.r.setVisibility(View.GONE);
                            }
                            autocompleteImplFragment_1.o.requestFocus();
                            autocompleteImplFragment_1.o.setText(autocompleteModel.zzf());
                            autocompleteImplFragment_1.o.setSelection(autocompleteImplFragment_1.o.getText().length());
                            return;
                        }

                        // Code 2 clears the list and the query text and hides r, leaving v
                        // visible.
                        case 1:
                            autocompleteImplFragment_1.A.submitList(null);
                            autocompleteImplFragment_1.r.setVisibility(View.GONE);
                            autocompleteImplFragment_1.o.getText().clear();
                            return;

                        // Code 3 adds only t to the baseline.
                        case 2:
                            autocompleteImplFragment_1.t.setVisibility(View.VISIBLE);
                            return;

                        // Code 4 swaps v for u, x and y, with z kept hidden.
                        case 3:
                            autocompleteImplFragment_1.z.setVisibility(View.GONE);
                            autocompleteImplFragment_1.u.setVisibility(View.VISIBLE);
                            autocompleteImplFragment_1.v.setVisibility(View.GONE);
                            autocompleteImplFragment_1.x.setVisibility(View.VISIBLE);
                            autocompleteImplFragment_1.y.setVisibility(View.VISIBLE);
                            return;

                        // Code 5 submits the state's predictions and also shows w.
                        case 4:
                            autocompleteImplFragment_1.A.submitList(state.zzb());
                            autocompleteImplFragment_1.w.setVisibility(View.VISIBLE);
                            return;

                        // Code 6 is the no-results view. v is hidden and y shows a message built
                        // from the state's zza value, for example the typed query.
                        case 5:
                            autocompleteImplFragment_1.A.submitList(null);
                            autocompleteImplFragment_1.v.setVisibility(View.GONE);
                            autocompleteImplFragment_1.x.setVisibility(View.VISIBLE);
                            // INVISIBLE, so z keeps its layout space, unlike GONE.
                            autocompleteImplFragment_1.z.setVisibility(View.INVISIBLE);
                            // The string resource receives zza as its single format argument.
                            autocompleteImplFragment_1.y.setText(autocompleteImplFragment_1.getString(R.string.places_autocomplete_no_results_for_query, state.zza()));
                            autocompleteImplFragment_1.y.setVisibility(View.VISIBLE);
                            return;

                        case 6:
                            break;

                        // Same as kind 0, with B as the watcher that is detached while the text is
                        // set.
                        case 8:
                        {
                            AutocompletePrediction prediction = state.zzd();
                            Preconditions.checkNotNull(prediction, "Prediction should not be null.");
                            autocompleteImplFragment_1.o.clearFocus();
                            autocompleteImplFragment_1.o.removeTextChangedListener(autocompleteImplFragment_1.B);
                            autocompleteImplFragment_1.o.setText(prediction.getPrimaryText(null));
                            autocompleteImplFragment_1.o.addTextChangedListener(autocompleteImplFragment_1.B);
                            return;
                        }

                        case 9:
                        {
                            // f must be non-null, because activity.getClass() throws once the
                            // status has passed its own null check.
                            AutocompleteActivity activity = autocompleteImplFragment_1.f;
                            Status resultStatus = state.zzf();
                            // A null status throws NullPointerException here, before the activity
                            // is called. A CANCELED status reports 0; any other reports 2.
                            resultStatus.getClass();
                            activity.getClass();
                            activity.k(resultStatus.getStatusCode() != CommonStatusCodes.CANCELED ? 2 : 0, null, resultStatus);
                            return;
                        }

                        // Handles code 8 and every code not listed, including codes outside 1 to
                        // 10. Each is reported to the activity as -1 with the state's place and a
                        // success status, and a null place throws first.
                        default:
                        {
                            AutocompleteActivity activity = autocompleteImplFragment_1.f;
                            Place place = state.zzc();
                            place.getClass();
                            activity.k(-1, place, status);
                            return;
                        }
                    }
                    // Reached only from code 7. Unlike code 6, z is made VISIBLE here.
                    autocompleteImplFragment_1.A.submitList(null);
                    autocompleteImplFragment_1.v.setVisibility(View.GONE);
                    autocompleteImplFragment_1.x.setVisibility(View.VISIBLE);
                    autocompleteImplFragment_1.z.setVisibility(View.VISIBLE);
                    // Uses the general search-error string, not the query-specific no-results
                    // message of code 6.
                    autocompleteImplFragment_1.y.setText(autocompleteImplFragment_1.getString(R.string.places_search_error));
                    autocompleteImplFragment_1.y.setVisibility(View.VISIBLE);
                    return;
                }
                catch (Error | RuntimeException e) {
                    zznv.zzb(e);
                    throw e;
                }
            }
        }
    }
}
