package app.handler;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lordedor.indojekuservice.ChooseLocation;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SignUp;

import androidx.core.app.ActivityCompat;

/**
 * One listener class serves many views of SignUp; action, fixed at construction, selects the
 * behaviour.
 */
public final class SignUpClickListener implements View.OnClickListener{
    public final int action;
    public final SignUp activity;

    public SignUpClickListener(SignUp ctx, int method) {
        action = method;
        activity = ctx;
    }

    @Override
    public void onClick(View v) {
        int operBal = action;
        SignUp act_res = activity;
        switch (operBal) {
            case 0:
                try {
                    // Above API 28 the picker opens without checking READ_EXTERNAL_STORAGE. On
                    // older levels it opens only when the check returns PERMISSION_GRANTED.
                    if (Build.VERSION.SDK_INT > 28 || ActivityCompat.checkSelfPermission(
                            act_res, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        Intent pickImageIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        act_res.pickImageLauncher.launch(pickImageIntent);
                    } else {
                        // No picker is opened on this path, so the user has to tap again after
                        // granting.
                        ActivityCompat.requestPermissions(act_res,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                    }
                } catch (Exception ex) {
                    // Do nothing on error
                }
                break;
            case 1:
                // Show or Hide Password
                try {
                    // passwordVisibility: 0 means masked, 1
                    // means shown.
                    if (act_res.passwordVisibility == 0){
                        act_res.passwordVisibility = 1;
                        act_res.passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
                        act_res.showPasswordButton.setImageResource(R.drawable.ic_visibility_on);
                        // Puts the cursor back at the end after the input type change.
                        act_res.passwordField.setSelection(act_res.passwordField.getText().length());
                    }else{
                        act_res.passwordVisibility = 0;
                        // The password variation only masks when combined with TYPE_CLASS_TEXT.
                        act_res.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        act_res.showPasswordButton.setImageResource(R.drawable.ic_visibility_off);
                        act_res.passwordField.setSelection(act_res.passwordField.getText().length());
                    }
                }catch (Exception e){}
                break;
            case 2:
                // Show or Hide retyped Password
                try {
                    // retypePasswordVisibility: 0
                    // means masked, 1 means shown.
                    if (act_res.retypePasswordVisibility == 0){
                        act_res.retypePasswordVisibility = 1;
                        act_res.retypePasswordField.setInputType(InputType.TYPE_CLASS_TEXT);
                        act_res.showRetypePasswordButton.setImageResource(R.drawable.ic_visibility_on);
                        act_res.retypePasswordField.setSelection(act_res.retypePasswordField.getText().length());
                    }else{
                        act_res.retypePasswordVisibility = 0;
                        act_res.retypePasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        act_res.showRetypePasswordButton.setImageResource(R.drawable.ic_visibility_off);
                        act_res.retypePasswordField.setSelection(act_res.retypePasswordField.getText().length());
                    }
                }catch (Exception e){}
                break;
            case 3:
                Intent intent = new Intent(act_res, ChooseLocation.class);
                act_res.locationLauncher.launch(intent);
                break;
            case 4:
                act_res.showBranchDialog();
                break;
            case 5:
                try {
                    final Dialog tosDialog = new Dialog(act_res);
                    tosDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    tosDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    tosDialog.setContentView(R.layout.inc_dialog_webview);
                    act_res.webView = tosDialog.findViewById(R.id.WVKonten);
                    act_res.webView.setWebViewClient(new HtmlErrorWebClient(act_res, 8));
                    act_res.webView.setOnLongClickListener(new InboxLongClickListener(2));
                    // Long press is disabled and given a listener, so no text selection or context
                    // menu appears in the policy page.
                    act_res.webView.setLongClickable(false);
                    act_res.webView.setHapticFeedbackEnabled(false);
                    String url = "https://www.ridehub.example/kebijakan_privasi_driver.html";
                    act_res.webView.loadUrl(url);
                    ImageButton tosCloseButton = tosDialog.findViewById(R.id.BTBack);
                    tosCloseButton.setOnClickListener(new DialogDismissListener(tosDialog, 4));
                    tosDialog.show();
                } catch (Exception ex) {
                }
                break;
            case 6:
                try {
                    // Characters are stripped silently before any check. The name keeps only ASCII
                    // letters and spaces. For passwords, "ab#c1!" becomes "abc1", whose 4
                    // characters then fail the length check.
                    act_res.fullName = act_res.nameField.getText().toString().replaceAll(
                            "[^A-Za-z ]","");
                    act_res.password = act_res.passwordField.getText().toString().replaceAll(
                            "[^A-Za-z0-9]","").trim();
                    String retypedPassword = act_res.retypePasswordField.getText().toString().replaceAll(
                            "[^A-Za-z0-9]","").trim();
                    // address holds the phone field and location holds the address field, which is
                    // why an empty address shows the phone message.
                    act_res.phone = act_res.phoneField.getText().toString().trim();
                    act_res.address = act_res.addressField.getText().toString();
                    boolean isTosChecked = act_res.tosCheckBox.isChecked();

                    // A null in any of these fields throws inside the try, and the tap ends with
                    // no message.
                    if (act_res.photoBitmap != null && !act_res.fullName.isEmpty() &&
                            !act_res.serviceType.isEmpty() && !act_res.genderCode.isEmpty() &&
                            !act_res.email.isEmpty() && !act_res.password.isEmpty() &&
                            !retypedPassword.isEmpty() && !act_res.phone.isEmpty() &&
                            !act_res.address.isEmpty() && !act_res.latitude.isEmpty() &&
                            !act_res.longitude.isEmpty() && !act_res.branchId.isEmpty() &&
                            isTosChecked) {
                        // The comparison uses the stripped values, so "abc!12" and "abc12" count
                        // as equal.
                        if (!retypedPassword.equals(act_res.password)) {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.ErrPasswordMismatch)
                                    , Toast.LENGTH_LONG).show();
                        } else {
                            // Replaces every "+62". For example, "+62812345678" becomes
                            // "0812345678": 10 digits, which passes the 9-character minimum.
                            act_res.phone = act_res.phone.replace("+62", "0");
                            // A leading "+" is still accepted, so numbers with other country
                            // prefixes also pass.
                            if (act_res.phone.length() >= 9 && act_res.phone.matches("^[+]?[0-9]*$")) {
                                String email0 = act_res.email;
                                boolean isEmailValid = !TextUtils.isEmpty(email0) &&
                                        Patterns.EMAIL_ADDRESS.matcher(email0).matches();
                                if (isEmailValid) {
                                    if (act_res.password.equals(retypedPassword) && act_res.password.length() >= 5) {
                                        // Length is counted without spaces: "A B" becomes "AB" (2
                                        // characters) and is rejected.
                                        String name0 = act_res.fullName.replaceAll(" ", "");
                                        if (!name0.isEmpty() && name0.length() >= 3) {
                                            if (!act_res.tosCheckBox.isChecked()) {
                                                Toast.makeText(act_res, act_res.getResources()
                                                        .getString(R.string.ErrTOSAgrement), Toast.LENGTH_LONG)
                                                        .show();
                                            } else {
                                                try {
                                                    // The overlay shown here is hidden again by action
                                                    // 7.
                                                    act_res.loadingLayout.setVisibility(View.VISIBLE);
                                                } catch (Exception e) {
                                                }
                                                // The upload runs off the UI thread;
                                                // SignUpUploadTask mode 1 does the submit.
                                                Thread thrd = new Thread(new SignUpUploadTask(act_res, 1));
                                                thrd.start();
                                            }
                                        } else {
                                            Toast.makeText(act_res, act_res.getResources()
                                                    .getString(R.string.ErrNameUnvalid), Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    } else {
                                        Toast.makeText(act_res, act_res.getResources()
                                                .getString(R.string.ErrPasswordInvalid), Toast.LENGTH_LONG)
                                                .show();
                                    }
                                } else {
                                    Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.ErrEmailUnvalid), Toast.LENGTH_LONG)
                                            .show();
                                }
                            } else {
                                Toast.makeText(act_res, act_res.getResources()
                                                .getString(R.string.ErrPhoneUnvalid), Toast.LENGTH_LONG)
                                        .show();
                            }
                        }
                    } else {
                        // Only the first missing item in this order is reported. An empty retyped
                        // password has no branch of its own and ends in ErrFormEmpty. branchId and
                        // driverType share the same message.
                        if (act_res.photoBitmap == null) {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.SignUpDialogFotoDriver), Toast.LENGTH_LONG)
                                    .show();
                        } else if (act_res.fullName.isEmpty()) {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.SignUpDialogName), Toast.LENGTH_LONG)
                                    .show();
                        } else if (act_res.serviceType.isEmpty()) {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.SignUpDialogTipe), Toast.LENGTH_LONG)
                                    .show();
                        } else if (act_res.genderCode.isEmpty()) {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.SignUpDialogGender), Toast.LENGTH_LONG)
                                    .show();
                        } else if (act_res.email.isEmpty()) {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.SignUpDialogEmail), Toast.LENGTH_LONG)
                                    .show();
                        } else if (act_res.password.isEmpty()) {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.SignUpDialogPassword), Toast.LENGTH_LONG)
                                    .show();
                        } else if (act_res.phone.isEmpty()) {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.SignUpDialogPhone), Toast.LENGTH_LONG)
                                    .show();
                        } else if (act_res.address.isEmpty()) {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.SignUpDialogAddress), Toast.LENGTH_LONG)
                                    .show();
                        } else if (act_res.latitude.isEmpty()) {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.SignUpDialogLocation), Toast.LENGTH_LONG)
                                    .show();
                        } else if (act_res.longitude.isEmpty()) {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.SignUpDialogLocation), Toast.LENGTH_LONG)
                                    .show();
                        } else if (act_res.branchId.isEmpty()) {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.SignUpDialogCity), Toast.LENGTH_LONG)
                                    .show();
                        } else if (!act_res.tosCheckBox.isChecked()) {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.SignUpDialogTos), Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            Toast.makeText(act_res, act_res.getResources()
                                            .getString(R.string.ErrFormEmpty), Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }catch (Exception ex){}
                break;
            case 7:
                act_res.loadingLayout.setVisibility(View.GONE);
                break;
            case 8:
                // rotate the selected photo by 90 degrees
                try {
                    try {
                        if (act_res.photoBitmap != null) {
                            Bitmap rotatedBitmap = act_res.photoBitmap;
                            try {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(90); // Rotating the image by 90 degrees
                                // This replaces the stored bitmap, so rotations add up: four taps
                                // return the original orientation. Width and height swap on each
                                // turn.
                                rotatedBitmap = Bitmap.createBitmap(act_res.photoBitmap, 0, 0,
                                        act_res.photoBitmap.getWidth(), act_res.photoBitmap.getHeight(),
                                        matrix, true);
                            } catch (Exception e) {
                                // keep the unrotated bitmap
                            }
                            act_res.photoBitmap = rotatedBitmap;
                            act_res.photoButton.setImageBitmap(rotatedBitmap);
                        }
                    } catch (Exception ex) {
                    }
                } catch (Exception e) {}
                break;
            case 9:
                act_res.showDriverTypeDialog();
                break;
            // Any action not listed above, including values above 9, opens the gender dialog.
            default:
                act_res.showGenderDialog();
        }
    }
}
