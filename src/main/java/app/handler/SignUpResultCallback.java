package app.handler;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.lordedor.indojekuservice.SignUp;

import java.io.IOException;
import java.util.Locale;

/**
 * Handles a result for the sign-up screen. Mode 0 takes a picked image and any other mode a picked
 * location. Nothing happens unless a is -1 and b is non-null, and every error is dropped.
 */
public final class SignUpResultCallback implements e.b_2 {
    private final int mode;
    private final SignUp signUp;

    public SignUpResultCallback(SignUp activity, int type) {
        this.mode = type;
        this.signUp = activity;
    }

    @Override
    public final void a(Object result) {
        e.a_2 activityResult = (e.a_2) result;

        switch (this.mode) {
            case 0:
                int cursorIndexOfId = SignUp.defaultIndex;
                if (activityResult.a == -1 && activityResult.b != null) {
                    try {
                        Uri selectedImage = activityResult.b.getData();
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(signUp.getContentResolver(), selectedImage);
                        } catch (IOException e) {
                            // Handle exception silently
                        }

                        // If the image cannot be loaded, the current photo stays unchanged.
                        if (bitmap != null) {
                            signUp.setPhotoBitmap(bitmap);
                        }
                    } catch (Exception e) {
                        // Handle exception silently
                    }
                }
                break;

            default:
                int defaultIndex = SignUp.defaultIndex;
                if (activityResult.a == -1 && activityResult.b != null) {
                    try {
                        double latitude = activityResult.b.getDoubleExtra("latitude", 0.0);
                        double longitude = activityResult.b.getDoubleExtra("longitude", 0.0);

                        // Coordinates are stored as integers scaled by one million and truncated
                        // toward zero: 115.25 becomes "115250000". Missing extras give 0.0 and so
                        // "0".
                        String branchCode = String.valueOf((int) (latitude * 1e6));
                        String driverTypebyte = String.valueOf((int) (longitude * 1e6));

                        signUp.branchId = branchCode;
                        signUp.driverType = driverTypebyte;

                        // Locale.CANADA prints '.' as the decimal point, with six places:
                        // "115.250000".
                        signUp.locationField.setText(
                            String.format(Locale.CANADA, "%.6f", latitude) + 
                            " , " + 
                            String.format(Locale.CANADA, "%.6f", longitude)
                        );
                    } catch (Exception e) {
                        // Handle exception silently
                    }
                }
                break;

        }
    }
}
