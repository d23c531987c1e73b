// Stand-in for appcompat's AlertController.AlertParams (inside a package-private class there): the list's click listener, and whether a click leaves the dialog open (single choice).
package app.ui;

import android.content.DialogInterface;

public class AlertDialogParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean keepOpenOnClick;
}
