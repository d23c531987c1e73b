/*
 * Stops the alarm or alert sound on the screen that started playback once the media player
 * finishes, with action naming the screen: 0 for BidNewOrder, 1 for BidNewOrderPopUp, others for
 * OrderOnProcess. The target must be that type, or the cast throws.
 */
package app.handler;

import android.media.MediaPlayer;

import com.lordedor.indojekuservice.BidNewOrder;
import com.lordedor.indojekuservice.BidNewOrderPopUp;
import com.lordedor.indojekuservice.OrderOnProcess;

import androidx.appcompat.app.AppCompatActivity;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int action;
    public final AppCompatActivity target;

    public MediaCompletionListener(AppCompatActivity target, int action) {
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
                ((OrderOnProcess) target).stopAlert();
                return;
            }
        }
    }
}
