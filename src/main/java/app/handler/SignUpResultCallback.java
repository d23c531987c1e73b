/*
 * Feeds a picked photo or a picked map location back into the sign-up form held by SignUp. A
 * location is stored twice: as integer strings scaled by one million in the latitude and longitude
 * fields, and as a readable pair in the location field.
 */
package app.handler;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.lordedor.indojekuservice.SignUp;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.IOException;
import java.util.Locale;

/**
 * Handles a result for the sign-up screen. Mode 0 takes a picked image and any other mode a picked
 * location. Nothing happens unless the result code is RESULT_OK and the data is non-null, and every
 * error is dropped.
 */
public final class SignUpResultCallback implements ActivityResultCallback {
    private final int mode;
    private final SignUp signUp;

    public SignUpResultCallback(SignUp activity, int type) {
        this.mode = type;
        this.signUp = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The callback is registered without a type argument, so the result arrives as Object and
        // is cast here.
        ActivityResult activityResult = (ActivityResult) result;

        switch (this.mode) {
            case 0:
                if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
                    try {
                        Uri selectedImage = activityResult.getData().getData();
                        Bitmap bitmap = null;
                        try {
                            // An IOException from decoding leaves bitmap null, so the current
                            // photo stays unchanged.
                            bitmap = MediaStore.Images.Media.getBitmap(signUp.getContentResolver(), selectedImage);
                        } catch (IOException e) {
                            // Handle exception silently
                        }

                        if (bitmap != null) {
                            signUp.setPhotoBitmap(bitmap);
                        }
                    } catch (Exception e) {
                        // Handle exception silently
                    }
                }
                break;

            default:
                if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
                    try {
                        // A missing extra reads as 0.0 and is stored like any real coordinate.
                        double latitude = activityResult.getData().getDoubleExtra("latitude", 0.0);
                        double longitude = activityResult.getData().getDoubleExtra("longitude", 0.0);

                        // Multiplying by one million and casting truncates toward zero: 1.23456789
                        // gives "1234567" and -6.2 gives "-6200000".
                        String scaledLatitude = String.valueOf((int) (latitude * 1e6));
                        String scaledLongitude = String.valueOf((int) (longitude * 1e6));

                        signUp.latitude = scaledLatitude;
                        signUp.longitude = scaledLongitude;

                        // Locale.CANADA formats with a decimal point and six places, so -6.2 and
                        // 106.8 show as "-6.200000 , 106.800000".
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
