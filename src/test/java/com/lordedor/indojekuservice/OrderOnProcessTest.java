/*
 * Tests for the order-in-process screen, opened the way a user would by clicking the first row of
 * Home's process list and then settling. They cover the customer details and item table, calling
 * with the CALL_PHONE permission, messaging through a choice, and navigation. They also cover the
 * two-step finish that moves the server row's status from 1 to 2 and then 7 and opens the invoice,
 * a cancel with a listed reason (8), and a cancel push (9). The last test covers the auto-bid
 * alert sound and vibration, which a dialog stops. Assertions read the server row through
 * server.row and the screen's status field.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Vibrator;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.handler.OrderProcessTask;
import app.handler.SessionDatabase;
import start.AppDriver;
import start.ScreenTestBase;

/** J13: Budi's order in process, 71003 (accepted, status 1), opened from Home. */
@RunWith(RobolectricTestRunner.class)
public class OrderOnProcessTest extends ScreenTestBase {
    @Before
    public void signIn() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "1");
    }

    /**
     * Takes the activity Home started for the clicked row, and settles so the order's first load
     * has replied before any assertion.
     */
    private OrderOnProcess openFromHome() throws Exception {
        Home home = AppDriver.open(Home.class, null);
        shadowOf((ListView) home.findViewById(R.id.LIOrderOnProcess)).performItemClick(0);
        OrderOnProcess order = (OrderOnProcess) AppDriver.openNext(home);
        AppDriver.settle();
        return order;
    }

    /** The markup a WebView was last given. */
    private static String page(WebView view) {
        // The item table is given through loadDataWithBaseURL, so the markup is read from that
        // call rather than from a loaded URL.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theDriverReachesTheCustomerThenFinishesToTheInvoice() throws Exception {
        OrderOnProcess order = openFromHome();
        assertEquals(": Rudi Hartono", text(order, R.id.TVNamaUser));
        assertEquals(": Rp 125.000", text(order, R.id.TVPrice));
        assertEquals("Saya tunggu di depan toko batik", text(order, R.id.TVUsrNote));
        assertTrue(page(order.contentWebView).contains("Jas Hujan"));

        order.findViewById(R.id.BTTelp).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(order).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Result 0 is PERMISSION_GRANTED. The permission is also granted on the app, so any later
        // check agrees with the callback.
        order.onRequestPermissionsResult(2, new String[] {Manifest.permission.CALL_PHONE}, new int[] {0});
        Intent call = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:081234567803", call.getDataString());

        // With WhatsApp present, choice 0 of BTSMS opens its link, where the leading 0 of
        // 081234567803 becomes +62. Choice 1 sends an SMS intent with the bare number as the
        // address extra.
        AppDriver.install("com.whatsapp");
        choose(order, R.id.BTSMS, 0);
        assertEquals("https://api.whatsapp.com/send?phone=+6281234567803", shadowOf(order).getNextStartedActivity().getDataString());
        choose(order, R.id.BTSMS, 1);
        assertEquals("081234567803", shadowOf(order).getNextStartedActivity().getStringExtra("address"));

        order.findViewById(R.id.BTNavTo).performClick();
        assertEquals("https://www.google.com/maps/search/?api=1&query=-7.7926,110.3658", shadowOf(order).getNextStartedActivity().getDataString());

        assertEquals(order.getString(R.string.OrderOnProcessBTNext), order.finishButton.getText().toString());
        // The first press moves the status to 2 and relabels the button with the Done text; only
        // the second press sets 7 and opens the invoice.
        order.finishButton.performClick();
        AppDriver.settle();
        assertEquals("2", server.row("71003").get("status"));
        assertEquals(order.getString(R.string.OrderOnProcessBTDone), order.finishButton.getText().toString());
        order.finishButton.performClick();
        AppDriver.settle();
        assertEquals("7", server.row("71003").get("status"));
        Intent invoice = shadowOf(order).getNextStartedActivity();
        assertEquals(Invoice.class.getName(), invoice.getComponent().getClassName());
        assertEquals("71003", invoice.getStringExtra("id_transaction"));
        assertTrue(order.isFinishing());
    }

    @Test
    public void anItemNameWithAnApostropheKeepsTheWholeTable() throws Exception {
        OrderOnProcess order = openFromHome();
        // The reply is built from the server row plus the user fields the screen reads. It has one
        // detail entry whose item name contains an apostrophe, and OrderProcessTask runs it
        // directly on the test thread.
        JSONObject reply = new JSONObject(server.row("71003")).put("res_code", "1").put("name_user", "Rudi Hartono")
                .put("rating_user", "4.8").put("phone_user", "081234567803").put("detail", "null|15:1:Driver's Helmet:unit:5000");
        new OrderProcessTask(order, reply.toString(), 2).run();
        // The apostrophe must be escaped as &#39; inside its own cell, and the price still appears
        // bold as Rp 5.000, so the table was not cut off at the quote.
        assertTrue(page(order.contentWebView).contains("Driver&#39;s Helmet</td>"));
        assertTrue(page(order.contentWebView).contains("<b>Rp 5.000</b>"));
    }

    @Test
    public void theOrderIsCancelledWithAReasonFromTheList() throws Exception {
        OrderOnProcess order = openFromHome();
        order.findViewById(R.id.IBCancel).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        Spinner list = reasons.findViewById(R.id.ETCancelNote);
        // Index 1 picks the second reason, and the server must store exactly that array string as
        // cancel_note.
        list.setSelection(1);
        reasons.findViewById(R.id.BTCancelOrder).performClick();
        AppDriver.settle();
        assertEquals("8", server.row("71003").get("status"));
        assertEquals(order.getResources().getStringArray(R.array.ArrayReasonCancel)[1], server.row("71003").get("cancel_note"));
        assertEquals(Home.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertTrue(order.isFinishing());
    }

    @Test
    public void aCancelPushRefreshesTheOrderAndLeavesIt() throws Exception {
        OrderOnProcess order = openFromHome();
        // The status is changed on the server first, because the push only names the order and the
        // screen reloads it to learn the new status.
        server.setOrderStatus("71003", "9");
        AppDriver.push("token_fcm", "f3561a9", "status_transaction", "9", "tipe_transaction", "6", "id_transaction", "71003");
        AppDriver.settle();
        // The reloaded status 9 lands in order.status and sends the screen back to Home.
        assertEquals(9, order.status);
        assertEquals(Home.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertTrue(order.isFinishing());
    }

    @Test
    public void withAutoBidOnAnAcceptedOrderRingsUntilSeen() throws Exception {
        SessionDatabase db = new SessionDatabase(app);
        // Auto-bid is stored before the screen opens, since it decides on load whether to ring.
        db.setAutoBid("1");
        db.close();
        // Lets the alert sound actually play under Robolectric, so isPlaying can be true.
        AppDriver.playableSounds(5000);
        OrderOnProcess order = openFromHome();
        assertTrue(order.alertPlayer.isPlaying());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        AlertDialog seen = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(order.getString(R.string.OrderOnProcessDialogAutoBid), shadowOf(seen).getMessage());
        // Pressing the dialog's button releases the player, leaving the field null, and stops the
        // vibration.
        press(seen);
        assertNull(order.alertPlayer);
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    }
}
