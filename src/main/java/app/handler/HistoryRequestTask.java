/*
 * Posts the driver id, token and language code to the server from a background thread. The raw
 * reply then goes to HistoryResponseTask on the UI thread. Action 0 and every other action build
 * the same three-part form; they differ only in the command query string and in the code, 0 or 1,
 * passed on with the reply.
 */
package app.handler;

import com.lordedor.indojekuservice.History;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

public final class HistoryRequestTask implements Runnable {

    public final int action;
    public final History history;

    public HistoryRequestTask(History history, int action) {
        this.action = action;
        this.history = history;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0 -> {
                // Starts empty so that a failed build or request still reaches the UI thread, with
                // an empty response, instead of skipping the callback.
                String response = "";
                try {
                    // Browser-compatible mode writes the multipart part headers in the minimal
                    // form that browsers send.
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    builder.addPart("id_driver", new StringBody(history.driverId, ContentType.TEXT_PLAIN));
                    builder.addPart("token", new StringBody(history.token, ContentType.TEXT_PLAIN));
                    builder.addPart("lang", new StringBody(history.languageCode, ContentType.TEXT_PLAIN));
                    HttpEntity httpEntity = builder.build();
                    // postEntity blocks on this worker thread; the query string selects the server
                    // command.
                    response = history.helper.postEntity(httpEntity, "?cmd=tfbnc43jei98tj");
                } catch (Exception ignored) {}
                // Posts the handler to the activity's main thread, where view changes are allowed,
                // together with result code 0.
                history.runOnUiThread(new HistoryResponseTask(history, response, 0));
            }
            default -> {
                String response = "";
                try {
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    builder.addPart("id_driver", new StringBody(history.driverId, ContentType.TEXT_PLAIN));
                    builder.addPart("token", new StringBody(history.token, ContentType.TEXT_PLAIN));
                    builder.addPart("lang", new StringBody(history.languageCode, ContentType.TEXT_PLAIN));
                    HttpEntity httpEntity = builder.build();
                    response = history.helper.postEntity(httpEntity, "?cmd=snvbhf93kjfurw");
                } catch (Exception ignored) {}
                // Every action other than 0 reports its reply with result code 1.
                history.runOnUiThread(new HistoryResponseTask(history, response, 1));
            }
        }
    }
}
