/*
 * Robolectric tests for the inbox screen of a driver who is signed in before each test. They check
 * that the list adapter's rows show each message's title, short text and image. They also check
 * the switch between the list and the detail WebView, which can come from an item click or an
 * id_inbox extra, and the way back through the back press or the header button. Between those
 * steps, the loading overlay stays up until the WebViewClient's onPageFinished hides it. Each test
 * opens a fresh Inbox through AppDriver, and the detail URL carries the port of the server field
 * from ScreenTestBase.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.ScreenTestBase;

/** J17: the inbox of a signed-in driver. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest extends ScreenTestBase {
    /**
     * Runs before every test, so Inbox always starts with a stored session and its requests are
     * accepted.
     */
    @Before
    public void signIn() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "1");
    }

    /**
     * Reads the WebView's last URL through its Robolectric shadow, because the view itself renders
     * nothing here. Tests compare the URL and also fetch it over HTTP.
     */
    private static String detailUrl(Inbox inbox) {
        return shadowOf(inbox.detailWebView).getLastLoadedUrl();
    }

    @Test
    public void listsMessagesWithImagesAndOpensOneAndBack() throws Exception {
        // A null intent carries no id_inbox extra, so the screen starts on the list rather than on
        // one message.
        Inbox inbox = AppDriver.open(Inbox.class, null);

        ListAdapter rows = inbox.inboxListView.getAdapter();
        // Three rows are the messages the server returns for this account; the titles and the loop
        // bound below depend on that count.
        assertEquals(3, rows.getCount());
        View first = rows.getView(0, null, inbox.inboxListView);
        assertEquals("Dokumen Anda Telah Diverifikasi", text(first, R.id.TVJudulInbox));
        assertEquals("SIM dan STNK Anda sudah diverifikasi oleh admin.", text(first, R.id.TVShortDescInbox));
        for (int i = 0; i < 3; i++) {
            ImageView image = rows.getView(i, null, inbox.inboxListView).findViewById(R.id.IVGambarInbox);
            assertNotNull(inbox.inboxItems[i].icon);
            // assertSame checks identity, so the row must show the exact Bitmap held in
            // inboxItems[i].icon; a decoded or copied image would fail.
            assertSame("row " + i + " shows the message's image", inbox.inboxItems[i].icon, ((BitmapDrawable) image.getDrawable()).getBitmap());
        }

        // Position 1 is the second message, and the URL below shows its id is 302.
        shadowOf(inbox.inboxListView).performItemClick(1);
        assertEquals(View.VISIBLE, inbox.detailWebView.getVisibility());
        assertEquals(View.GONE, inbox.inboxListView.getVisibility());
        // The page comes from the stand-in server, which answers it with that message's text.
        assertEquals("http://127.0.0.1:" + server.port() + "/inbox.php?id=302&token=YOUR_API_TOKEN", detailUrl(inbox));
        // Fetching the URL directly proves the server answers with this message's text, which the
        // Robolectric WebView never displays.
        try (InputStream page = new URL(detailUrl(inbox)).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("pemeliharaan sistem pada hari Rabu"));
        }
        // The overlay is still visible here because nothing has reported the page as finished yet.
        assertEquals(View.VISIBLE, inbox.loadingLayout.getVisibility());
        shadowOf(inbox.detailWebView).getWebViewClient().onPageFinished(inbox.detailWebView, detailUrl(inbox));   // the page has loaded
        assertEquals(View.GONE, inbox.loadingLayout.getVisibility());

        // From the detail, back returns to the list instead of finishing the activity, hence the
        // isFinishing check.
        inbox.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, inbox.inboxListView.getVisibility());
        assertEquals(View.GONE, inbox.detailWebView.getVisibility());
        assertFalse(inbox.isFinishing());
    }

    @Test
    public void aRecycledRowWithoutAnImageShowsNotThePreviousOne() throws Exception {
        Inbox inbox = AppDriver.open(Inbox.class, null);
        inbox.inboxItems[1].icon = null;   // its image not loaded (yet)
        ListAdapter rows = inbox.inboxListView.getAdapter();
        // Row 0's view is passed below as convertView for row 1. If the adapter only set images
        // when an icon exists, row 0's bitmap would remain.
        View row = rows.getView(0, null, inbox.inboxListView);
        ImageView image = rows.getView(1, row, inbox.inboxListView).findViewById(R.id.IVGambarInbox);
        assertNotSame(inbox.inboxItems[0].icon, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void aFailedImageLeavesTheLoadedMessage() throws Exception {
        Inbox inbox = AppDriver.open(Inbox.class, new Intent(app, Inbox.class).putExtra("id_inbox", 301));
        // The error is for a URL other than the main page: pagePart builds it from the detail URL
        // with &img=1 added. The loaded message must not be replaced by the InboxCantLoadDetail
        // text.
        shadowOf(inbox.detailWebView).getWebViewClient().onReceivedError(inbox.detailWebView, pagePart(detailUrl(inbox) + "&img=1"), null);
        assertFalse(shadowOf(inbox.detailWebView).getLastLoadData().data.contains(inbox.getString(R.string.InboxCantLoadDetail)));
    }

    @Test
    public void thePushExtraOpensOneMessageAndBackShowsTheList() throws Exception {
        // The id_inbox extra, as a push would carry it, opens message 301 straight in the detail
        // view without passing through the list.
        Inbox inbox = AppDriver.open(Inbox.class, new Intent(app, Inbox.class).putExtra("id_inbox", 301));
        assertEquals(View.VISIBLE, inbox.detailWebView.getVisibility());
        assertEquals("http://127.0.0.1:" + server.port() + "/inbox.php?id=301&token=YOUR_API_TOKEN", detailUrl(inbox));

        // Leaving a directly opened message must still give a full list of three rows, so the
        // adapter has to exist even though the list was never shown first.
        inbox.findViewById(R.id.inc_header).findViewById(R.id.BTBack).performClick();
        assertEquals(View.VISIBLE, inbox.inboxListView.getVisibility());
        assertNotNull(inbox.inboxListView.getAdapter());
        assertEquals(3, inbox.inboxListView.getAdapter().getCount());
    }
}
