/*
 * Runs one Home server request on a worker thread, chosen by action, and posts the reply back to
 * the UI thread. Each request is a browser-compatible multipart form sent with
 * home.helper.postEntity to a command query, and most forms carry the driver id, token and
 * language. The reply goes to HomeResponseTask with its own code: request 0 to 0, 3 to 1, 1 to 2
 * and 2 to 3, while the last request discards its reply. If building or posting fails, response
 * stays empty and the response task receives the empty string.
 */
package app.handler;

import com.lordedor.indojekuservice.Home;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

public final class HomeRequestTask implements Runnable {
    public final int action;
    public final Home home;

    public HomeRequestTask(Home home, int action) {
        this.home = home;
        this.action = action;
    }

    @Override
    public final void run() {
        // Any action other than 0 to 3 sends the messaging token.
        switch (action) {
            case 0: {
                // check update
                String response = "";
                // The update check sends an empty form, so the reply does not depend on driver
                // data.
                try {
                    HttpEntity entity = MultipartEntityBuilder.create()
                        .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                        .build();
                    // An empty reply makes new JSONObject throw in HomeResponseTask, whose catch
                    // skips the update dialog.
                    response = home.helper.postEntity(entity, "?cmd=zfght547wye64iwod");
                } catch (Exception e) {}
                // runOnUiThread is needed because the response task touches views, which may only
                // change on the UI thread.
                home.runOnUiThread(new HomeResponseTask(home, response, 0));
                return;
            }
            case 1: {
                // change driver status
                String response = "";
                try {
                    // The token part carries home.token. status_driver is driverStatus, 1 or
                    // 0 as set by the status switch.
                    HttpEntity entity = MultipartEntityBuilder.create()
                        .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                        .addPart("id_driver", new StringBody(home.driverId, ContentType.TEXT_PLAIN))
                        .addPart("token", new StringBody(home.token, ContentType.TEXT_PLAIN))
                        .addPart("status_driver", new StringBody(String.valueOf(home.driverStatus), ContentType.TEXT_PLAIN))
                        .addPart("lang", new StringBody(home.language, ContentType.TEXT_PLAIN))
                        .build();
                    response = home.helper.postEntity(entity, "?cmd=jkdlnf44rjheuf");
                } catch (Exception e) {}
                // Code 2 hides the overlay, then reloads orders on success or shows the server
                // message on failure.
                home.runOnUiThread(new HomeResponseTask(home, response, 2));
                return;
            }
            case 2: {
                // retrieve driver data
                String response = "";
                try {
                    HttpEntity entity = MultipartEntityBuilder.create()
                        .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                        .addPart("id_driver", new StringBody(home.driverId, ContentType.TEXT_PLAIN))
                        .addPart("token", new StringBody(home.token, ContentType.TEXT_PLAIN))
                        .addPart("lang", new StringBody(home.language, ContentType.TEXT_PLAIN))
                        .build();
                    response = home.helper.postEntity(entity, "?cmd=fbnxh764hdierf");
                } catch (Exception e) {}
                // Code 3 stores the returned driver fields and sets the status switch.
                home.runOnUiThread(new HomeResponseTask(home, response, 3));
                return;
            }
            case 3: {
                // refresh orders
                String response = "";
                try {
                    HttpEntity entity = MultipartEntityBuilder.create()
                        .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                        .addPart("id_driver", new StringBody(home.driverId, ContentType.TEXT_PLAIN))
                        .addPart("token", new StringBody(home.token, ContentType.TEXT_PLAIN))
                        .addPart("lang", new StringBody(home.language, ContentType.TEXT_PLAIN))
                        .build();
                    response = home.helper.postEntity(entity, "?cmd=snvbhf93kjfert");
                } catch (Exception e) {}
                // Code 1 rebuilds the order list or shows the empty view.
                home.runOnUiThread(new HomeResponseTask(home, response, 1));
                return;
            }
            default: {
                // send gcm token
                try {
                    // The gcm part carries home.fcmToken. The reply is ignored and errors are
                    // swallowed, so a failed send is not retried here.
                    HttpEntity entity = MultipartEntityBuilder.create()
                        .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                        .addPart("id_driver", new StringBody(home.driverId, ContentType.TEXT_PLAIN))
                        .addPart("token", new StringBody(home.token, ContentType.TEXT_PLAIN))
                        .addPart("gcm", new StringBody(home.fcmToken, ContentType.TEXT_PLAIN))
                        .addPart("lang", new StringBody(home.language, ContentType.TEXT_PLAIN))
                        .build();
                    home.helper.postEntity(entity, "?cmd=abhdf674iefut9gi");
                } catch (Exception e) {}
                return;
            }
        }
    }
}
