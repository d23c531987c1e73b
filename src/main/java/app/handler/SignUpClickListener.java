/*
 * Handles clicks for the sign-up screen, and the action code fixed at construction decides what a
 * click does. The actions are: pick a photo, toggle masking of either password field, open the
 * location, branch, driver-type or gender chooser, show the terms page, validate and submit the
 * form, hide the loading overlay, or rotate the chosen photo. All state lives in the SignUp
 * activity's public fields, which this class reads and writes directly. Submission validates on
 * the UI thread. Only when every check passes does it show the loading overlay and start
 * SignUpUploadTask on a new thread. Most branches swallow exceptions, so a failure just leaves the
 * screen as it was.
 */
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

public final class SignUpClickListener implements View.OnClickListener{
    public final int action;
    public final SignUp activity;

    /**
     * The second argument becomes the action code, so each control needs its own instance with its
     * own code.
     */
    public SignUpClickListener(SignUp ctx, int method) {
        action = method;
        activity = ctx;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                try {
                    // On API levels above 28 the permission check is skipped and the gallery opens
                    // at once; on 28 and below it opens only if read-storage access is already
                    // granted.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || ActivityCompat.checkSelfPermission(
                            activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        Intent pickImageIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        activity.pickImageLauncher.launch(pickImageIntent);
                    } else {
                        // Without the permission this click only asks for it, and request code 3
                        // identifies the request in the activity's permission result callback; the
                        // gallery is not opened on this click.
                        ActivityCompat.requestPermissions(activity,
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
                    if (activity.passwordVisibility == 0){
                        // The flag changes together with the input type and icon, so the next
                        // click takes the other branch.
                        activity.passwordVisibility = 1;
                        // Plain TYPE_CLASS_TEXT without the password variation shows the
                        // characters.
                        activity.passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
                        activity.showPasswordButton.setImageResource(R.drawable.ic_visibility_on);
                        // Changing the input type can move the cursor, so it is put back at the
                        // end of the text.
                        activity.passwordField.setSelection(activity.passwordField.getText().length());
                    }else{
                        activity.passwordVisibility = 0;
                        // Adding TYPE_TEXT_VARIATION_PASSWORD masks the characters again.
                        activity.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        activity.showPasswordButton.setImageResource(R.drawable.ic_visibility_off);
                        activity.passwordField.setSelection(activity.passwordField.getText().length());
                    }
                }catch (Exception e){}
                break;
            case 2:
                // Show or Hide retyped Password
                try {
                    // retypePasswordVisibility: 0
                    // means masked, 1 means shown.
                    if (activity.retypePasswordVisibility == 0){
                        // Same toggle as action 1 but with its own flag, field and button, so the
                        // two password fields switch independently.
                        activity.retypePasswordVisibility = 1;
                        activity.retypePasswordField.setInputType(InputType.TYPE_CLASS_TEXT);
                        activity.showRetypePasswordButton.setImageResource(R.drawable.ic_visibility_on);
                        activity.retypePasswordField.setSelection(activity.retypePasswordField.getText().length());
                    }else{
                        activity.retypePasswordVisibility = 0;
                        activity.retypePasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        activity.showRetypePasswordButton.setImageResource(R.drawable.ic_visibility_off);
                        activity.retypePasswordField.setSelection(activity.retypePasswordField.getText().length());
                    }
                }catch (Exception e){}
                break;
            case 3:
                // The chosen location comes back through the result callback that the activity's
                // locationLauncher was registered with, not through this listener.
                Intent intent = new Intent(activity, ChooseLocation.class);
                activity.locationLauncher.launch(intent);
                break;
            case 4:
                activity.showBranchDialog();
                break;
            case 5:
                try {
                    // A new dialog is built on every click, and the transparent window background
                    // lets the layout draw its own shape.
                    final Dialog tosDialog = new Dialog(activity);
                    tosDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    tosDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    tosDialog.setContentView(R.layout.inc_dialog_webview);
                    // The web view is stored on the activity and replaces any view kept from an
                    // earlier dialog.
                    activity.webView = tosDialog.findViewById(R.id.WVKonten);
                    activity.webView.setWebViewClient(new HtmlErrorWebClient(activity, 8));
                    activity.webView.setOnLongClickListener(new InboxLongClickListener(2));
                    activity.webView.setLongClickable(false);
                    activity.webView.setHapticFeedbackEnabled(false);
                    String url = "https://www.ridehub.example/kebijakan_privasi_driver.html";
                    activity.webView.loadUrl(url);
                    ImageButton tosCloseButton = tosDialog.findViewById(R.id.BTBack);
                    // The back button closes this dialog through DialogDismissListener with code
                    // 4.
                    tosCloseButton.setOnClickListener(new DialogDismissListener(tosDialog, 4));
                    tosDialog.show();
                } catch (Exception ex) {
                }
                break;
            case 6:
                try {
                    // Only ASCII letters and spaces survive, so "Ab-cd 2" becomes "Abcd " with its
                    // trailing space kept, because the name is not trimmed.
                    activity.fullName = activity.nameField.getText().toString().replaceAll(
                            "[^A-Za-z ]","");
                    // Both passwords keep only ASCII letters and digits, so "ab c!1" becomes
                    // "abc1"; the filtered values, not the raw text, are compared and stored.
                    activity.password = activity.passwordField.getText().toString().replaceAll(
                            "[^A-Za-z0-9]","").trim();
                    String retypedPassword = activity.retypePasswordField.getText().toString().replaceAll(
                            "[^A-Za-z0-9]","").trim();
                    // The phone is only trimmed here and normalized below, while the address is
                    // taken raw, so a field of only spaces counts as filled.
                    activity.phone = activity.phoneField.getText().toString().trim();
                    activity.address = activity.addressField.getText().toString();
                    boolean isTosChecked = activity.tosCheckBox.isChecked();

                    // Every required value must be non-empty and the terms box ticked before any
                    // format check runs; photo, email, service type, gender, location and branch
                    // are read as already stored on the activity, not from a text field here.
                    if (activity.photoBitmap != null && !activity.fullName.isEmpty() &&
                            !activity.serviceType.isEmpty() && !activity.genderCode.isEmpty() &&
                            !activity.email.isEmpty() && !activity.password.isEmpty() &&
                            !retypedPassword.isEmpty() && !activity.phone.isEmpty() &&
                            !activity.address.isEmpty() && !activity.latitude.isEmpty() &&
                            !activity.longitude.isEmpty() && !activity.branchId.isEmpty() &&
                            isTosChecked) {
                        // A password mismatch is reported before the phone, email and length
                        // checks.
                        if (!retypedPassword.equals(activity.password)) {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.ErrPasswordMismatch)
                                    , Toast.LENGTH_LONG).show();
                        } else {
                            // replace swaps every "+62" for "0", so "+628123456789" becomes
                            // "08123456789", 11 characters that pass the next check; the new
                            // number stays on the activity even if a later check fails.
                            activity.phone = activity.phone.replace("+62", "0");
                            // Needs at least 9 characters made only of digits with an optional
                            // leading plus, so "0812-34567" fails on the dash.
                            if (activity.phone.length() >= 9 && activity.phone.matches("^[+]?[0-9]*$")) {
                                String email = activity.email;
                                // Matches the whole string against the platform's EMAIL_ADDRESS
                                // pattern; an empty email cannot reach this point because of the
                                // check above.
                                boolean isEmailValid = !TextUtils.isEmpty(email) &&
                                        Patterns.EMAIL_ADDRESS.matcher(email).matches();
                                if (isEmailValid) {
                                    // Equality is already guaranteed by the mismatch check, so
                                    // only the minimum of 5 filtered characters can fail here, for
                                    // example with "abcd".
                                    if (activity.password.equals(retypedPassword) && activity.password.length() >= 5) {
                                        String compactName = activity.fullName.replaceAll(" ", "");
                                        // Spaces do not count toward the length, so "A B" shrinks
                                        // to "AB" and is rejected, while "Abc" passes.
                                        if (!compactName.isEmpty() && compactName.length() >= 3) {
                                            if (!activity.tosCheckBox.isChecked()) {
                                                Toast.makeText(activity, activity.getResources()
                                                        .getString(R.string.ErrTOSAgrement), Toast.LENGTH_LONG)
                                                        .show();
                                            } else {
                                                try {
                                                    // The overlay is shown before the upload thread
                                                    // starts, and action 7 hides it again.
                                                    activity.loadingLayout.setVisibility(View.VISIBLE);
                                                } catch (Exception e) {
                                                }
                                                // The upload runs on a new thread with code 1 to
                                                // keep network work off the UI thread, and each
                                                // valid click starts another such thread.
                                                Thread thrd = new Thread(new SignUpUploadTask(activity, 1));
                                                thrd.start();
                                            }
                                        } else {
                                            Toast.makeText(activity, activity.getResources()
                                                    .getString(R.string.ErrNameUnvalid), Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    } else {
                                        Toast.makeText(activity, activity.getResources()
                                                .getString(R.string.ErrPasswordInvalid), Toast.LENGTH_LONG)
                                                .show();
                                    }
                                } else {
                                    Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.ErrEmailUnvalid), Toast.LENGTH_LONG)
                                            .show();
                                }
                            } else {
                                Toast.makeText(activity, activity.getResources()
                                                .getString(R.string.ErrPhoneUnvalid), Toast.LENGTH_LONG)
                                        .show();
                            }
                        }
                    } else {
                        // Reports only the first missing item, in this order; an empty retyped
                        // password has no check of its own here, so it falls through to the
                        // generic empty-form message.
                        if (activity.photoBitmap == null) {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.SignUpDialogFotoDriver), Toast.LENGTH_LONG)
                                    .show();
                        } else if (activity.fullName.isEmpty()) {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.SignUpDialogName), Toast.LENGTH_LONG)
                                    .show();
                        } else if (activity.serviceType.isEmpty()) {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.SignUpDialogTipe), Toast.LENGTH_LONG)
                                    .show();
                        } else if (activity.genderCode.isEmpty()) {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.SignUpDialogGender), Toast.LENGTH_LONG)
                                    .show();
                        } else if (activity.email.isEmpty()) {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.SignUpDialogEmail), Toast.LENGTH_LONG)
                                    .show();
                        } else if (activity.password.isEmpty()) {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.SignUpDialogPassword), Toast.LENGTH_LONG)
                                    .show();
                        } else if (activity.phone.isEmpty()) {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.SignUpDialogPhone), Toast.LENGTH_LONG)
                                    .show();
                        } else if (activity.address.isEmpty()) {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.SignUpDialogAddress), Toast.LENGTH_LONG)
                                    .show();
                        } else if (activity.latitude.isEmpty()) {
                            // A missing latitude and a missing longitude give the same location
                            // message.
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.SignUpDialogLocation), Toast.LENGTH_LONG)
                                    .show();
                        } else if (activity.longitude.isEmpty()) {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.SignUpDialogLocation), Toast.LENGTH_LONG)
                                    .show();
                        } else if (activity.branchId.isEmpty()) {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.SignUpDialogCity), Toast.LENGTH_LONG)
                                    .show();
                        } else if (!activity.tosCheckBox.isChecked()) {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.SignUpDialogTos), Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            Toast.makeText(activity, activity.getResources()
                                            .getString(R.string.ErrFormEmpty), Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }catch (Exception ex){}
                break;
            case 7:
                // Hides the overlay shown by a valid submit; nothing else is reset.
                activity.loadingLayout.setVisibility(View.GONE);
                break;
            case 8:
                // rotate the selected photo by 90 degrees
                try {
                    try {
                        // Does nothing when no photo has been chosen yet.
                        if (activity.photoBitmap != null) {
                            Bitmap rotatedBitmap = activity.photoBitmap;
                            try {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(90); // Rotating the image by 90 degrees
                                // Returns a new bitmap with width and height swapped, filtering
                                // smooths the resampled pixels, and four clicks bring the photo
                                // back to its first orientation.
                                rotatedBitmap = Bitmap.createBitmap(activity.photoBitmap, 0, 0,
                                        activity.photoBitmap.getWidth(), activity.photoBitmap.getHeight(),
                                        matrix, true);
                            } catch (Exception e) {
                                // keep the unrotated bitmap
                            }
                            // If the rotation threw, the original bitmap is stored and shown
                            // again, so the click has no visible effect.
                            activity.photoBitmap = rotatedBitmap;
                            activity.photoButton.setImageBitmap(rotatedBitmap);
                        }
                    } catch (Exception ex) {
                    }
                } catch (Exception e) {}
                break;
            case 9:
                activity.showDriverTypeDialog();
                break;
            default:
                // Any action code outside 0 to 9 opens the gender chooser.
                activity.showGenderDialog();
        }
    }
}
