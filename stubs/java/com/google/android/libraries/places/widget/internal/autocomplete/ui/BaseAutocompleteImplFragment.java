// Stand-in for the Places SDK's BaseAutocompleteImplFragment: the autocomplete search box (q), clear button (t), prediction list (v, adapter y) and message (w, text x), driven by its model (f) through AutocompleteStateObserver kind 0.
package com.google.android.libraries.places.widget.internal.autocomplete.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.internal.zzex;
import com.google.android.libraries.places.internal.zzok;
import com.google.android.libraries.places.internal.zzqr;
import com.lordedor.indojekuservice.R;

import app.autocomplete.AutocompleteItemAnimator;
import app.autocomplete.AutocompleteStateObserver;
import app.autocomplete.AutocompleteTextWatcher;
import app.autocomplete.BaseFragmentClickListener;
import app.autocomplete.FocusSoftInputListener;
import app.autocomplete.PredictionAdapter;

public class BaseAutocompleteImplFragment extends Fragment {
    public final zzok b;
    public final AutocompleteModel f;
    /** The text shown when a query finds nothing. */
    public CharSequence e;
    /** Told of the chosen place. */
    public AutocompleteListener o;
    /** Told of the chosen prediction. */
    public AutocompleteListener p;
    public EditText q;
    public View t;
    public View v;
    public View w;
    public TextView x;
    public PredictionAdapter y;
    public TextWatcher z;
    /** Set while a dialog of the widget is showing. */
    public boolean A;

    public BaseAutocompleteImplFragment(int mode, PlacesClient client, zzok options, zzqr provider, zzex config, int widgetMode, Object unused) {
        this.b = options;
        this.f = new AutocompleteModel(client, options);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are built in code with platform drawables in this stub, where the SDK's
        // fragment inflates its own layout resources.
        Context context = inflater.getContext();
        e = getString(R.string.places_autocomplete_no_results);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        q = new EditText(context);
        bar.addView(q, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageButton clear = new ImageButton(context);
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        t = clear;
        bar.addView(t);
        root.addView(bar);
        x = new TextView(context);
        FrameLayout message = new FrameLayout(context);
        message.addView(x);
        w = message;
        root.addView(w);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        y = new PredictionAdapter(f);
        list.setAdapter(y);
        list.setItemAnimator(new AutocompleteItemAnimator(getResources()));
        v = list;
        root.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        z = new AutocompleteTextWatcher(this, 0);
        q.addTextChangedListener(z);
        q.setOnFocusChangeListener(new FocusSoftInputListener(0));
        t.setOnClickListener(new BaseFragmentClickListener(this, 1));
        // The message is tapped to try again.
        w.setOnClickListener(new BaseFragmentClickListener(this, 0));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        f.state.observe(getViewLifecycleOwner(), new AutocompleteStateObserver(this, 0));
    }

    /** Tries the text in the search box again. */
    public final void m() {
        f.zzg(q.getText().toString(), q.getSelectionEnd());
    }
}
