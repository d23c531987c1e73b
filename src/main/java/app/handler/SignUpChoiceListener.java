/*
 * Stores a choice from a SignUp list dialog into the activity and shows its label: code 0 is
 * gender, 1 is driver type and any other code is branch. Each branch dismisses first, then writes
 * both the value sent to the server and the visible text.
 */
package app.handler;

import android.content.DialogInterface;

import com.lordedor.indojekuservice.SignUp;

public final class SignUpChoiceListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SignUp activity;

    public SignUpChoiceListener(SignUp activity, int code) {
        this.action = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (action) {
            case 0 -> {
                dialog.dismiss();
                switch (i) {
                    case 0 -> {
                        // Index 0 stores code L and index 1 stores code P, each with its label
                        // from genderOptions; any other index only dismisses.
                        activity.genderCode = "L";
                        activity.genderField.setText(activity.genderOptions[0]);
                    }
                    case 1 -> {
                        activity.genderCode = "P";
                        activity.genderField.setText(activity.genderOptions[1]);
                    }
                }
            }
            case 1 -> {
                dialog.dismiss();
                // The index must be valid in both parallel arrays.
                activity.serviceType = activity.driverTypeIds[i];
                activity.driverTypeField.setText(activity.driverTypeOptions[i]);
            }
            default -> {
                dialog.dismiss();
                // branchIds and branchOptions are parallel like the driver-type arrays, and an
                // index past either one throws ArrayIndexOutOfBoundsException.
                activity.branchId = activity.branchIds[i];
                activity.branchField.setText(activity.branchOptions[i]);
            }
        }
    }
}
