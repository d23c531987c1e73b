// Stand-in for the Places SDK's AutocompleteImplFragment, the screen of AutocompleteActivity (f): search bar (s) with box (o) and clear button (r), progress (t), themed prediction list (w, adapter A), footer (v) and message (x: icon u, text y, try-again z), driven by its model (e) through AutocompleteStateObserver kind 1.
package com.google.android.libraries.places.widget.internal.autocomplete.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.internal.zzex;
import com.google.android.libraries.places.internal.zzok;
import com.google.android.libraries.places.internal.zzqr;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.lordedor.indojekuservice.R;

import app.autocomplete.AutocompleteItemAnimator;
import app.autocomplete.AutocompleteStateObserver;
import app.autocomplete.AutocompleteTextWatcher;
import app.autocomplete.FocusSoftInputListener;
import app.autocomplete.FragmentClickListener;
import app.autocomplete.ThemedPredictionAdapter;

public class AutocompleteImplFragment extends Fragment {
    public final zzok b;
    public final AutocompleteModel e;
    public AutocompleteActivity f;
    public EditText o;
    public View r;
    public View s;
    public View t;
    public View u;
    public View v;
    public View w;
    public View x;
    public TextView y;
    public View z;
    public ThemedPredictionAdapter A;
    public TextWatcher B;

    public AutocompleteImplFragment(int variant, PlacesClient client, zzok options, zzqr provider, zzex config, Object unused) {
        this.b = options;
        this.e = new AutocompleteModel(client, options);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        f = (AutocompleteActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are built in code with platform drawables in this stub, where the SDK's
        // fragment inflates its own layout resources.
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        o = new EditText(context);
        bar.addView(o, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageButton clear = new ImageButton(context);
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        r = clear;
        bar.addView(r);
        s = bar;
        root.addView(s);
        t = new ProgressBar(context);
        root.addView(t);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        A = new ThemedPredictionAdapter(e, b, R.style.PlacesAutocompleteTheme);
        list.setAdapter(A);
        list.setItemAnimator(new AutocompleteItemAnimator(getResources()));
        w = list;
        root.addView(w, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout message = new LinearLayout(context);
        message.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_dialog_alert);
        u = icon;
        message.addView(u);
        y = new TextView(context);
        message.addView(y);
        ImageButton retry = new ImageButton(context);
        retry.setImageResource(android.R.drawable.ic_popup_sync);
        z = retry;
        message.addView(z);
        x = message;
        root.addView(x);
        v = new View(context);
        root.addView(v);

        B = new AutocompleteTextWatcher(this, 1);
        o.addTextChangedListener(B);
        o.setOnFocusChangeListener(new FocusSoftInputListener(1));
        r.setOnClickListener(new FragmentClickListener(this, 0));
        z.setOnClickListener(new FragmentClickListener(this, 2));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e.state.observe(getViewLifecycleOwner(), new AutocompleteStateObserver(this, 1));
    }
}
