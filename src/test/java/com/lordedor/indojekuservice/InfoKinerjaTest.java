package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import start.AppDriver;

/** J21: the driver's performance. */
@RunWith(RobolectricTestRunner.class)
public class InfoKinerjaTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = AppDriver.startServer();
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "2");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsParameterValueAndNoteAndRefreshes() throws Exception {
        InfoKinerja info = AppDriver.open(InfoKinerja.class, null);
        ListAdapter rows = info.performanceListView.getAdapter();
        assertEquals(5, rows.getCount());
        View first = rows.getView(0, null, info.performanceListView);
        assertEquals("Tingkat Penerimaan", cell(first, R.id.TVParameter));
        assertEquals("92%", cell(first, R.id.TVNilai));
        assertEquals("Baik, pertahankan di atas 85%", cell(first, R.id.TVKeterangan));
        View finished = rows.getView(3, null, info.performanceListView);
        assertEquals("Finished orders", cell(finished, R.id.TVParameter));
        assertEquals("2", cell(finished, R.id.TVNilai));
        assertEquals(View.GONE, info.loadingLayout.getVisibility());

        info.findViewById(R.id.inc_header).findViewById(R.id.BTRefresh).performClick();
        assertEquals(View.VISIBLE, info.loadingLayout.getVisibility());
        AppDriver.settle();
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
        assertNull(info.performanceListView.getAdapter());
        assertEquals("Your session has ended, please sign in again.", ShadowToast.getTextOfLatestToast());
    }
}
