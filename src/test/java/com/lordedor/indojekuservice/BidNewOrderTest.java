/*
 * Drives new-order pushes for the signed-in partner through the notification, the full-screen
 * offer screen and the pop-up, checking what each shows and what the fake server records. Each
 * test pushes an offer with offer(), which returns the posted notification and leaves the pop-up
 * launch queued on the application, so popUp() must follow to take that launch and open it.
 * Accepting writes the driver id and status 1 to the order row. Skipping leaves status 0, and
 * rejecting a priority offer after its confirm dialog empties id_driver. Auto-bid, stored in the
 * session database before the push, makes the pop-up accept on its own.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Vibrator;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.handler.SessionDatabase;
import start.AppDriver;
import start.ScreenTestBase;

/**
 * J12: offers pushed to Siti (id 1002), who has no order in process: 71001 and 71008 are open to
 * her service, 71002 is her priority offer.
 */
@RunWith(RobolectricTestRunner.class)
public class BidNewOrderTest extends ScreenTestBase {
    @Before
    public void signIn() throws Exception {
        AppDriver.signIn(app, "siti.rahma@mail.example", "mitra2024", "1");
        // Runs before every test, so each one starts signed in as the partner described above,
        // with sounds available to the players the asserts check.
        AppDriver.playableSounds(5000);
    }

    /** The offer pushed as new order (status 0); its notification is returned, the pop-up opened. */
    private Notification offer(String id) {
        // The push carries the app's token, status 0 and the order id; the notification is read
        // back under id 9001, and the result is null if nothing was posted.
        AppDriver.push("token_fcm", "f3561a9", "status_transaction", "0", "tipe_transaction", "6", "id_transaction", id);
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(9001);
    }

    private BidNewOrderPopUp popUp() throws InterruptedException {
        // Takes the launch the push queued on the application; called a second time for one offer,
        // the queue is empty and started.getComponent() fails on null.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BidNewOrderPopUp.class.getName(), started.getComponent().getClassName());
        return AppDriver.open(BidNewOrderPopUp.class, started);
    }

    @Test
    public void aPushedOfferRingsAndIsAcceptedFromThePopUp() throws Exception {
        // A new offer is posted in the call category with a full-screen intent to BidNewOrder that
        // carries the order id.
        Notification shown = offer("71001");
        assertEquals(Notification.CATEGORY_CALL, shown.category);
        Intent fullScreen = shadowOf(shown.fullScreenIntent).getSavedIntent();
        assertEquals(BidNewOrder.class.getName(), fullScreen.getComponent().getClassName());
        assertEquals("71001", fullScreen.getStringExtra("id_transaction"));

        // The offer price 75.000 is shown beside the earlier 85.000 in brackets, and the earlier
        // price is struck through.
        BidNewOrderPopUp popUp = popUp();
        assertEquals(": Andi Wijaya", text(popUp, R.id.TVNamaUser));
        assertEquals(": Rp 75.000", text(popUp, R.id.TVPrice));
        assertEquals("(Rp 85.000 )", text(popUp, R.id.TVPriceBefore));
        // Masks the paint flags, so the check passes whatever other flags are set.
        assertTrue((popUp.priceBeforeText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The item table is HTML loaded with loadDataWithBaseURL; it must name both items and show
        // the earlier price in bold.
        String table = shadowOf(popUp.contentWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(table.contains("Motor Matic 12 Jam") && table.contains("Helm Tambahan") && table.contains("<b>Rp 85.000</b>"));
        assertTrue("the ring tone plays", popUp.mediaPlayer.isPlaying());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());

        // Accepting stops the vibration and posts the acceptance; settle lets that request finish
        // before the server row is read.
        popUp.findViewById(R.id.BTTerima).performClick();
        AppDriver.settle();
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        // openNext opens the activity the pop-up started, here Home, and the pop-up finishes
        // itself.
        Home home = (Home) AppDriver.openNext(popUp);
        assertTrue(popUp.isFinishing());
        assertEquals("1002", server.row("71001").get("id_driver"));
        assertEquals("1", server.row("71001").get("status"));
        // A second settle lets Home load its list, so the accepted order is its first item.
        AppDriver.settle();
        assertEquals("71001", home.orderItems[0].transactionId);
    }

    @Test
    public void theOfferScreenSkipsAnOfferAndRejectsAPriorityOneAfterAsking() throws Exception {
        // Opens BidNewOrder straight from the notification's full-screen intent; the queued pop-up
        // launch is left unused.
        BidNewOrder offer = AppDriver.open(BidNewOrder.class, shadowOf(offer("71008").fullScreenIntent).getSavedIntent());
        assertEquals(": Rp 425.000", text(offer, R.id.TVPrice));
        assertTrue(offer.alarmPlayer.isPlaying());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        // For a non-priority offer the reject button carries the skip label, and a click goes
        // straight to Home with no dialog.
        assertEquals(offer.getString(R.string.GetNewOrderBTLewati), offer.rejectButton.getText().toString());
        offer.rejectButton.performClick();
        assertEquals(Home.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offer.isFinishing());
        assertEquals("a skipped offer stays open", "0", server.row("71008").get("status"));

        offer = AppDriver.open(BidNewOrder.class, shadowOf(offer("71002").fullScreenIntent).getSavedIntent());
        // For the priority offer the same button carries the reject label and asks for
        // confirmation first.
        assertEquals(offer.getString(R.string.GetNewOrderBTTolak), offer.rejectButton.getText().toString());
        offer.rejectButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(offer.getString(R.string.GetNewOrderTolakDialog), shadowOf(ask).getMessage());
        // Confirming sends the rejection; after settle the order has no driver and the toast
        // confirms the rejection.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertEquals("the priority offer goes on to the others", "", server.row("71002").get("id_driver"));
        assertEquals("Order prioritas ditolak.", ShadowToast.getTextOfLatestToast());
        assertTrue(offer.isFinishing());
    }

    @Test
    public void thePopUpClosesAfter30sAndRejectsAPriorityOfferAfterAsking() throws Exception {
        offer("71008");
        BidNewOrderPopUp popUp = popUp();
        // Moves the main looper on by 30 seconds, so the pop-up's timer fires and closes it while
        // the order stays open with status 0.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(popUp.isFinishing());
        assertEquals("0", server.row("71008").get("status"));

        offer("71002");
        popUp = popUp();
        // A priority offer's customer name carries the priority suffix.
        assertEquals(": Maya Sari (PRIORITAS)", text(popUp, R.id.TVNamaUser));
        popUp.rejectButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(popUp.getString(R.string.PopupNewOrderTolakDialog), shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertTrue(popUp.isFinishing());
        assertEquals("", server.row("71002").get("id_driver"));
    }

    @Test
    public void withAutoBidOnTheOfferIsAcceptedAtOnce() throws Exception {
        // Auto-bid is switched on in the session database and the handle closed before the push,
        // so the pop-up finds it when it opens.
        SessionDatabase db = new SessionDatabase(app);
        db.setAutoBid("1");
        db.close();
        offer("71008");
        BidNewOrderPopUp popUp = popUp();
        // With auto-bid on, opening the pop-up is enough: it starts Home, assigns the order to
        // driver 1002 and releases its ring tone player.
        assertEquals(Home.class.getName(), shadowOf(popUp).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1002", server.row("71008").get("id_driver"));
        assertNull("the ring tone stopped", popUp.mediaPlayer);
    }
}
