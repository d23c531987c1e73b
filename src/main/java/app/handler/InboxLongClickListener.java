package app.handler;

import android.view.View;

import com.lordedor.indojekuservice.Inbox;
import com.lordedor.indojekuservice.SaldoDriverMutasi;
import com.lordedor.indojekuservice.SignUp;

/**
 * Consumes long clicks from various Activities
 */
public final class InboxLongClickListener implements View.OnLongClickListener {

    /**
     * Every mode returns true, which consumes the long click so nothing else handles it. The mode
     * only selects which static field is read.
     */
    public final int mode;

    public InboxLongClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0: {
                int state = Inbox.defaultState;
                return true;
            }
            case 1: {
                int flag = SaldoDriverMutasi.defaultState;
                return true;
            }
            default: {
                int index = SignUp.defaultIndex;
                return true;
            }
        }
    }
}
