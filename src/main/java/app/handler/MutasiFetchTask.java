/*
 * Fetches data for the SaldopayMutasi screen from the server, one request per run, and hands the
 * raw reply to a MutasiResultUpdater queued on the UI thread. Kind 0 posts driver id, token and
 * language code to one command and asks for the mutation-list update (updater kind 0). Any other
 * kind posts the same form to a second command and asks for the balance update (updater kind 1).
 */
package app.handler;

import com.lordedor.indojekuservice.SaldopayMutasi;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

public final class MutasiFetchTask implements Runnable {

    public final SaldopayMutasi activity;
    /**
     * 0 fetches the mutation list; any other value, such as 1, fetches the balance.
     */
    public final int kind;

    public MutasiFetchTask(SaldopayMutasi activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String json;
        switch (kind) {
            case 0:
                // Stays "" if the post throws, since the catch is empty. The updater's new
                // JSONObject("") then throws, which shows the connection-error toast for the list
                // and changes nothing for the balance.
                json = "";
                try {
                    // Multipart form parts; the server command is chosen only by the query string
                    // passed to postEntity.
                    HttpEntity httpEntity = MultipartEntityBuilder.create()
                            .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                            // Pass data
                            .addPart("id_driver", new StringBody(activity.driverId, ContentType.TEXT_PLAIN))
                            .addPart("token", new StringBody(activity.token, ContentType.TEXT_PLAIN))
                            .addPart("lang", new StringBody(activity.languageCode, ContentType.TEXT_PLAIN))
                            .build();

                    // Get response body
                    json = activity.helper.postEntity(httpEntity, "?cmd=zbngf564jfkdorld");

                } catch (Exception e) {
                }

                // Refresh the display with the data
                activity.runOnUiThread(new MutasiResultUpdater(activity, json, 0));
                break;

            default:
                json = "";
                try {
                    // Sends the same three form parts as kind 0; only the query command and the
                    // updater kind differ.
                    HttpEntity httpEntity = MultipartEntityBuilder.create()
                            .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                            // Pass data
                            .addPart("id_driver", new StringBody(activity.driverId, ContentType.TEXT_PLAIN))
                            .addPart("token", new StringBody(activity.token, ContentType.TEXT_PLAIN))
                            .addPart("lang", new StringBody(activity.languageCode, ContentType.TEXT_PLAIN))
                            .build();

                    // Get response body
                    json = activity.helper.postEntity(httpEntity, "?cmd=zadfe446hdjruieo");

                } catch (Exception e) {
                }

                // Refresh the display with the data
                activity.runOnUiThread(new MutasiResultUpdater(activity, json, 1));
                break;

        }
    }

}
