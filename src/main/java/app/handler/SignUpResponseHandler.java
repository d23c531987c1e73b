/*
 * Applies server replies to the SignUp screen. Mode 0 fills the driver-type choices, mode 1
 * handles the sign-up result and any other value fills the branch choices. The two choice readers
 * write pairs of index-aligned arrays on the activity, one of ids and one of display names. They
 * reset both arrays to null first, so a bad reply never leaves the previous list in place. Only
 * the sign-up result hides the loading layout and reports failures to the user.
 */
package app.handler;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SignIn;
import com.lordedor.indojekuservice.SignUp;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SignUpResponseHandler implements Runnable {
    public final SignUp activity;
    public final String response;
    public final int mode;

    public SignUpResponseHandler(SignUp activity, String response, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                readDriverTypes();
                break;
            case 1:
                readSignUpResult();
                break;
            default:
                readBranches();
        }
    }
    private void readBranches() {
        try {
            // Because both arrays are nulled first, a failed parse, a missing data_cabang or an
            // empty array all leave them null, which the activity must handle.
            activity.branchIds = null;
            activity.branchOptions = null;
            final JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("data_cabang")) {
                final JSONArray jsonArray = jsonObject.getJSONArray("data_cabang");

                // The arrays are sized from the reply and filled by index, so branchIds[i] and
                // branchOptions[i] describe the same branch, and both values are trimmed. If an
                // element lacks a field partway through, the exception leaves both arrays
                // allocated with the remaining slots null.
                if (jsonArray.length() != 0) {
                    activity.branchIds = new String[jsonArray.length()];
                    activity.branchOptions = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String branchId = jsonArray.getJSONObject(i).getString("id_cabang");
                        String options = jsonArray.getJSONObject(i).getString("name");
                        activity.branchIds[i] = branchId.trim();
                        activity.branchOptions[i] = options.trim();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Same shape as readBranches, filling the driver-type id and label arrays in the same
     * aligned order.
     */
    private void readDriverTypes() {
        try {
            activity.driverTypeIds = null;
            activity.driverTypeOptions = null;
            final JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("data_tipe_detail")) {
                final JSONArray jsonArray = jsonObject.getJSONArray("data_tipe_detail");

                if (jsonArray.length() != 0) {
                    activity.driverTypeIds = new String[jsonArray.length()];
                    activity.driverTypeOptions = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String driverTypeId = jsonArray.getJSONObject(i).getString("id_tipe_detail");
                        String options = jsonArray.getJSONObject(i).getString("name");
                        activity.driverTypeIds[i] = driverTypeId.trim();
                        activity.driverTypeOptions[i] = options.trim();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
    private void readSignUpResult() {
        try {
            // The loading layout is hidden before parsing, so it closes on every outcome,
            // including the connection-error toast.
            activity.loadingLayout.setVisibility(View.GONE);
            final JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("res_code")) {
                // res_code comes as a string. A non-numeric value throws and shows the
                // connection-error toast, and codes other than 0, 1 and 8 do nothing.
                switch (Integer.parseInt(jsonObject.getString("res_code"))) {
                    case 0:
                        Toast.makeText(activity, jsonObject.getString("res_message"), Toast.LENGTH_LONG).show();
                        break;
                    // Code 1 passes SignIn the server message and a confirmation text formatted
                    // with the activity's fullName. It then finishes SignUp so the back button
                    // does not return to the form.
                    case 1:
                        Intent intent = new Intent(activity, SignIn.class);
                        intent.putExtra("done_sign_up", 1);
                        intent.putExtra("res_message", jsonObject.getString("res_message"));
                        intent.putExtra("wa_message", activity.getResources().getString(R.string.SignUpWAKonfirmasi, activity.fullName));
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    // Code 8 shows the message in the activity's dialog instead of a toast.
                    case 8:
                        activity.showMessageDialog(jsonObject.getString("res_message"));
                        break;
                }
            }
        } catch (Exception e) {
            Toast.makeText(activity, R.string.ErrConnectionUnavailable, Toast.LENGTH_LONG).show();
        }
    }
}
