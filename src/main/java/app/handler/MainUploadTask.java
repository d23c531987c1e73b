package app.handler;

import com.lordedor.indojekuservice.Main;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

/**
 * Sends Main's description form in the background, then hands off to the UI thread. Mode 0
 * uploads, and any other mode goes on with the start-up (the notification permission check).
 */
public final class MainUploadTask implements Runnable {

    // Parent host container context reference
    public final Main main;

    // Thread run mode switch (0 = upload in background, other = follow-up on the UI thread)
    public final int mode;

    public MainUploadTask(Main main, int mode) {
        this.mode = mode;
        this.main = main;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                try {
                    // Susun formulir multipart berisi tipe dan keterangan
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    builder.addPart("tipe", new StringBody("941", ContentType.TEXT_PLAIN));
                    builder.addPart("keterangan", new StringBody(this.main.errorMessage, ContentType.TEXT_PLAIN));

                    HttpEntity entity = builder.build();

                    // Kirim formulir lewat klien API
                    this.main.helper.sendErrorLog(entity);
                } catch (Exception ignored) {
                }

                // Mengembalikan konteks pelaksanaan ke permukaan UI utama
                this.main.runOnUiThread(new MainUploadTask(this.main, 1));
                break;
            }
            default: {
                this.main.checkNotificationPermission();
                break;
            }
        }
    }
}
