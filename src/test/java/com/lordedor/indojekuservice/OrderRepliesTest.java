/*
 * Tests for how the order screens react to the server's refusals and to ended sessions. Each
 * screen opens with an id_transaction extra after earlier started activities are cleared, so
 * next() sees only what that screen started. With an old token, every listed screen resets the
 * stored fields to zeros, starts SignIn and finishes, while a rating sent after the session ended
 * starts Main instead. A refusal shows the server's text, and the screen then goes to Home,
 * finishes, or stays open; for an accept refused because an order is in process, no toast appears
 * and no driver is written to the server row.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.handler.SessionDatabase;
import start.AppDriver;
import start.ScreenTestBase;

/** The server's refusals (res_code 0) and expired sessions (9) on the order screens, for Budi. */
@RunWith(RobolectricTestRunner.class)
public class OrderRepliesTest extends ScreenTestBase {
    @Before
    public void signIn() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "1");
    }

    private <T extends Activity> T open(Class<T> screen, String id) throws InterruptedException {
        // Without clearing, an activity left by a previous screen in the loop would be read as
        // this screen's next one.
        shadowOf(app).clearNextStartedActivities();
        return AppDriver.open(screen, new Intent(app, screen).putExtra("id_transaction", id));
    }

    private static String next(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Returns null when nothing was started, so a failing assertEquals reports null instead of
        // throwing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void anExpiredSessionClearsTheDriverAndSignsOut() throws Exception {
        Class<?>[] screens = {Home.class, History.class, OrderOnProcess.class, BidNewOrder.class, BidNewOrderPopUp.class,
                Invoice.class, DetailOrder.class};
        // The five zero strings are what getFields returns after a sign-out, one for each field
        // saveFields writes.
        String[] cleared = {"0", "0", "0", "0", "0"};
        for (Class<?> screen : screens) {
            SessionDatabase db = new SessionDatabase(app);
            // This is saved again each round because the previous screen cleared the fields; the
            // token is one the server does not accept.
            db.saveFields("1001", "6", "token-of-an-old-session", "Budi Santoso", "MJ-1001-K7Q2");
            db.close();
            Activity opened = open(screen.asSubclass(Activity.class), "71005");
            assertEquals(screen.getSimpleName(), SignIn.class.getName(), next(opened));
            assertTrue(opened.isFinishing());
            assertArrayEquals(cleared, new SessionDatabase(app).getFields());
        }

        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "1");
        DetailOrder detail = open(DetailOrder.class, "71005");
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "1");   // on another phone: a new session
        detail.ratingBar.setRating(5);
        detail.submitButton.performClick();
        AppDriver.settle();
        // The rating submit is the one path here that starts Main, not SignIn, while still
        // clearing the same fields.
        assertEquals("a rating in an old session restarts the app", Main.class.getName(), next(detail));
        assertArrayEquals(cleared, new SessionDatabase(app).getFields());
    }

    @Test
    public void aRefusedRequestShowsTheServersMessage() throws Exception {
        Activity screen = open(OrderOnProcess.class, "71002");
        assertEquals("Order ini bukan milik Anda.", ShadowToast.getTextOfLatestToast());
        assertEquals(Home.class.getName(), next(screen));

        screen = open(BidNewOrderPopUp.class, "71002");
        assertEquals("Order ini tidak ditawarkan kepada Anda.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        screen = open(Invoice.class, "71003");
        assertEquals("Invoice tersedia setelah order selesai.", ShadowToast.getTextOfLatestToast());
        // The invoice refusal keeps the screen open, unlike the two refusals above.
        assertFalse(screen.isFinishing());

        // The reset makes the zero count below cover only toasts from the accept.
        ShadowToast.reset();
        screen = open(BidNewOrder.class, "71001");
        screen.findViewById(R.id.BTTerima).performClick();
        AppDriver.settle();
        assertEquals("an order in process sends the driver back to it", Home.class.getName(), next(screen));
        assertEquals(0, ShadowToast.shownToastCount());
        // An empty id_driver shows the server did not assign order 71001, because the driver
        // already has an order in process.
        assertEquals("", server.row("71001").get("id_driver"));
    }
}
