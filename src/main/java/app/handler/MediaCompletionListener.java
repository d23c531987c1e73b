package app.handler;

import android.media.MediaPlayer;

import com.lordedor.indojekuservice.BidNewOrder;
import com.lordedor.indojekuservice.BidNewOrderPopUp;
import com.lordedor.indojekuservice.OrderOnProcess;

import app.ui.l_2;

/**
 * Runs when a sound finishes. action selects the target's type: 0 is BidNewOrder, 1 is
 * BidNewOrderPopUp, anything else is OrderOnProcess. A mismatched target throws
 * ClassCastException.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int action;
    public final l_2 target;

    public MediaCompletionListener(l_2 target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        switch (action) {
            case 0: {
                ((BidNewOrder) target).stopAlarm();
                return;
            }
            case 1: {
                ((BidNewOrderPopUp) target).stopAlarm();
                return;
            }
            default: {
                ((OrderOnProcess) target).onSoundCompleted();
                return;
            }
        }
    }
}
