/*
 * Exercises the place-details UI pieces through their public calls under Robolectric: the view
 * model factory and its client, the view holder's text and spacer visibility rules, the maps click
 * span, the image holder fed by different image sources, the request's parcel round trip and the
 * enum switch maps. Each test builds its views by hand with the add helper, using the ids the
 * holders look up, instead of inflating a layout. Where a holder posts its result instead of
 * setting it at once, the test idles the main looper first, so the assertions see the state after
 * the queued work has run.
 */
package places.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.internal.zzarc;
import com.google.android.libraries.places.internal.zzarg;
import com.google.android.libraries.places.internal.zzaso;
import com.google.android.libraries.places.internal.zzasw;
import com.google.android.libraries.places.internal.zzex;
import com.google.android.libraries.places.internal.zzqq;
import com.lordedor.indojekuservice.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** L2: the Places place details pieces through their public calls. */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailsTest {
    /**
     * The Robolectric application, used as the context for every view, view model and cache file
     * in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void factoryMakesTheViewModelWhichBuildsOneClient() {
        // The provider is built over a new, empty store, so get has to create the model through
        // the factory and cannot reuse one from an earlier test.
        PlaceViewModel model = new ViewModelProvider(new ViewModelStore(), new PlaceViewModelFactory(app)).get(PlaceViewModel.class);
        zzqq client = model.getClient();
        assertNotNull(client.zzc());
        // A second getClient must return the identical instance, so the model builds its client
        // once and keeps it.
        assertSame(client, model.getClient());
        // No status has been posted before any request is made, so the live data starts out null.
        assertNull(model.statusLiveData.getValue());
    }

    @Test
    public void placeHolderShowsOnlyTextThatIsThereAndSpacersBetweenAlignedViews() {
        // Every id the holder is expected to find is added here, each as the view type the test
        // later uses it as.
        FrameLayout root = new FrameLayout(app);
        for (int id : new int[] {R.id.place_rating, R.id.place_rating_count, R.id.place_type, R.id.place_price,
                R.id.place_wheelchair_icon_label, R.id.place_type_price_spacer, R.id.place_price_a11y_spacer,
                R.id.place_open_status, R.id.place_open_status_and_time_spacer, R.id.place_next_open_or_close_time}) {
            add(root, new TextView(app), id);
        }
        add(root, new View(app), R.id.rating_stars);
        add(root, new View(app), R.id.open_in_maps);
        add(root, new LinearLayout(app), R.id.place_rating_container);
        add(root, new ImageView(app), R.id.wheelchair_accessibility_icon);
        // The Flow helper has to sit inside a ConstraintLayout, so the button container is added
        // first and the flow is nested in it.
        ConstraintLayout buttons = add(root, new ConstraintLayout(app), R.id.inline_action_buttons_container);
        add(buttons, new Flow(app), R.id.inline_action_buttons_flow);
        // A 100 px top margin puts the wheelchair label lower than the price view after layout;
        // the spacer check further down depends on these two not lining up.
        FrameLayout.LayoutParams below = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        below.topMargin = 100;
        root.findViewById(R.id.place_wheelchair_icon_label).setLayoutParams(below);
        // Attaching the tree to an activity window and idling lets a layout pass run, so the views
        // have positions before the holder is built.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        PlaceViewHolder holder = new PlaceViewHolder(root, app, 2, new zzex());

        // With the flag true and real text, the view becomes VISIBLE and shows exactly that text.
        PlaceViewHolder.showIfNotBlank(holder.typeView, "Museum", true);
        assertEquals(View.VISIBLE, holder.typeView.getVisibility());
        assertEquals("Museum", holder.typeView.getText().toString());
        // Text made only of whitespace counts as blank, so the view goes GONE even though the flag
        // is true.
        PlaceViewHolder.showIfNotBlank(holder.priceView, " \t", true);
        assertEquals(View.GONE, holder.priceView.getVisibility());
        // With the flag false the view is hidden even though it has text, so both the flag and the
        // text are needed for VISIBLE.
        PlaceViewHolder.showIfNotBlank(holder.ratingView, "4.5", false);
        assertEquals(View.GONE, holder.ratingView.getVisibility());

        // The spacer becomes INVISIBLE at once, which keeps its space, and is only settled by a
        // check posted to the main looper.
        holder.hideUntilLaidOut(holder.typePriceSpacer, holder.typeView, holder.priceView);
        assertEquals(View.INVISIBLE, holder.typePriceSpacer.getVisibility());
        // Type and price are both unmargined children of the FrameLayout and share a top, so once
        // the posted check runs the spacer between them becomes VISIBLE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, holder.typePriceSpacer.getVisibility());
        // Price is at top 0 and the wheelchair label is 100 px lower, so here the posted check
        // sets the spacer to GONE instead.
        holder.hideUntilLaidOut(holder.priceA11ySpacer, holder.priceView, holder.wheelchairLabel);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, holder.priceA11ySpacer.getVisibility());

        // Clicking the span starts an ACTION_VIEW intent whose data URI carries the place id in
        // query_place_id; Robolectric records the intent instead of launching it, so the test can
        // read it back.
        new PlaceClickSpan(new Place("p1", "Monas", "Gambir"), holder).onClick(holder.openInMapsView);
        Intent maps = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("p1", maps.getData().getQueryParameter("query_place_id"));
    }

    @Test
    public void imageLoadingShowsEachSourceInTheHolder() throws Exception {
        FrameLayout root = new FrameLayout(app);
        ImageView image = add(root, new ImageView(app), R.id.place_image);
        View container = add(root, new FrameLayout(app), R.id.place_image_container);
        View failure = add(root, new View(app), R.id.image_loading_failure);
        View badge = add(root, new View(app), R.id.place_details_lightbox_hint_badge);
        add(root, new TextView(app), R.id.place_image_card_number_of_photos_text);
        // The image starts GONE so the first run can show that it stays hidden when the first flag
        // is false.
        image.setVisibility(View.GONE);
        // An unconfined dispatcher runs work launched in this scope in the calling thread, so the
        // assertions below need no looper idling.
        PlaceImageHolder holder = new PlaceImageHolder(root, null, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), R.style.AppTheme, a7.g_2.HORIZONTAL);

        // With the first flag false, the loading source leaves the image GONE.
        new ImageLoadRunnable(holder, false, true, new LoadingImageSource()).run();
        assertEquals(View.GONE, image.getVisibility());
        // With the flag true, the image and its container become visible while the lightbox hint
        // badge stays gone.
        new ImageLoadRunnable(holder, true, true, new LoadingImageSource()).run();
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, badge.getVisibility());
        // The loading image is square: its intrinsic width equals its intrinsic height.
        assertEquals(image.getDrawable().getIntrinsicWidth(), image.getDrawable().getIntrinsicHeight());
        new ImageLoadRunnable(holder, true, true, new PlaceholderImageSource()).run();
        // A HORIZONTAL holder's placeholder is wider than it is tall.
        assertTrue(image.getDrawable().getIntrinsicWidth() > image.getDrawable().getIntrinsicHeight());
        // The second holder shares root, so it writes into the same ImageView, and the aspect
        // check below reads the VERTICAL placeholder, which is taller than it is wide.
        PlaceImageHolder upright = new PlaceImageHolder(root, null, holder.scope, R.style.AppTheme, a7.g_2.VERTICAL);
        new ImageLoadRunnable(upright, true, true, new PlaceholderImageSource()).run();
        assertTrue(image.getDrawable().getIntrinsicWidth() < image.getDrawable().getIntrinsicHeight());
        // A failed source makes the failure view VISIBLE.
        new ImageLoadRunnable(holder, true, true, new FailedImageSource()).run();
        assertEquals(View.VISIBLE, failure.getVisibility());

        // The photo is 7 by 5, so a width of 7 can only come from this file, never from the square
        // or placeholder images.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new ImageLoadRunnable(holder, true, true, new UriImageSource(Uri.fromFile(photo))).run();
        // A successful URI load hides the failure view that the previous failed source showed.
        assertEquals(View.GONE, failure.getVisibility());
        Drawable loaded = image.getDrawable();
        assertEquals(7, ((BitmapDrawable) loaded).getBitmap().getWidth());
        // A URI to a file that was never written fails to load and shows the failure view again.
        new ImageLoadRunnable(holder, true, true, new UriImageSource(Uri.fromFile(new File(app.getCacheDir(), "none.png")))).run();
        assertEquals(View.VISIBLE, failure.getVisibility());
    }

    @Test
    public void detailsRequestIsWrittenAndReadBack() {
        // All seven constructor slots get distinct values and the last one is null, so the round
        // trip checks each field and one null enum.
        PlaceDetailsRequest request = new PlaceDetailsRequest(zzarg.VARIANT_FULL_ADVANCED, zzasw.HORIZONTAL,
                new ArrayList<>(Arrays.asList(zzarc.RATING, zzarc.PRICE)), 42, Boolean.FALSE, zzaso.OPTION_TWO, null);
        PlaceDetailsRequest back = readBack(request);
        assertEquals(zzarg.VARIANT_FULL_ADVANCED, back.variant);
        assertEquals(zzasw.HORIZONTAL, back.layoutMode);
        assertEquals(Arrays.asList(zzarc.RATING, zzarc.PRICE), back.contents);
        assertEquals(42, back.themeResId);
        assertEquals(Boolean.FALSE, back.optionFlag);
        assertEquals(zzaso.OPTION_TWO, back.primaryAdvancedOption);
        assertNull(back.secondaryAdvancedOption);

        // The second request flips the null slots: the flag and the primary option are null, the
        // list is empty and the secondary option is set, so nulls and an empty list also survive
        // in these positions.
        back = readBack(new PlaceDetailsRequest(zzarg.VARIANT_COMPACT_ADVANCED, zzasw.VERTICAL, new ArrayList<>(), 7, null, null, zzaso.OPTION_ONE));
        assertNull(back.optionFlag);
        assertEquals(0, back.contents.size());
        assertEquals(7, back.themeResId);
        assertEquals(zzaso.OPTION_ONE, back.secondaryAdvancedOption);
    }

    @Test
    public void switchMapsNumberTheDaysAndOpenStatuses() {
        // Each map turns an enum ordinal into a case number; for days it runs from 1 for MONDAY
        // through 5 for FRIDAY to 7 for SUNDAY, following DayOfWeek's declaration order.
        assertEquals(1, EnumSwitchMaps.$SwitchMap$java$time$DayOfWeek[DayOfWeek.MONDAY.ordinal()]);
        assertEquals(5, EnumSwitchMaps.$SwitchMap$java$time$DayOfWeek[DayOfWeek.FRIDAY.ordinal()]);
        assertEquals(7, EnumSwitchMaps.$SwitchMap$java$time$DayOfWeek[DayOfWeek.SUNDAY.ordinal()]);
        // CLOSED maps to 2 and UNKNOWN to 6; the switches over OpenStatus branch on these numbers.
        assertEquals(2, EnumSwitchMaps.$SwitchMap$places$ui$OpenStatus[OpenStatus.CLOSED.ordinal()]);
        assertEquals(6, EnumSwitchMaps.$SwitchMap$places$ui$OpenStatus[OpenStatus.UNKNOWN.ordinal()]);
    }

    /**
     * Writes the request into a fresh parcel and reads it back through CREATOR; the position is
     * reset to 0 first, because reading would otherwise start at the end of the written data.
     */
    private static PlaceDetailsRequest readBack(PlaceDetailsRequest request) {
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PlaceDetailsRequest back = PlaceDetailsRequest.CREATOR.createFromParcel(parcel);
        // The reader must stop exactly where the writer stopped, which catches a field that is
        // written but never read, or read but never written.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return back;
    }

    /**
     * Sets the id before adding the child and returns it as its own subtype, so callers keep an
     * ImageView or ConstraintLayout without a cast.
     */
    private static <T extends View> T add(android.view.ViewGroup parent, T child, int id) {
        child.setId(id);
        parent.addView(child);
        return child;
    }
}
