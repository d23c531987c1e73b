/*
 * Registers a new driver through the sign-up screen, from an empty form to a signed-in session.
 * The screen is opened with the Firebase token and address that SignIn hands over. Every input is
 * then filled in turn: the photo through a pick result and a bitmap set directly, the lists with
 * choose, the place through a ChooseLocation built from SignUp's request, and the terms dialog and
 * text fields. The finished sign-up returns to SignIn with notice extras, and that intent then
 * opens SignIn to sign in with the new password.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.handler.SessionDatabase;
import start.AppDriver;
import start.ScreenTestBase;

/** J7: a new driver registers, then signs in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest extends ScreenTestBase {
    /** A 400x300 photo, red on the left half and blue on the right. */
    private static byte[] photo() {
        // Native graphics mode on the class gives real pixels, so the colours drawn here can be
        // read back with getPixel after cropping and turning.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        // Blue fills the whole bitmap, then the clip limits the red fill to x 0 to 199, the left
        // half.
        canvas.clipRect(0, 0, 200, 300);
        canvas.drawColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    @Test
    public void aNewDriverRegistersThenSignsIn() throws Exception {
        AppDriver.install("com.whatsapp");
        SignUp signUp = AppDriver.open(SignUp.class, new Intent()
                .putExtra("fid_token", "fid-rina-5ae1eb").putExtra("current_email", "rina.wulandari@mail.example"));

        // With nothing filled, the click is refused first for the missing driver photo.
        signUp.findViewById(R.id.BTSignUp).performClick();
        assertEquals(signUp.getString(R.string.SignUpDialogFotoDriver), ShadowToast.getTextOfLatestToast());

        signUp.findViewById(R.id.IBFotoDriver).performClick();
        ShadowActivity.IntentForResult pickPhoto = shadowOf(signUp).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickPhoto.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(signUp).receiveResult(pickPhoto.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked image is kept at 200 by 200.
        assertEquals(200, signUp.photoBitmap.getWidth());
        assertEquals(200, signUp.photoBitmap.getHeight());
        // Robolectric's media store answers a blank picture; the crop and turn are seen on a real one.
        byte[] photo = photo();
        signUp.setPhotoBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
        // Worked through for the 400x300 photo: a 300x300 centre square spans x 50 to 349 and is
        // red up to 199, so after scaling to 200 the edge sits at 100, leaving x 50 red and x 150
        // blue.
        assertEquals("the centre of the photo is kept", Color.RED, signUp.photoBitmap.getPixel(50, 100));
        assertEquals(Color.BLUE, signUp.photoBitmap.getPixel(150, 100));
        signUp.findViewById(R.id.IBRotate).performClick();
        // Turning clockwise moves the left column to the top row, so red now lies above y 100 and
        // blue below it.
        assertEquals("a quarter turn clockwise brings the left to the top", Color.RED, signUp.photoBitmap.getPixel(100, 50));
        assertEquals(Color.BLUE, signUp.photoBitmap.getPixel(100, 150));

        // Index 1 of the driver types is "Sewa Mobil", and index 0 of the branches is Yogyakarta.
        choose(signUp, R.id.ETTipeDriver, 1);
        assertEquals("Sewa Mobil", text(signUp, R.id.ETTipeDriver));
        choose(signUp, R.id.ETJenisKelamin, 1);
        choose(signUp, R.id.ETCabang, 0);
        assertEquals("Yogyakarta", text(signUp, R.id.ETCabang));

        signUp.findViewById(R.id.ETLocation).performClick();
        ShadowActivity.IntentForResult pickPlace = shadowOf(signUp).getNextStartedActivityForResult();
        ChooseLocation chooser = Robolectric.buildActivity(ChooseLocation.class, pickPlace.intent).setup().get();
        shadowOf(chooser).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted on the shadow and reported as 0,
        // PackageManager.PERMISSION_GRANTED, before the GPS fix is set; the chooser's pick result
        // is then handed back to SignUp.
        chooser.onRequestPermissionsResult(1, new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {0});
        ChooseLocationTest.fix(LocationManager.GPS_PROVIDER, -7.7956, 110.3695);
        shadowOf(signUp).receiveResult(pickPlace.intent, Activity.RESULT_OK, ChooseLocationTest.pick(chooser));

        signUp.findViewById(R.id.TVTos).performClick();
        // The terms link opens a dialog whose WebView loads the driver privacy page; it is
        // dismissed before the form is finished.
        WebView terms = ShadowDialog.getLatestDialog().findViewById(R.id.WVKonten);
        assertEquals("https://www.ridehub.example/kebijakan_privasi_driver.html", shadowOf(terms).getLastLoadedUrl());
        ShadowDialog.getLatestDialog().dismiss();

        type(signUp, R.id.ETName, "Rina Wulandari");
        type(signUp, R.id.ETPassword, "rina2025");
        type(signUp, R.id.ETRetypePassword, "rina2025");
        type(signUp, R.id.ETPhone, "+6281227001005");
        type(signUp, R.id.ETAddress, "Jl. Kaliurang Km 7, Sleman");
        ((CheckBox) signUp.findViewById(R.id.CBTos)).setChecked(true);
        // With the terms box ticked and every field filled, the sign-up goes through and opens
        // SignIn.
        signUp.findViewById(R.id.BTSignUp).performClick();
        AppDriver.settle();

        Intent done = shadowOf(signUp).getNextStartedActivity();
        assertEquals(SignIn.class.getName(), done.getComponent().getClassName());
        assertEquals(1, done.getIntExtra("done_sign_up", 0));
        // The result message carries 1005, which is also the session's id after the sign-in below.
        assertTrue(done.getStringExtra("res_message").contains("1005"));
        assertEquals(signUp.getString(R.string.SignUpWAKonfirmasi, "Rina Wulandari"), done.getStringExtra("wa_message"));

        SignIn signIn = AppDriver.open(SignIn.class, done);
        press(ShadowAlertDialog.getLatestAlertDialog());
        // The WhatsApp text is the confirmation string with the name, URL-encoded, so the comma
        // becomes "%2C" and spaces become "+".
        assertTrue(shadowOf(signIn).getNextStartedActivity().getDataString().contains("text=Hello+admin%2C+I+am+Rina+Wulandari"));
        type(signIn, R.id.ETUsername, "rina.wulandari@mail.example");
        type(signIn, R.id.ETPassword, "rina2025");
        signIn.findViewById(R.id.BTSignIn).performClick();
        AppDriver.settle();
        assertEquals(Home.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1005", new SessionDatabase(signIn).getFields()[0]);
    }
}
