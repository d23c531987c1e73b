/*
 * Tests for the performance screen, which shows rows of parameter, value and note loaded from the
 * server. A header refresh shows the loading overlay, and after settling, the rows are replaced
 * with a new adapter; the header back button finishes the screen. A second test ends the session
 * by signing in again, then refreshes, and expects the list gone and the server's message shown as
 * a toast.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;
import start.ScreenTestBase;

/** J21: the driver's performance. */
@RunWith(RobolectricTestRunner.class)
public class InfoKinerjaTest extends ScreenTestBase {
    @Before
    public void signIn() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "2");
    }

    @Test
    public void listsParameterValueAndNoteAndRefreshes() throws Exception {
        InfoKinerja info = AppDriver.open(InfoKinerja.class, null);
        ListAdapter rows = info.performanceListView.getAdapter();
        // Five rows come back for this account. Row 0 and row 3 are checked field by field, and
        // row 3's value is a plain count with no unit.
        assertEquals(5, rows.getCount());
        View first = rows.getView(0, null, info.performanceListView);
        assertEquals("Tingkat Penerimaan", text(first, R.id.TVParameter));
        assertEquals("92%", text(first, R.id.TVNilai));
        assertEquals("Baik, pertahankan di atas 85%", text(first, R.id.TVKeterangan));
        View finished = rows.getView(3, null, info.performanceListView);
        assertEquals("Finished orders", text(finished, R.id.TVParameter));
        assertEquals("2", text(finished, R.id.TVNilai));
        assertEquals(View.GONE, info.loadingLayout.getVisibility());

        // The refresh shows the overlay at once; AppDriver.settle then lets the request complete
        // before the checks.
        info.findViewById(R.id.inc_header).findViewById(R.id.BTRefresh).performClick();
        assertEquals(View.VISIBLE, info.loadingLayout.getVisibility());
        AppDriver.settle();
        // assertNotSame proves the refresh installs a new adapter rather than changing the old
        // one.
        assertNotSame(rows, info.performanceListView.getAdapter());
        assertEquals(5, info.performanceListView.getAdapter().getCount());
        assertEquals(View.GONE, info.loadingLayout.getVisibility());

        info.findViewById(R.id.inc_header).findViewById(R.id.BTBack).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void aReplyWithoutTheListShowsTheServersMessage() throws Exception {
        InfoKinerja info = AppDriver.open(InfoKinerja.class, null);
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "2");   // on another phone: this session ends
        info.findViewById(R.id.inc_header).findViewById(R.id.BTRefresh).performClick();
        AppDriver.settle();
        // The first load did set an adapter, so a refresh whose reply has no list clears it
        // instead of keeping the old rows.
        assertNull(info.performanceListView.getAdapter());
        assertEquals("Your session has ended, please sign in again.", ShadowToast.getTextOfLatestToast());
    }
}
