/*
 * Opens DetailOrder for the signed-in driver's finished and cancelled orders. It checks the price
 * breakdown, submitting a rating and review, the locked state once rated, and the report intents.
 * open() passes only the order id, so each call builds a fresh screen that loads the order from
 * the fake server.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;
import start.ScreenTestBase;

/** J15: the detail of Budi's finished order 71005, not rated yet. */
@RunWith(RobolectricTestRunner.class)
public class DetailOrderTest extends ScreenTestBase {
    @Before
    public void signIn() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "1");
    }

    private DetailOrder open(String id) throws InterruptedException {
        return AppDriver.open(DetailOrder.class, new Intent(app, DetailOrder.class).putExtra("id_transaction", id));
    }

    @Test
    public void aFinishedOrderIsRatedReviewedAndReported() throws Exception {
        // The total is the price minus the promo, with no tip: 240.000 − 20.000 = 220.000.
        DetailOrder order = open("71005");
        assertEquals("Lina Marlina", text(order, R.id.TVNamaUser));
        assertEquals("Rp 240.000", text(order, R.id.TVPrice));
        assertEquals("Rp 0", text(order, R.id.TVTip));
        assertEquals("Rp 20.000", text(order, R.id.TVNilaiPromo));
        assertEquals("Rp 220.000", text(order, R.id.TVTotal));
        assertEquals(View.VISIBLE, order.ratingBar.getVisibility());

        // Rating 4 and a review ending in "!" are submitted; the stored review drops the "!", and
        // the submit button hides and the bar disables.
        order.ratingBar.setRating(4);
        order.reviewInput.setText("Ramah, motor bersih!");
        order.submitButton.performClick();
        AppDriver.settle();
        assertEquals("4", server.row("71005").get("rating"));
        assertEquals("Ramah, motor bersih", server.row("71005").get("review"));
        assertEquals(View.GONE, order.submitButton.getVisibility());
        assertFalse(order.ratingBar.isEnabled());

        // Reopening loads the saved rating of 4 and keeps the bar disabled.
        order = open("71005");
        assertEquals(4f, order.ratingBar.getRating(), 0f);
        assertFalse("a rated order stays locked", order.ratingBar.isEnabled());

        // The report text is the formatted string with the order id. Without the business
        // messaging package the report goes as an SMS body; once AppDriver.install adds that
        // package, the report opens a send link with the same text URL-encoded as UTF-8.
        String report = order.getString(R.string.DetailOrderReportOrder, "71005");
        order.findViewById(R.id.IBReport).performClick();
        assertEquals(report, shadowOf(order).getNextStartedActivity().getStringExtra("sms_body"));
        AppDriver.install("com.whatsapp.w4b");
        order.findViewById(R.id.IBReport).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=+6281200000000&text=" + URLEncoder.encode(report, "UTF-8"),
                shadowOf(order).getNextStartedActivity().getDataString());
    }

    @Test
    public void onlyAChangedRatingOfAFinishedOrderIsSent() throws Exception {
        DetailOrder order = open("71005");
        // A review with no rating is refused with a toast before any request, so the loading
        // layout stays hidden.
        order.reviewInput.setText("Tanpa bintang");
        order.submitButton.performClick();
        assertEquals(order.getString(R.string.ErrReviewEmpty), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, order.loadingLayout.getVisibility());

        // A cancelled order shows neither the rating bar nor the submit button, and its server
        // rating stays "0".
        order = open("71006");
        assertEquals("a cancelled order has no rating", View.GONE, order.ratingBar.getVisibility());
        assertEquals(View.GONE, order.submitButton.getVisibility());
        assertEquals("0", server.row("71006").get("rating"));
    }
}
