/*
 * Runs on a worker thread, sends one order-status request for the activity's current transaction
 * and hands the reply back to the UI thread. The operation code picks both the command query
 * string and the reply code passed to OrderProcessTask. Every form carries driver id, token,
 * transaction id and language, and operation 2 also adds the cancel note. The activity's fields
 * are read when run() executes, not when the task is built, so they must hold the current values
 * by then.
 */
package app.handler;

import com.lordedor.indojekuservice.OrderOnProcess;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

public final class OrderStatusTask  implements Runnable{
    /**
     * Selects the request: 0, 1 and 2 have their own branches, and every other value falls to the
     * default branch.
     */
    public final int operation;
    public final OrderOnProcess process;

    public OrderStatusTask(OrderOnProcess activity, int operation) {
        this.operation = operation;
        this.process = activity;
    }

    @Override
    public void run() {
        // Starts empty so that a failed request still reaches the UI handler, which then receives
        // "" instead of a reply.
        String serverResponse = "";
        switch (operation) {
            case 0:
                try {
                    // BROWSER_COMPATIBLE mode writes the parts as a browser-style form post, and
                    // every part is sent as text/plain.
                    HttpEntity multiPartEntity = MultipartEntityBuilder.create()
                            .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                            .addPart("id_driver", new StringBody(process.driverId,
                                    ContentType.TEXT_PLAIN))
                            .addPart("token", new StringBody(process.token,
                                    ContentType.TEXT_PLAIN))
                            .addPart("id_transaction", new StringBody(
                                    process.transactionId, ContentType.TEXT_PLAIN))
                            .addPart("lang", new StringBody(process.languageCode,
                                    ContentType.TEXT_PLAIN)).build();
                    serverResponse = process.helper
                            .postEntity(multiPartEntity, "?cmd=optr7riwey4iwd");
                } catch (Exception ex) {
                }
                // runOnUiThread lets OrderProcessTask touch views; operation 0 is answered with
                // reply code 1.
                process.runOnUiThread(new OrderProcessTask(process, serverResponse, 1));
                break;
            case 1:
                try {
                    HttpEntity multiPartEntity = MultipartEntityBuilder.create()
                            .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                            .addPart("id_driver", new StringBody(process.driverId,
                                    ContentType.TEXT_PLAIN))
                            .addPart("token", new StringBody(process.token,
                                    ContentType.TEXT_PLAIN))
                            .addPart("id_transaction", new StringBody(
                                    process.transactionId, ContentType.TEXT_PLAIN))
                            .addPart("lang", new StringBody(process.languageCode,
                                    ContentType.TEXT_PLAIN)).build();
                    serverResponse = process.helper
                            .postEntity(multiPartEntity, "?cmd=pjd93jf8iqyfru");
                } catch (Exception ex) {
                }
                // The codes cross over here: operation 1 is answered with reply code 0.
                process.runOnUiThread(new OrderProcessTask(process, serverResponse, 0));
                break;
            case 2:
                try {
                    // Only this branch sends cancel_note, taken from orderNote, so that field must
                    // be set before operation 2 runs.
                    HttpEntity multiPartEntity = MultipartEntityBuilder.create()
                            .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                            .addPart("id_driver", new StringBody(process.driverId,
                                    ContentType.TEXT_PLAIN))
                            .addPart("token", new StringBody(process.token,
                                    ContentType.TEXT_PLAIN))
                            .addPart("id_transaction", new StringBody(process.transactionId, ContentType.TEXT_PLAIN))
                            .addPart("cancel_note", new StringBody(
                                    process.orderNote, ContentType.TEXT_PLAIN))
                            .addPart("lang", new StringBody(
                                    process.languageCode, ContentType.TEXT_PLAIN)).build();
                    serverResponse = process.helper
                            .postEntity(multiPartEntity, "?cmd=qnbmj95ofjur8t");
                } catch (Exception ex) {
                }
                // Operation 2 is answered with reply code 3.
                process.runOnUiThread(new OrderProcessTask(process, serverResponse, 3));
                break;
            default:
                try {
                    // Reached by any code other than 0, 1 or 2, including negative ones;
                    // String.valueOf turns a null transaction id into the text "null" instead of
                    // passing null.
                    HttpEntity multiPartEntity = MultipartEntityBuilder.create()
                            .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                            .addPart("id_driver", new StringBody(process.driverId,
                                    ContentType.TEXT_PLAIN))
                            .addPart("token", new StringBody(process.token,
                                    ContentType.TEXT_PLAIN))
                            .addPart("id_transaction", new StringBody(
                                    String.valueOf(process.transactionId),
                                    ContentType.TEXT_PLAIN))
                            .addPart("lang", new StringBody(process.languageCode,
                                    ContentType.TEXT_PLAIN)).build();
                    serverResponse = process.helper
                            .postEntity(multiPartEntity, "?cmd=nmvbhd45487edi");
                } catch (Exception ex) {
                }
                // Every operation that reaches the default branch shares reply code 2.
                process.runOnUiThread(new OrderProcessTask(process, serverResponse, 2));
                break;
        }
    }
}
