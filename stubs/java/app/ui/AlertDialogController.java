// Stand-in for appcompat's AlertController (package-private there): a dialog's three buttons, the message each sends, and the handler that delivers them.
package app.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;

public class AlertDialogController {
    public final AppCompatDialog dialog;
    /** A button's message (what -1, -2 or -3, obj its listener) calls the listener; message 1 dismisses its dialog. */
    public final Handler handler;
    public Button firstButton;
    public Message firstButtonMessage;
    public Button secondButton;
    public Message secondButtonMessage;
    public Button thirdButton;
    public Message thirdButtonMessage;

    public AlertDialogController(AppCompatDialog dialog) {
        this.dialog = dialog;
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            // Any what other than 1 runs a button listener, whereas AlertController's handler
            // ignores codes other than -1, -2, -3 and 1.
            if (message.what == 1) {
                ((DialogInterface) message.obj).dismiss();
            } else {
                ((DialogInterface.OnClickListener) message.obj).onClick(this.dialog, message.what);
            }
            return true;
        });
    }
}
