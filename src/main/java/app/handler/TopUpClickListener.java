/*
 * A click listener for the SaldoDriverTopUp screen whose mode picks the action. Mode 0 opens
 * SaldoDriverMutasi in place of this screen, 1 shows a dialog of amount options and 2 starts a
 * top-up request. Any other value hides the loading view.
 */
package app.handler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SaldoDriverMutasi;
import com.lordedor.indojekuservice.SaldoDriverTopUp;

public final class TopUpClickListener implements View.OnClickListener {
    public final int mode;
    public final SaldoDriverTopUp activity;
    public TopUpClickListener(SaldoDriverTopUp activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Intent intent = new Intent(activity, SaldoDriverMutasi.class);
                activity.startActivity(intent);
                // finish removes the top-up screen, so going back from SaldoDriverMutasi does not
                // return here.
                activity.finish();
                break;
            case 1:
                try {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                    builder.setTitle(activity.getResources().getString(R.string.DialogChooseNominalTitle));
                    final String[] nominalOptions = activity.getResources().getStringArray(R.array.ArrayOpsiNominal);
                    // DialogClickListener gets the same options array with mode 0 and handles the
                    // item that is picked.
                    builder.setItems(nominalOptions, new DialogClickListener(activity, nominalOptions, 0));
                    final Dialog dialog = builder.create();
                    // The window background is set after create and before show, so the dialog
                    // first appears with the transparent background.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                } catch (Exception e) {
                }
                break;
            case 2:
                // Amounts under 10000 do nothing. A topUpAmount of 5000 starts no request and
                // shows no loading view, while 10000 shows the loading view and starts the task
                // with mode 19 on a new thread.
                if(activity.topUpAmount >= 10000) {
                    try {
                        activity.loadingDialog.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    new Thread(new androidx.credentials.playservices.controllers.identityauth.beginsignin.ScreenRequestTask(activity, 19)).start();
                }
                break;
            default:
                activity.loadingDialog.setVisibility(View.GONE);
                break;
        }
    }
}
