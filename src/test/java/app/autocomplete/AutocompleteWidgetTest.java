/*
 * Robolectric tests of the autocomplete list pieces, each driven through the Places widget
 * fragments that use them. These pieces are the prediction adapters and view holders, the fragment
 * factories, the state observers, the text watchers, the item animator and several listeners. A
 * zzqq over three fixed places answers searches, and idle() drains the main looper so that posted
 * search results land before assertions. JUnit makes a new instance of the class for each test, so
 * every test gets its own activity and fixtures.
 */
package app.autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.internal.zzex;
import com.google.android.libraries.places.internal.zzok;
import com.google.android.libraries.places.internal.zzom;
import com.google.android.libraries.places.internal.zzqq;
import com.google.android.libraries.places.internal.zzqr;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.AutocompleteImplFragment;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.AutocompleteListener;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.BaseAutocompleteImplFragment;
import com.lordedor.indojekuservice.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.style.IconStyle;
import app.style.PredictionStyle;
import app.style.TextLayoutMode;
import host.EndCompoundLayout;

/** L1: the Places autocomplete list pieces, through the widget fragments that use them. */
@RunWith(RobolectricTestRunner.class)
public class AutocompleteWidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Three fixed places; the searches below expect Mon to find p1, ko to find p2 and an to find
     * p3 first.
     */
    private final zzqq places = new zzqq(new PlacesClient(Arrays.asList(
            new Place("p1", "Monas", "Gambir, Jakarta Pusat"),
            new Place("p2", "Kota Tua", "Tamansari, Jakarta Barat"),
            new Place("p3", "Ancol", "Pademangan, Jakarta Utara"))), new zzex(), new zzqr());
    /**
     * The highlight pair 0, 3 covers the first three characters of Monas, that is Mon.
     */
    private final AutocompletePrediction monas = new AutocompletePrediction("p1", "Monas", new int[] {0, 3}, "Jakarta Pusat", null);
    /**
     * No highlight and an empty secondary text, to exercise the row layout that has no secondary
     * line.
     */
    private final AutocompletePrediction kota = new AutocompletePrediction("p2", "Kota Tua", new int[0], "", null);
    private final AutocompleteActivity activity = Robolectric.buildActivity(AutocompleteActivity.class).setup().get();

    @Test
    public void predictionsAreBoundClickedAndDiffedByPlaceId() {
        List<AutocompletePrediction> picked = new ArrayList<>();
        PredictionAdapter adapter = new PredictionAdapter(picked::add);
        List<String> events = new ArrayList<>();
        // Overriding the three-argument change callback catches changes with or without a payload.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { events.add("insert " + start); }
            @Override public void onItemRangeRemoved(int start, int count) { events.add("remove " + start); }
            @Override public void onItemRangeChanged(int start, int count, Object payload) { events.add("change " + start); }
        });
        adapter.submitList(Arrays.asList(monas, kota));
        // The first submitted list sets firstBatch; the next submission clears it.
        assertTrue(adapter.firstBatch);

        // Rows are created and bound by hand, without a RecyclerView, so binding can be checked
        // directly.
        PredictionViewHolder row = (PredictionViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        Spanned primary = (Spanned) row.primaryText.getText();
        CharacterStyle[] spans = primary.getSpans(0, primary.length(), CharacterStyle.class);
        assertEquals(1, spans.length);
        // A single span ending at 3 matches the pair 0, 3 on Monas.
        assertEquals(3, primary.getSpanEnd(spans[0]));
        // getUnderlying unwraps a span applied through CharacterStyle.wrap and returns the span
        // itself otherwise, so the colour can be read either way.
        assertEquals(context.getColor(R.color.places_autocomplete_prediction_primary_text_highlight), ((ForegroundColorSpan) spans[0].getUnderlying()).getForegroundColor());
        // When secondary text is present, the primary text sits at the bottom of its box.
        assertEquals(Gravity.BOTTOM, row.primaryText.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        adapter.onBindViewHolder(row, 1);
        // Rebinding the same holder to kota hides the empty secondary text and re-centres the
        // primary text, so binding resets both.
        assertEquals(View.GONE, row.secondaryText.getVisibility());
        assertEquals(Gravity.CENTER_VERTICAL, row.primaryText.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        row.itemView.performClick();
        // The click reports the prediction the holder was last bound to, not the first one.
        assertEquals(Arrays.asList(kota), picked);

        // Same place id with other text is a change of that row; another id is a new row.
        events.clear();
        List<AutocompletePrediction> next = Arrays.asList(
                new AutocompletePrediction("p1", "Monas (Monumen Nasional)", new int[] {0, 3}, "Jakarta Pusat", null),
                new AutocompletePrediction("p3", "Ancol", new int[0], "Jakarta Utara", null));
        // Compared with the old list: p1 keeps its id but has new text, p2 disappears and p3 is
        // new.
        adapter.submitList(next);
        assertFalse(adapter.firstBatch);
        // The diff runs off the main thread and posts its result, so the main looper is stepped in
        // 10 ms slices until the new list is current or five seconds pass.
        for (long end = System.currentTimeMillis() + 5000; adapter.getCurrentList() != next && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // A set is compared because only which callbacks fire matters: a change at 0 for p1, plus
        // a removal and an insertion at 1 for p2 and p3.
        assertEquals(new HashSet<>(Arrays.asList("change 0", "remove 1", "insert 1")), new HashSet<>(events));
    }

    @Test
    public void themedRowsShowIconDistanceAndWrappingText() {
        List<AutocompletePrediction> picked = new ArrayList<>();
        // The PredictionStyle asks for a compass icon and MULTI_LINE text.
        zzok options = new zzok("", new PredictionStyle(new IconStyle(android.R.drawable.ic_menu_compass), TextLayoutMode.MULTI_LINE));
        ThemedPredictionAdapter adapter = new ThemedPredictionAdapter(picked::add, options, R.style.PlacesAutocompleteTheme);
        // 500 is this prediction's distance; the second prediction gets 1609.
        AutocompletePrediction near = new AutocompletePrediction("p1", "Monas", new int[] {0, 3}, "Jakarta Pusat", 500);
        adapter.submitList(Arrays.asList(near, new AutocompletePrediction("p2", "Kota Tua", new int[0], "", 1609)));

        ThemedPredictionViewHolder row = (ThemedPredictionViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Before binding, the primary text is limited to one line; binding applies MULTI_LINE and
        // lifts the limit to Integer.MAX_VALUE.
        assertEquals(1, row.primaryText.getMaxLines());
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.iconContainer.getVisibility());
        assertEquals(Integer.MAX_VALUE, row.primaryText.getMaxLines());
        Spanned secondary = (Spanned) row.secondaryText.getText();
        // Read as metres, 500 is about 0.31 miles and is shown to one decimal as 0.3 mi, followed
        // by two spaces, a middle dot, two spaces and the secondary text.
        assertEquals("0.3 mi  \u00b7  Jakarta Pusat", secondary.toString());
        ForegroundColorSpan[] dot = secondary.getSpans(0, secondary.length(), ForegroundColorSpan.class);
        // The dot is at character 8, because 0.3 mi takes six characters and two spaces follow;
        // only the dot is coloured 0xFF212121.
        assertEquals(8, secondary.getSpanStart(dot[0]));
        assertEquals(0xFF212121, dot[0].getForegroundColor());
        adapter.onBindViewHolder(row, 1);
        // 1609 is about 0.9998 miles, which shows as a whole 1 mi; with an empty secondary text,
        // no separator is added.
        assertEquals("1 mi", row.secondaryText.getText().toString());
        row.itemView.performClick();
        assertEquals(Arrays.asList("p2"), Arrays.asList(picked.get(0).getPlaceId()));
    }

    @Test
    public void factoriesBuildTheWidgetFragmentsAndLeaveOtherNames() {
        zzok options = new zzok("", null);
        // Asked for BaseAutocompleteImplFragment, the factory builds it with the given options, as
        // assertSame on b shows; any other class name falls back to plain instantiation.
        AutocompleteFragmentFactory factory = new AutocompleteFragmentFactory(0, places, options, 0);
        Fragment base = factory.instantiate(getClass().getClassLoader(), BaseAutocompleteImplFragment.class.getName());
        assertSame(options, ((BaseAutocompleteImplFragment) base).b);
        assertEquals(Fragment.class, factory.instantiate(getClass().getClassLoader(), Fragment.class.getName()).getClass());

        // The second factory does the same for AutocompleteImplFragment and exposes places.zzc()
        // as placesClient.
        AutocompleteFragmentFactory2 factory2 = new AutocompleteFragmentFactory2(0, places, options);
        Fragment full = factory2.instantiate(getClass().getClassLoader(), AutocompleteImplFragment.class.getName());
        assertSame(options, ((AutocompleteImplFragment) full).b);
        assertEquals(Fragment.class, factory2.instantiate(getClass().getClassLoader(), Fragment.class.getName()).getClass());
        assertSame(places.zzc(), factory2.placesClient);
    }

    @Test
    public void baseStateObserverShowsEachCodeAndTellsTheListeners() {
        // baseWidget searches its starting query at once, so q already shows Mon and p1 leads the
        // list.
        BaseAutocompleteImplFragment widget = baseWidget("Mon");
        assertEquals("Mon", widget.q.getText().toString());
        assertEquals("p1", firstId(widget.y));
        Heard heard = new Heard();
        // Heard is set as both o and p, so it records whatever either one receives.
        widget.o = heard;
        widget.p = heard;
        AutocompleteStateObserver observer = new AutocompleteStateObserver(widget, 0);
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Each zzom is fed straight to onChanged without any search, so only the observer's
        // handling is exercised.
        observer.onChanged(new zzom(6, "Mon", null, null, null, token, null));
        assertEquals("No results", widget.x.getText().toString());
        assertEquals(View.VISIBLE, widget.w.getVisibility());
        // Code 5 with two predictions fills the list and hides w again, so a later state undoes
        // what an earlier one showed.
        observer.onChanged(new zzom(5, "Mon", Arrays.asList(monas, kota), null, null, token, null));
        assertEquals(2, widget.y.getCurrentList().size());
        assertEquals(View.GONE, widget.w.getVisibility());

        Status failed = new Status(CommonStatusCodes.NETWORK_ERROR);
        observer.onChanged(new zzom(7, "Mon", null, null, null, token, failed));
        assertEquals("Could not load results", widget.x.getText().toString());
        assertEquals(View.GONE, widget.v.getVisibility());
        assertEquals(Arrays.asList(failed, failed), heard.statuses);

        // A chosen prediction fills the box and is no error.
        observer.onChanged(new zzom(9, "Mon", null, null, monas, token, null));
        // Code 9 copies the prediction's primary text into q, and statuses staying at two shows
        // that no error was reported.
        assertEquals("Monas", widget.q.getText().toString());
        assertEquals(View.GONE, widget.w.getVisibility());
        assertEquals(2, heard.statuses.size());

        Place place = new Place("p1", "Monas", "Gambir");
        observer.onChanged(new zzom(8, "Mon", null, place, monas, token, null));
        // Code 8 reports the place first, then the prediction.
        assertEquals(Arrays.asList(place, monas), heard.results);

        // A cancelled status under code 10 leaves w hidden rather than showing an error.
        observer.onChanged(new zzom(10, "Mon", null, null, null, token, Status.RESULT_CANCELED));
        assertEquals(View.GONE, widget.w.getVisibility());
        observer.onChanged(new zzom(2, "", null, null, null, token, null));
        assertEquals("", widget.q.getText().toString());
        assertEquals(View.GONE, widget.t.getVisibility());
    }

    @Test
    public void activityStateObserverShowsMessagesAndEndsTheActivity() {
        AutocompleteImplFragment widget = fullWidget();
        // Kind 1 targets the full-screen fragment, whose messages include the query and whose
        // final states set the activity's result.
        AutocompleteStateObserver observer = new AutocompleteStateObserver(widget, 1);
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Here the no-results text names the query, and z becomes INVISIBLE rather than GONE, so
        // it keeps its layout space.
        observer.onChanged(new zzom(6, "Zzz", null, null, null, token, null));
        assertEquals("No results for Zzz", widget.y.getText().toString());
        assertEquals(View.INVISIBLE, widget.z.getVisibility());
        observer.onChanged(new zzom(7, "Zzz", null, null, null, token, null));
        assertEquals("Search failed", widget.y.getText().toString());
        assertEquals(View.VISIBLE, widget.z.getVisibility());
        observer.onChanged(new zzom(9, "Mon", null, null, monas, token, null));
        assertEquals("Monas", widget.o.getText().toString());
        assertEquals(View.GONE, widget.y.getVisibility());

        Place place = new Place("p1", "Monas", "Gambir");
        observer.onChanged(new zzom(8, "Mon", null, place, monas, token, null));
        // Code 8 sets RESULT_OK with the place in the EXTRA_PLACE extra; the shadow reports the
        // most recent setResult.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Place returned = shadowOf(activity).getResultIntent().getParcelableExtra(AutocompleteActivity.EXTRA_PLACE);
        assertEquals("p1", returned.getId());
        observer.onChanged(new zzom(10, "Mon", null, null, null, token, Status.RESULT_CANCELED));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // A cancelled status gives RESULT_CANCELED, any other status gives result code 2, and in
        // both cases the activity finishes.
        observer.onChanged(new zzom(10, "Mon", null, null, null, token, new Status(CommonStatusCodes.ERROR)));
        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textWatchersSearchTheTypedTextOrTellTheEndIcon() {
        BaseAutocompleteImplFragment base = baseWidget("");
        // Setting the text fires the attached watcher, which searches ko; idle lets the posted
        // results arrive.
        base.q.setText("ko");
        idle();
        assertEquals("p2", firstId(base.y));
        assertEquals(View.VISIBLE, base.v.getVisibility());

        AutocompleteImplFragment full = fullWidget();
        full.o.setText("an");
        idle();
        assertEquals("p3", firstId(full.A));
        assertEquals(View.VISIBLE, full.w.getVisibility());

        List<String> told = new ArrayList<>();
        // Kind 2 forwards each edit to the before and after callbacks of the EndCompoundLayout
        // listener.
        AutocompleteTextWatcher watcher = new AutocompleteTextWatcher(new EndCompoundLayout(new EndCompoundLayout.TextChangeListener() {
            @Override public void onBeforeTextChanged() { told.add("before"); }
            @Override public void onAfterTextChanged() { told.add("after"); }
        }), 2);
        EditText field = new EditText(context);
        field.addTextChangedListener(watcher);
        field.setText("x");
        // A single setText produces exactly one before and then one after, in that order.
        assertEquals(Arrays.asList("before", "after"), told);
    }

    @Test
    public void itemAnimatorSlidesFirstRowsInAndHandsLaterOnesToTheDefault() {
        PredictionAdapter adapter = new PredictionAdapter(p -> { });
        adapter.submitList(Arrays.asList(monas, kota));
        PredictionViewHolder first = (PredictionViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // The second bind argument marks a row of the first batch, which the animator slides in;
        // later is bound as a later row.
        first.bind(monas, true);
        PredictionViewHolder later = (PredictionViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        later.bind(kota, false);
        AutocompleteItemAnimator animator = new AutocompleteItemAnimator(context.getResources());
        List<Boolean> done = new ArrayList<>();

        // animateAdd returns true for both rows, so runPendingAnimations must be called to start
        // them.
        assertTrue(animator.animateAdd(first));
        assertTrue(animator.animateAdd(later));
        // Queueing a first-batch row sets its alpha to 0 at once, so the row stays hidden until
        // its animation runs.
        assertEquals(0f, first.itemView.getAlpha(), 0f);
        assertEquals(Arrays.asList(first), animator.pendingAdds);
        assertEquals(Arrays.asList(later), animator.defaultAdds);
        animator.runPendingAnimations();
        // Starting moves the first row up by the dropdown dimension, from where it slides down to
        // 0 while fading in.
        assertEquals(-context.getResources().getDimensionPixelSize(R.dimen.places_autocomplete_vertical_dropdown), first.itemView.getTranslationY(), 0f);
        assertTrue(animator.isRunning());
        // The listener is held until all animations end, and is then called once.
        animator.isRunning(() -> done.add(true));

        // Two seconds of looper time let both the slide and the default add finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1f, first.itemView.getAlpha(), 0f);
        assertEquals(0f, first.itemView.getTranslationY(), 0f);
        assertEquals(1f, later.itemView.getAlpha(), 0f);
        assertFalse(animator.isRunning());
        assertEquals(Arrays.asList(true), done);
    }

    @Test
    public void listenersClearRetryDismissFocusAndInset() {
        BaseAutocompleteImplFragment base = baseWidget("Kota");
        // Kind 1 empties q and the prediction list with one click.
        new BaseFragmentClickListener(base, 1).onClick(base.t);
        assertEquals("", base.q.getText().toString());
        assertEquals(0, base.y.getCurrentList().size());
        // Removing the watcher z stops setText from searching by itself, so the p3 result below
        // can only come from the kind 0 click.
        base.q.removeTextChangedListener(base.z);
        base.q.setText("Anc");
        new BaseFragmentClickListener(base, 0).onClick(base.w);
        idle();
        assertEquals("p3", firstId(base.y));
        base.A = true;
        // A null dialog is enough for the dismiss listener, which resets A to false.
        new FragmentDismissListener(base).onDismiss(null);
        assertFalse(base.A);

        AutocompleteImplFragment full = fullWidget();
        // As above, removing B leaves FragmentClickListener kind 2 as the only thing that searches
        // Mon.
        full.o.removeTextChangedListener(full.B);
        full.o.setText("Mon");
        new FragmentClickListener(full, 2).onClick(full.z);
        idle();
        assertEquals("p1", firstId(full.A));
        // Kind 0 on r clears the list and hides r itself.
        new FragmentClickListener(full, 0).onClick(full.r);
        assertEquals(0, full.A.getCurrentList().size());
        assertEquals(View.GONE, full.r.getVisibility());

        InputMethodManager ime = activity.getSystemService(InputMethodManager.class);
        // Gaining focus shows the soft keyboard for the field and losing focus hides it, as the
        // IME shadow records.
        new FocusSoftInputListener(0).onFocusChange(full.o, true);
        assertTrue(shadowOf(ime).isSoftInputVisible());
        new FocusSoftInputListener(0).onFocusChange(full.o, false);
        assertFalse(shadowOf(ime).isSoftInputVisible());

        // The system and stable insets use distinct values, so each assertion shows which set a
        // side reads from.
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).setStableInsets(Insets.of(5, 6, 7, 8)).build();
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        view.setPaddingRelative(9, 9, 9, 9);
        // Kind 0 takes margins from both sets: left 1 and top 2 from the system insets, right 7
        // and bottom 8 from the stable insets.
        new InsetsListener(view, 0).onApplyWindowInsets(view, insets);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        assertEquals(Arrays.asList(1, 2, 7, 8), Arrays.asList(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin));
        // Kind 1 changes only the top padding, to the system top inset 2; the other sides keep 9.
        new InsetsListener(view, 1).onApplyWindowInsets(view, insets);
        assertEquals(Arrays.asList(9, 2, 9, 9), Arrays.asList(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
    }

    private BaseAutocompleteImplFragment baseWidget(String query) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The factory carries the starting query, so the fragment is built with it; setting a
        // factory replaces any earlier one.
        manager.setFragmentFactory(new AutocompleteFragmentFactory(0, places, new zzok(query, null), 0));
        // commitNow attaches the fragment synchronously, and idle then runs any work it posted,
        // such as the first search.
        manager.beginTransaction().add(android.R.id.content, BaseAutocompleteImplFragment.class, null, "base").commitNow();
        idle();
        return (BaseAutocompleteImplFragment) manager.findFragmentByTag("base");
    }

    private AutocompleteImplFragment fullWidget() {
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.setFragmentFactory(new AutocompleteFragmentFactory2(0, places, new zzok("", null)));
        manager.beginTransaction().add(android.R.id.content, AutocompleteImplFragment.class, null, "full").commitNow();
        idle();
        AutocompleteImplFragment widget = (AutocompleteImplFragment) manager.findFragmentByTag("full");
        // Checks that f is non-null before any test uses the widget.
        assertNotNull(widget.f);
        return widget;
    }

    private static String firstId(ListAdapter adapter) {
        // Throws IndexOutOfBoundsException if the list is empty.
        return ((AutocompletePrediction) adapter.getCurrentList().get(0)).getPlaceId();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records what the widget tells its listeners. */
    private static final class Heard implements AutocompleteListener {
        final List<Object> results = new ArrayList<>();
        final List<Status> statuses = new ArrayList<>();

        /**
         * Place results and prediction results go into one list, so their order shows the order of
         * the calls.
         */
        @Override public void zza(int resultCode, Place place, Status status) { results.add(place); }
        @Override public void zzb(int resultCode, AutocompletePrediction prediction, AutocompleteSessionToken token, Status status) { results.add(prediction); }
        @Override public void k(Status status) { statuses.add(status); }
    }
}
