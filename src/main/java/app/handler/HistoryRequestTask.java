package app.handler;

import com.lordedor.indojekuservice.History;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

/**
 * Runs a history request off the UI thread. It always hands the raw response to
 * HistoryResponseTask on the UI thread, with the same code.
 */
public final class HistoryRequestTask implements Runnable {

    public final int action;
    public final History history;

    public HistoryRequestTask(History entity, int task) {
        this.action = task;
        this.history = entity;
    }

    @Override
    public final void run() {
        int code = this.action;
        History activity = this.history;
        switch (code) {
            case 0 -> {
                int y = History.defaultCode;
                // Stays empty if building or posting throws, so the response task still runs and
                // receives "" on failure.
                String token = "";
                try {
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    // The id_driver part is filled from driverId, and the token part from
                    // token.
                    builder.addPart("id_driver", new StringBody(activity.driverId, ContentType.TEXT_PLAIN));
                    builder.addPart("token", new StringBody(activity.token, ContentType.TEXT_PLAIN));
                    builder.addPart("lang", new StringBody(activity.languageCode, ContentType.TEXT_PLAIN));
                    HttpEntity httpEntity = builder.build();
                    token = activity.helper.postEntity(httpEntity, "?cmd=tfbnc43jei98tj");
                } catch (Exception ignored) {}
                activity.runOnUiThread(new HistoryResponseTask(activity, token, 0));
            }
            // Same request as case 0 except for the command. Every code other than 0 lands here.
            default -> {
                int y = History.defaultCode;
                String token = "";
                try {
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    builder.addPart("id_driver", new StringBody(activity.driverId, ContentType.TEXT_PLAIN));
                    builder.addPart("token", new StringBody(activity.token, ContentType.TEXT_PLAIN));
                    builder.addPart("lang", new StringBody(activity.languageCode, ContentType.TEXT_PLAIN));
                    HttpEntity httpEntity = builder.build();
                    token = activity.helper.postEntity(httpEntity, "?cmd=snvbhf93kjfurw");
                } catch (Exception ignored) {}
                activity.runOnUiThread(new HistoryResponseTask(activity, token, 1));
            }
        }
    }
}
