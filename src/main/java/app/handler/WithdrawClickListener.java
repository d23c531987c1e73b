/*
 * Handles every clicked view on the withdraw screen; the action fixed at construction picks the
 * work. One action opens another activity and finishes this one, and another shows the overlay and
 * starts a balance fetch on a new thread. Others show a bank picker, switch the password field
 * between masked and shown, or hand off to the screen's submitWithdraw. The default action hides
 * the overlay. All of them read or change fields held on the SaldopayWithdraw instance.
 */
package app.handler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SaldopayMutasi;
import com.lordedor.indojekuservice.SaldopayWithdraw;

/**
 * Unified click-listener for all view clicks in
 * {@link com.lordedor.indojekuservice.SaldopayWithdraw}.
 *
 * <p>The {@code action} constructor parameter selects the handler branch in onClick().
 */
public final class WithdrawClickListener implements View.OnClickListener {

    /**
     * The screen whose views and fields each branch reads and changes.
     */
    public final SaldopayWithdraw withdraw;

    /**
     * Values 0 to 4 select a branch in onClick, and any other value hides the loading overlay.
     */
    public final int action;

    public WithdrawClickListener(SaldopayWithdraw withdraw, int action) {
        this.action = action;
        this.withdraw = withdraw;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Navigate to transaction list
                withdraw.startActivity(new Intent(withdraw, SaldopayMutasi.class));
                withdraw.finish();
                break;
            }

            case 1: {
                // Show loading overlay and fetch data in the background
                try {
                    withdraw.loadingDialog.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
                // Mode 0 fetches the balance. Its reply comes back through WithdrawResponseTask,
                // which hides the overlay again.
                new Thread(new WithdrawRequestTask(withdraw, 0)).start();
                break;
            }

            case 2: {
                // Show bank-selector dialog
                try {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(
                            withdraw, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                    builder.setTitle(withdraw.getResources().getString(
                            R.string.DialogChooseBankTitle));
                    final String[] opsiBank = withdraw.getResources()
                            .getStringArray(R.array.ArrayOpsiBank);
                    // The array and mode 2 go to DialogClickListener, which receives the index the
                    // user taps.
                    builder.setItems(opsiBank,
                            new DialogClickListener(withdraw, opsiBank, 2));
                    Dialog dlg = builder.create();
                    // The window background is cleared to transparent before show(), so only the
                    // dialog's own drawn area is visible.
                    dlg.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dlg.show();
                } catch (Exception ignored) {
                }
                break;
            }

            case 3: {
                // Toggle password visibility
                try {
                    // passwordVisibility: 0 means masked and 1 means
                    // shown. Each click flips it.
                    if (withdraw.passwordVisibility == 0) {
                        withdraw.passwordVisibility = 1;
                        // Plain TYPE_CLASS_TEXT without the password variation shows the
                        // characters as typed.
                        withdraw.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                        withdraw.showPasswordButton.setImageResource(R.drawable.ic_visibility_on);
                    } else {
                        withdraw.passwordVisibility = 0;
                        withdraw.passwordEditText.setInputType(
                                InputType.TYPE_TEXT_VARIATION_PASSWORD
                                        | InputType.TYPE_CLASS_TEXT);
                        withdraw.showPasswordButton.setImageResource(R.drawable.ic_visibility_off);
                    }
                    EditText passwordField = withdraw.passwordEditText;
                    // The cursor is placed after the last character, so typing goes on at the end
                    // once the input type has changed.
                    passwordField.setSelection(passwordField.getText().length());
                } catch (Exception ignored) {
                }
                break;
            }

            case 4: {
                // Validate and submit withdrawal
                try {
                    // Any exception from submitWithdraw is swallowed, so a failure there leaves
                    // the screen unchanged.
                    withdraw.submitWithdraw();
                } catch (Exception ignored) {
                }
                break;
            }

            default:
                // Hide loading overlay
                withdraw.loadingDialog.setVisibility(View.GONE);
                break;
        }
    }
}
