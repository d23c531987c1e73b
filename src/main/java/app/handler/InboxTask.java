package app.handler;

import com.lordedor.indojekuservice.Inbox;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

import app.model.InboxItem;

/**
 * Unified worker for all background operations in
 * {@link com.lordedor.indojekuservice.Inbox}.
 *
 * <p>The {@code mode} constructor parameter selects the handler branch in run().
 *
 * <p>Modes:
 * <ul>
 *   <li>{@code 0} — fetch the content of each inbox item and refresh the list</li>
 *   <li>{@code 1} — call {@code notifyDataSetChanged} on the inbox list adapter</li>
 *   <li>any other — fetch inbox messages and hand the response to the UI thread</li>
 * </ul>
 */
public final class InboxTask implements Runnable {

    public final Inbox inbox;

    /**
     * Mode 0 and the default mode do network calls and must run off the UI thread. Mode 1 touches
     * the adapter and is posted to the UI thread.
     */
    public final int mode;

    public InboxTask(Inbox inbox, int mode) {
        this.mode = mode;
        this.inbox = inbox;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0: {
                // Fetch inbox content for each item and notify the list adapter
                try {
                    // Items are fetched one by one, and the adapter refreshes after each so
                    // content appears as it arrives. An exception stops the loop, and earlier
                    // items keep their content.
                    for (InboxItem item : inbox.inboxItems) {
                        // item.id must be a String, or the cast throws and ends the loop.
                        item.icon = inbox.helper.loadBitmap(
                                4,
                                (String) item.id,
                                "?cmd=xmn64wei2ruwef"
                                        + "&id_driver=" + inbox.driverId
                                        + "&token=" + inbox.token
                                        + "&id_inbox=" + (String) item.id);
                        inbox.runOnUiThread(new InboxTask(inbox, 1));
                    }
                } catch (Exception ignored) {
                }
                break;
            }

            case 1: {
                // Refresh list adapter
                try {
                    // The adapter is refreshed through inboxAdapter. Failures are ignored.
                    inbox.inboxAdapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                }
                break;
            }

            default: {
                // Fetch inbox message list from server and pass the result to the UI thread
                // finalResult stays empty when the request fails. It is still posted, so the UI
                // step always runs.
                String finalResult = "";
                try {
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                    builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    builder.addPart("id_driver",
                            new StringBody(inbox.driverId, ContentType.TEXT_PLAIN));
                    builder.addPart("token",
                            new StringBody(inbox.token, ContentType.TEXT_PLAIN));
                    builder.addPart("lang",
                            new StringBody(inbox.language, ContentType.TEXT_PLAIN));
                    HttpEntity entity = builder.build();
                    finalResult = inbox.helper.postEntity(entity, "?cmd=wnfjg7tuw7ifru");
                } catch (Exception ignored) {
                }
                inbox.runOnUiThread(
                        new androidx.credentials.playservices.controllers.identityauth.beginsignin.DispatchRunnable(
                                23, inbox, finalResult));
                break;
            }
        }
    }
}
