/*
 * Carries out one Account-screen job chosen by action: network calls go through account.helper,
 * and any step that touches views is passed to runOnUiThread. Action 0 loads the driver photo into
 * account.photoBitmap, then posts a new instance with action 1. Action 1 crops that bitmap to a
 * circle and shows it in driverPhoto. Actions 2, 3 and 4, and any other value, each post a
 * multipart form of driverId, token and languageCode to a different command. The reply text goes
 * to AccountResponseHandler on the UI thread, tagged 0, 1, 2 and 3 in that order.
 */
package app.handler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.widget.ImageView;

import com.lordedor.indojekuservice.Account;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

public final class AccountRunnable implements Runnable {

   public final Account account;
   public final int action;

   public AccountRunnable(Account account, int action) {
      this.action = action;
      this.account = account;
   }

   @Override
   public final void run() {
      // For actions 3, 4 and the default, this stays empty when postEntity throws, so the response
      // handler then receives an empty string.
      String output = "";
      String param;
      switch(action) {
         case 0:
            try {
               param = "?cmd=ghfye5674keirf&id_driver=" + account.driverId + "&token=" + account.token;
               // If loading throws, photoBitmap keeps whatever it held before, and the display
               // step still runs.
               account.photoBitmap = account.helper.loadBitmap(0, "0", param);
            } catch (Exception e) {
            }

            // Posted whether or not the load succeeded; action 1 shows nothing when photoBitmap is
            // null.
            Runnable runnable = new AccountRunnable(account, 1);
            account.runOnUiThread(runnable);
            break;
         case 1:
            Bitmap bitmap = account.photoBitmap;
            if (bitmap != null) {
               ImageView target = account.driverPhoto;

               // crop the photo to a centred circle
               try {
                  int width = bitmap.getWidth();
                  int height = bitmap.getHeight();
                  // The crop is the largest centred square. For a 400x300 photo, targetSize is
                  // 300, left is 50 and top is 0, so the source rect is (50, 0, 350, 300).
                  int targetSize = Math.min(width, height);
                  Bitmap destination = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888);
                  Canvas canvas = new Canvas(destination);
                  Paint paint = new Paint();
                  Rect r = new Rect(0, 0, targetSize, targetSize);
                  paint.setAntiAlias(true);
                  float r2 = targetSize / 2.0F;
                  // Clearing to fully transparent keeps the corners outside the circle see-through
                  // in the ARGB_8888 result.
                  canvas.drawARGB(0, 0, 0, 0);
                  canvas.drawCircle(r2, r2, r2, paint);
                  // Set only after the circle is drawn, so the circle itself is drawn normally and
                  // SRC_IN then keeps photo pixels only where that disk is opaque.
                  paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                  int left = (width - targetSize) / 2;
                  int top = (height - targetSize) / 2;
                  canvas.drawBitmap(bitmap, new Rect(left, top, left + targetSize, top + targetSize), r, paint);
                  // If cropping throws a null pointer or runs out of memory, bitmap still refers
                  // to the uncropped photo, and that is shown instead.
                  bitmap = destination;
               } catch (NullPointerException | OutOfMemoryError e) {
               }

               target.setImageBitmap(bitmap);
               return;
            }

            return;
         case 2:
            try {
               MultipartEntityBuilder builder = MultipartEntityBuilder.create();
               builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
               builder.addPart("id_driver", new StringBody(account.driverId, ContentType.TEXT_PLAIN));
               builder.addPart("token", new StringBody(account.token, ContentType.TEXT_PLAIN));
               builder.addPart("lang", new StringBody(account.languageCode, ContentType.TEXT_PLAIN));
               param = "?cmd=zehdr5674jeuytiwe";
               HttpEntity entity = builder.build();
               output = account.helper.postEntity(entity, param);
            } catch (Exception e) {
               output = account.helper.errorJson();
            }

            // The response handler runs even when the request threw, then with the loader's
            // connection-error reply.
            // The last argument, 0 to 3, tells it which request answered.
            account.runOnUiThread(new AccountResponseHandler(account, output, 0));
            break;
         case 3:
            try {
               // Same form as action 2 but sent to another command; a failure leaves output empty
               // instead of filling it with the helper's error JSON.
               MultipartEntityBuilder builder = MultipartEntityBuilder.create();
               builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
               builder.addPart("id_driver", new StringBody(account.driverId, ContentType.TEXT_PLAIN));
               builder.addPart("token", new StringBody(account.token, ContentType.TEXT_PLAIN));
               builder.addPart("lang", new StringBody(account.languageCode, ContentType.TEXT_PLAIN));
               param = "?cmd=fbnxh764hdierf";
               HttpEntity entity = builder.build();
               output = account.helper.postEntity(entity, param);
            } catch (Exception e) {
            }

            account.runOnUiThread(new AccountResponseHandler(account, output, 1));
            break;
         case 4:
            try {
               MultipartEntityBuilder builder = MultipartEntityBuilder.create();
               builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
               builder.addPart("id_driver", new StringBody(account.driverId, ContentType.TEXT_PLAIN));
               builder.addPart("token", new StringBody(account.token, ContentType.TEXT_PLAIN));
               // Only this request also sends the FCM token.
               builder.addPart("gcm", new StringBody(account.fcmToken, ContentType.TEXT_PLAIN));
               builder.addPart("lang", new StringBody(account.languageCode, ContentType.TEXT_PLAIN));
               param = "?cmd=bvnjdf76492ejfyw";
               HttpEntity entity = builder.build();
               output = account.helper.postEntity(entity, param);
            } catch (Exception e) {
            }

            account.runOnUiThread(new AccountResponseHandler(account, output, 2));
            break;
         default:
            try {
               MultipartEntityBuilder builder = MultipartEntityBuilder.create();
               builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
               builder.addPart("id_driver", new StringBody(account.driverId, ContentType.TEXT_PLAIN));
               builder.addPart("token", new StringBody(account.token, ContentType.TEXT_PLAIN));
               builder.addPart("lang", new StringBody(account.languageCode, ContentType.TEXT_PLAIN));
               param = "?cmd=ztghej56dgtrusjdg";
               HttpEntity entity = builder.build();
               output = account.helper.postEntity(entity, param);
            } catch (Exception e) {
            }

            account.runOnUiThread(new AccountResponseHandler(account, output, 3));
      }

   }
}
