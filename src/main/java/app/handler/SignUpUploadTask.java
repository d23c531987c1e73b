/*
 * Sends sign-up requests from a background thread and hands each raw reply to
 * SignUpResponseHandler on the UI thread, with a matching code. Code 0 and any other value post an
 * empty multipart body to two different commands. Code 1 posts the full registration form with the
 * driver photo. That form reads fields the SignUp activity filled earlier, including the photo
 * bitmap and the choices stored by SignUpChoiceListener, so these must be set before code 1 runs.
 */
package app.handler;

import android.graphics.Bitmap;

import com.lordedor.indojekuservice.SignUp;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.ByteArrayBody;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

import java.io.ByteArrayOutputStream;

public final class SignUpUploadTask implements Runnable {
    public final int action;
    public final SignUp activity;

    public SignUpUploadTask(SignUp activity, int code) {
        this.action = code;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                // An empty default means a failed request still produces a callback, with an empty
                // reply.
                String resultString = "";
                try {
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                    builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    // No parts are added, so this request carries only the command in its query
                    // string.
                    HttpEntity httpEntity = builder.build();
                    resultString = activity.helper.postEntity(httpEntity, "?cmd=bmf674ryifoegg");
                } catch (Exception ignored) {}
                activity.runOnUiThread(new SignUpResponseHandler(activity, resultString, 0));
            }
            case 1 -> {
                String resultString = "";
                try {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // The bitmap is encoded in memory as JPEG at quality 90; a null photoBitmap
                    // throws, and the handler then gets an empty reply.
                    activity.photoBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                    byte[] data = bos.toByteArray();
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                    builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    builder.addPart("foto_driver", new ByteArrayBody(data, "Foto Mitra.JPG"));
                    // Several parts come from fields with other names: tipe from serviceType,
                    // id_cabang from branchId.
                    builder.addPart("name", new StringBody(activity.fullName, ContentType.TEXT_PLAIN));
                    // StringBody rejects a null text, so a null in any of these fields aborts the
                    // whole form and an empty reply is handed on.
                    builder.addPart("tipe", new StringBody(activity.serviceType, ContentType.TEXT_PLAIN));
                    builder.addPart("jk", new StringBody(activity.genderCode, ContentType.TEXT_PLAIN));
                    builder.addPart("password", new StringBody(activity.password, ContentType.TEXT_PLAIN));
                    builder.addPart("phone", new StringBody(activity.phone, ContentType.TEXT_PLAIN));
                    builder.addPart("address", new StringBody(activity.address, ContentType.TEXT_PLAIN));
                    // jeken and nopol are always sent as empty strings.
                    builder.addPart("jeken", new StringBody("", ContentType.TEXT_PLAIN));
                    builder.addPart("nopol", new StringBody("", ContentType.TEXT_PLAIN));
                    builder.addPart("latitude", new StringBody(activity.latitude, ContentType.TEXT_PLAIN));
                    builder.addPart("longitude", new StringBody(activity.longitude, ContentType.TEXT_PLAIN));
                    builder.addPart("id_cabang", new StringBody(activity.branchId, ContentType.TEXT_PLAIN));
                    builder.addPart("lang", new StringBody(activity.languageCode, ContentType.TEXT_PLAIN));
                    builder.addPart("fid_token", new StringBody(activity.fidToken, ContentType.TEXT_PLAIN));
                    HttpEntity httpEntity = builder.build();
                    resultString = activity.helper.postEntity(httpEntity, "?cmd=bmf674ryifoeff");
                } catch (Exception ignored) {}
                // Code 1 lets the handler tell this reply apart from the replies for codes 0 and
                // 2.
                activity.runOnUiThread(new SignUpResponseHandler(activity, resultString, 1));
            }
            default -> {
                String resultString = "";
                try {
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                    builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    HttpEntity httpEntity = builder.build();
                    resultString = activity.helper.postEntity(httpEntity, "?cmd=cbndg54uihefur");
                } catch (Exception ignored) {}
                // Every code other than 0 and 1 reports its reply to the handler as 2.
                activity.runOnUiThread(new SignUpResponseHandler(activity, resultString, 2));
            }
        }
    }
}
