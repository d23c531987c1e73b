/*
 * Sends one request about the offered order from a background thread and hands the reply to
 * OrderResponseHandler. All three requests post the same four multipart text fields read from the
 * activity: driver id, token, transaction id and language code. They differ only in the command
 * passed to the activity's helper. Accept maps to handler mode 1, skip to 2 and load to 0, so each
 * reply reaches its matching parse path.
 */
package app.handler;

import com.lordedor.indojekuservice.BidNewOrder;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

/**
 * Runs one offer request off the UI thread: mode 0 accepts, 1 skips and any other value loads it.
 * The reply is always passed back on the UI thread, even after a failure.
 */
public final class ServerTask implements Runnable {
    public final BidNewOrder activity;
    public final int mode;
    public ServerTask(BidNewOrder activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0: accept(); break;
            case 1: skip(); break;
            default: load(); break;
        }
    }
    private void load() {
        String loadResult = "";
        try {
            // The body is built in HttpClient's browser-compatible multipart mode, with every
            // field sent as a plain-text part.
            final MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            entityBuilder.addPart("id_driver", new StringBody(activity.driverId, ContentType.TEXT_PLAIN));
            entityBuilder.addPart("token", new StringBody(activity.token, ContentType.TEXT_PLAIN));
            entityBuilder.addPart("id_transaction", new StringBody(String.valueOf(activity.transactionId), ContentType.TEXT_PLAIN));
            entityBuilder.addPart("lang", new StringBody(activity.languageCode, ContentType.TEXT_PLAIN));
            HttpEntity entity = entityBuilder.build();
            // Any exception while building or posting leaves loadResult empty. The handler still
            // runs with it, so the loading view is hidden either way.
            loadResult = activity.helper.postEntity(entity, "?cmd=kdfe43ujefrofd");
        } catch (Exception e) {
        }
        // Handler mode 0 runs executeLoad, which reads the next offered order from this reply.
        activity.runOnUiThread(new OrderResponseHandler(activity, loadResult, 0));
    }
    private void accept() {
        String acceptResult = "";
        try {
            final MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            entityBuilder.addPart("id_driver", new StringBody(activity.driverId, ContentType.TEXT_PLAIN));
            entityBuilder.addPart("token", new StringBody(activity.token, ContentType.TEXT_PLAIN));
            // transactionId may have been replaced by the load reply for a priority offer, so
            // accept and skip refer to the offer last shown.
            entityBuilder.addPart("id_transaction", new StringBody(String.valueOf(activity.transactionId), ContentType.TEXT_PLAIN));
            entityBuilder.addPart("lang", new StringBody(activity.languageCode, ContentType.TEXT_PLAIN));
            HttpEntity entity = entityBuilder.build();
            acceptResult = activity.helper.postEntity(entity, "?cmd=lnvbg43jdy7rfi");
        } catch (Exception e) {
        }
        // Handler mode 1 sends this reply to executeSkipAndAccept(true).
        activity.runOnUiThread(new OrderResponseHandler(activity, acceptResult, 1));
    }
    private void skip() {
        String skipResult = "";
        try {
            final MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            entityBuilder.addPart("id_driver", new StringBody(activity.driverId, ContentType.TEXT_PLAIN));
            entityBuilder.addPart("token", new StringBody(activity.token, ContentType.TEXT_PLAIN));
            entityBuilder.addPart("id_transaction", new StringBody(String.valueOf(activity.transactionId), ContentType.TEXT_PLAIN));
            entityBuilder.addPart("lang", new StringBody(activity.languageCode, ContentType.TEXT_PLAIN));
            HttpEntity entity = entityBuilder.build();
            skipResult = activity.helper.postEntity(entity, "?cmd=mnvbhft74uefyu");
        } catch (Exception e) {
        }
        // Handler mode 2 falls to its default branch, executeSkipAndAccept(false).
        activity.runOnUiThread(new OrderResponseHandler(activity, skipResult, 2));
    }
}
