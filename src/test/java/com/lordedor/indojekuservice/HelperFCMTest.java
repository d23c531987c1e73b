/*
 * Delivers pushes through AppDriver.push as the messaging client would, and checks which screen
 * each status's notification opens and what it carries. push() cancels earlier notifications and
 * clears recorded broadcasts first, so each call sees only its own notification under id 9001 and
 * its own broadcasts. It returns the content intent, or the full-screen intent when there is no
 * content intent.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppDriver;

/** J26: every status HelperFCM handles, delivered as the messaging client would. */
@RunWith(RobolectricTestRunner.class)
public class HelperFCMTest {
    /**
     * Both fields are built per test instance from the Robolectric application, so every test
     * starts with a fresh notification manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /** Delivers the push and returns the intent its notification opens; null when none was posted. */
    private Intent push(String token, String status, String text, String id) {
        notifications.cancelAll();
        shadowOf(app).clearBroadcastIntents();
        AppDriver.push("token_fcm", token, "status_transaction", status, "tipe_transaction", text, "id_transaction", id);
        Notification shown = shadowOf(notifications).getNotification(9001);
        if (shown == null) return null;
        // New-order notifications have only a full-screen intent, so the fallback is what finds
        // BidNewOrder for status 0.
        return shadowOf(shown.contentIntent != null ? shown.contentIntent : shown.fullScreenIntent).getSavedIntent();
    }

    private static void assertOpens(Class<?> screen, Intent opened) {
        assertEquals(screen.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void eachStatusPostsItsNotification() {
        // Status 0 opens BidNewOrder through the full-screen intent and also starts the pop-up
        // directly on the application.
        Intent opened = push("f3561a9", "0", "6", "71001");
        assertOpens(BidNewOrder.class, opened);
        assertEquals("71001", opened.getStringExtra("id_transaction"));
        assertOpens(BidNewOrderPopUp.class, shadowOf(app).getNextStartedActivity());

        // Statuses 9 and 12 both open Home and broadcast DoOrderRefresh; index 0 is safe because
        // push() cleared the earlier broadcasts.
        for (String cancelled : new String[] {"9", "12"}) {
            assertOpens(Home.class, push("f3561a9", cancelled, "6", "71003"));
            assertEquals("DoOrderRefresh", shadowOf(app).getBroadcastIntents().get(0).getAction());
        }
        // The notification still shown is from the last loop pass, status 12, and carries the
        // cancelled-by-admin text with the order id.
        assertEquals(app.getString(R.string.FCMCancelByAdminText, "71003"),
                shadowOf(shadowOf(notifications).getNotification(9001)).getContentText().toString());

        // For status 10 the text field becomes the content text and the id arrives as the int
        // extra id_inbox; with id 1000000 the notification opens Main instead.
        opened = push("f3561a9", "10", "Jadwal pemeliharaan", "302");
        assertOpens(Inbox.class, opened);
        assertEquals(302, opened.getIntExtra("id_inbox", 0));
        assertEquals("Jadwal pemeliharaan", shadowOf(shadowOf(notifications).getNotification(9001)).getContentText().toString());
        assertOpens(Main.class, push("f3561a9", "10", "Untuk semua mitra", "1000000"));

        // Status 11 opens OrderOnProcess with the order id, 13 opens History, and 15 opens
        // DetailOrder with the order id.
        opened = push("f3561a9", "11", "6", "71003");
        assertOpens(OrderOnProcess.class, opened);
        assertEquals("71003", opened.getStringExtra("id_transaction"));
        assertOpens(History.class, push("f3561a9", "13", "6", "71004"));
        opened = push("f3561a9", "15", "6", "71004");
        assertOpens(DetailOrder.class, opened);
        assertEquals("71004", opened.getStringExtra("id_transaction"));
    }

    @Test
    public void aPushWithoutTheAppsTokenIsIgnored() {
        // A different token and a short one both post nothing, so neither push() call finds a
        // notification.
        assertNull(push("f9999a9", "13", "6", "71004"));
        assertNull(push("356", "13", "6", "71004"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
