package app.handler;

import android.view.View;

import com.lordedor.indojekuservice.BidNewOrder;

/**
 * Click handler for BidNewOrder. Actions 1 and 3 start ServerTask with codes 2 and 0; the
 * other codes handle leaving and the overlay.
 */
public final class BidOrderClickListener implements View.OnClickListener {
    public final int action;
    public final BidNewOrder order;

    public BidOrderClickListener(BidNewOrder order, int action) {
        this.order = order;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // subscriptionStatus is an Integer, so a null value throws here. A flag of 1 asks for
                // rejection instead of leaving.
                if (order.subscriptionStatus.intValue() == 1) {
                    order.showRejectDialog();
                    return;
                }
                order.navigateBack();
                return;
            }
            case 1: {
                try {
                    // The overlay is shown before the thread starts; a missing layout is ignored.
                    order.loadingLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                new Thread(new ServerTask(order, 2)).start();
                return;
            }
            case 2: {
                // stop alarm
                order.stopAlarm();
                // Same choice as action 0, made after the alarm stops.
                if (order.subscriptionStatus.intValue() == 1) {
                    order.showRejectDialog();
                } else {
                    order.navigateBack();
                }
                return;
            }
            case 3: {
                order.stopAlarm();
                try {
                    order.loadingLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                new Thread(new ServerTask(order, 0)).start();
                return;
            }
            default: {
                order.loadingLayout.setVisibility(View.GONE);
                return;
            }
        }
    }
}
