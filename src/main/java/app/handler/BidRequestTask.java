/*
 * Sends one of three bid-related requests for the order shown by a BidNewOrderPopUp, or closes
 * that screen, depending on the task code given at construction. Each request branch reads
 * driverId, token, transactionId and language from the activity and posts them as a multipart form
 * through the activity's helper. It then queues a BidOrderResponseTask on the UI thread with the
 * reply text and a reply kind. The branches differ only in the query command and that reply kind,
 * so the activity's fields must be set before run is called.
 */
package app.handler;

import com.lordedor.indojekuservice.BidNewOrderPopUp;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

public final class BidRequestTask implements Runnable {

    /**
     * The activity supplies every form value and the helper, and receives either the queued reply
     * task or the finish call.
     */
    public final BidNewOrderPopUp activity;
    /**
     * Selects the branch: 0, 1 and 2 match their cases, and any other value, such as 3 or -1,
     * takes the default branch.
     */
    public final int task;

    public BidRequestTask(BidNewOrderPopUp activity, int task){
       this.task = task;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Task codes map to reply kinds crosswise: task 0 hands the response task kind 1, task 2
        // hands it kind 0, and the default hands it kind 2; task 1 sends nothing.
        switch (task){
            case(0): {
                // If the request throws, the response task gets the loader's connection-error reply.
                String data = "";
                try {
                    HttpEntity httpEntity = MultipartEntityBuilder.create()
                            .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                            .addPart("id_driver", new StringBody(activity.driverId, ContentType.TEXT_PLAIN))
                            .addPart("token", new StringBody(activity.token, ContentType.TEXT_PLAIN))
                            .addPart("id_transaction", new StringBody(String.valueOf(activity.transactionId), ContentType.TEXT_PLAIN))
                            .addPart("lang", new StringBody(activity.language, ContentType.TEXT_PLAIN))
                            .build();

                    // Get response body
                    data = activity.helper.postEntity(httpEntity, "?cmd=mnvbhft74uefyu");

                } catch (Exception e) {
                    data = activity.helper.errorJson();
                }
                activity.runOnUiThread(new BidOrderResponseTask(activity, data, 1));
                break;
            }
            case(1): {
                // Closes the activity without any server call or reply task.
                activity.finish();  // tutup form
                break;
            }
            case(2): {
                // Sends the same four form parts as task 0; only the command in the query string
                // and the reply kind differ. As in task 0, a failed post yields the helper's error
                // JSON instead of the empty string.
                String data = "";
                try {
                    HttpEntity httpEntity = MultipartEntityBuilder.create()
                            .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                            .addPart("id_driver", new StringBody(activity.driverId, ContentType.TEXT_PLAIN))
                            .addPart("token", new StringBody(activity.token, ContentType.TEXT_PLAIN))
                            .addPart("id_transaction", new StringBody(String.valueOf(activity.transactionId), ContentType.TEXT_PLAIN))
                            .addPart("lang", new StringBody(activity.language, ContentType.TEXT_PLAIN))
                            .build();

                    // Get response body
                    data = activity.helper.postEntity(httpEntity, "?cmd=lnvbg43jdy7rfi");

                } catch (Exception e) {
                    data = activity.helper.errorJson();
                }
                activity.runOnUiThread(new BidOrderResponseTask(activity, data, 0));
                break;
            }
            default:
                String data = "";
                try {
                    HttpEntity httpEntity = MultipartEntityBuilder.create()
                            .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                            .addPart("id_driver", new StringBody(activity.driverId, ContentType.TEXT_PLAIN))
                            .addPart("token", new StringBody(activity.token, ContentType.TEXT_PLAIN))
                            .addPart("id_transaction", new StringBody(String.valueOf(activity.transactionId), ContentType.TEXT_PLAIN))
                            .addPart("lang", new StringBody(activity.language, ContentType.TEXT_PLAIN))
                            .build();

                    // Get response body
                    data = activity.helper.postEntity(httpEntity, "?cmd=kdfe43ujefrofd");

                } catch (Exception e) {
                    data = activity.helper.errorJson();
                }
                activity.runOnUiThread(new BidOrderResponseTask(activity, data, 2));
                break;
        }

    }

}
