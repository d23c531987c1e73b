/*
 * A test that opens the invoice from an id_transaction extra and checks the customer, service,
 * price, promo, total and payment mode it shows. It then checks that the detail link starts
 * DetailOrder with the same id, and that back brings Home to the front and finishes the invoice.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.ScreenTestBase;

/** J14: the invoice of Budi's finished order 71005 (Rp 240.000, promo Rp 20.000, cash), as the finished order opens it. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends ScreenTestBase {
    @Test
    public void theInvoiceShowsTheTotalsThenLeadsToTheDetailOrHome() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "2");
        Invoice invoice = AppDriver.open(Invoice.class, new Intent(app, Invoice.class).putExtra("id_transaction", "71005"));
        assertEquals("Customer : Lina Marlina", text(invoice, R.id.TVNama));
        assertEquals(invoice.getString(R.string.Layanan6), text(invoice, R.id.TVLayanan));
        assertEquals("Rp 240.000", text(invoice, R.id.TVPrice));
        assertEquals("Rp 20.000", text(invoice, R.id.TVNilaiPromo));
        // The total is price minus promo: 240.000 − 20.000 = 220.000, with dots as thousand
        // separators.
        assertEquals("Rp 220.000", text(invoice, R.id.TVTotal));
        // The expected payment text comes from the resource array, not a literal, so it follows
        // whatever language the resources resolve to.
        assertEquals(invoice.getResources().getStringArray(R.array.ArrayOpsiModePayment)[0], text(invoice, R.id.TVPayment));

        invoice.findViewById(R.id.TVLihatDetail).performClick();
        Intent detail = shadowOf(invoice).getNextStartedActivity();
        assertEquals(DetailOrder.class.getName(), detail.getComponent().getClassName());
        assertEquals("71005", detail.getStringExtra("id_transaction"));

        invoice.findViewById(R.id.BTBack).performClick();
        Intent home = shadowOf(invoice).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        // assertEquals on the whole flag value means REORDER_TO_FRONT is the only flag, so an
        // existing Home is reused rather than a new one stacked.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, home.getFlags());
        assertTrue(invoice.isFinishing());
    }
}
