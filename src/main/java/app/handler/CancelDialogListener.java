/*
 * Closes the dialog when one of its buttons is clicked, whatever action code was given at
 * construction.
 */
package app.handler;

import android.content.DialogInterface;

/**
 * Every action code only cancels the dialog.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * Kept as a public field, but no branch of the switch acts differently from another, so
     * callers may pass any int.
     */
    public final int action;

    public CancelDialogListener(int code) {
        this.action = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dialog.cancel, unlike dismiss, also invokes any cancel listener set on the dialog before
        // it closes.
        switch (action) {
            case 0 -> {
                dialog.cancel();
            }
            case 1 -> {
                dialog.cancel();
            }
            case 2 -> {
                dialog.cancel();
            }
            case 3 -> {
                dialog.cancel();
            }
            case 4 -> {
                dialog.cancel();
            }
            case 5 -> {
                dialog.cancel();
            }
            case 6 -> {
                dialog.cancel();
            }
            case 7 -> {
                dialog.cancel();
            }
            case 8 -> {
                dialog.cancel();
            }
            case 9 -> {
                dialog.cancel();
            }
            case 10 -> {
                dialog.cancel();
            }
            case 11 -> {
                dialog.cancel();
            }
            case 12 -> {
                dialog.cancel();
            }
            case 13 -> {
                dialog.cancel();
            }
            default -> {
                dialog.cancel();
            }
        }
    }
}
