/*
 * Walks History from Home's footer tab. The new-order list shows first, the completed list holds
 * the driver's own orders, and list items open DetailOrder or BidNewOrder. A refresh reloads the
 * lists after the fake server changes an order's status.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.ScreenTestBase;

/** J16: Budi's history, opened from Home's footer: new orders 71001 and 71008, four of his own. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends ScreenTestBase {
    @Test
    public void bothListsLoadOpenTheirOrdersAndRefresh() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "1");
        // Home is built directly and its footer tab clicked; openNext opens the History it
        // started, and settle lets both lists load.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.BTouchB).performClick();
        History history = (History) AppDriver.openNext(home);
        AppDriver.settle();
        assertEquals("the new orders show first", View.VISIBLE, history.newOrderList.getVisibility());
        assertEquals(2, history.newOrderList.getCount());
        assertEquals(View.GONE, history.noDataNewOrder.getVisibility());

        history.completedOrderButton.performClick();
        assertEquals(View.VISIBLE, history.completedOrderList.getVisibility());
        assertEquals(4, history.completedOrderList.getCount());
        // Builds the first completed row through the adapter to read its status label.
        View first = history.completedOrderList.getAdapter().getView(0, null, history.completedOrderList);
        assertEquals(history.getString(R.string.StatusLayanan1), text(first, R.id.TVStatus));
        // The second completed item is order 71005, which the click passes to DetailOrder.
        shadowOf(history.completedOrderList).performItemClick(1);
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(DetailOrder.class.getName(), detail.getComponent().getClassName());
        assertEquals("71005", detail.getStringExtra("id_transaction"));

        // Status 12 on the server drops 71008 from the new orders on refresh, so the list goes
        // from 2 items to 1.
        server.setOrderStatus("71008", "12");
        history.findViewById(R.id.BTRefresh).performClick();
        AppDriver.settle();
        assertEquals(1, history.newOrderList.getCount());
        history.newOrderButton.performClick();
        shadowOf(history.newOrderList).performItemClick(0);
        Intent offer = shadowOf(history).getNextStartedActivity();
        assertEquals(BidNewOrder.class.getName(), offer.getComponent().getClassName());
        assertEquals("71001", offer.getStringExtra("id_transaction"));
        // An offer opened from history carries act_from_history 1, and History finishes itself.
        assertEquals(1, offer.getIntExtra("act_from_history", 0));
        assertTrue(history.isFinishing());
    }
}
