/*
 * Fetches data for the SaldoDriverMutasi screen and hands the raw reply back to it on the UI
 * thread. run picks one of two POST requests by mode. Each request sends the driver id, token and
 * language code from the activity as plain-text multipart fields through the activity's helper;
 * only the command query differs. The reply is then posted with runOnUiThread inside a
 * SaldoMutasiResultTask, so the result side runs after every request, failed ones included.
 */
package app.handler;

import com.lordedor.indojekuservice.SaldoDriverMutasi;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

public final class MutasiRequestTask implements Runnable {
    public final SaldoDriverMutasi mutasi;
    public final int mode;

    public MutasiRequestTask(SaldoDriverMutasi mutasi, int mode) {
        this.mode = mode;
        this.mutasi = mutasi;
    }

    @Override
    public final void run() {
        // The result modes are crossed: the balance request hands the result task mode 1,
        // and the ledger request hands it mode 0.
        switch (mode) {
            case 0:
                requestBalance();
                break;
            default:
                // Any mode other than 0 requests the ledger.
                requestMutations();
        }
    }

    private void requestBalance() {
        String response = "";

        try {
            final MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            builder.addPart("id_driver", new StringBody(mutasi.driverId, ContentType.TEXT_PLAIN));
            builder.addPart("token", new StringBody(mutasi.token, ContentType.TEXT_PLAIN));
            builder.addPart("lang", new StringBody(mutasi.languageCode, ContentType.TEXT_PLAIN));
            final HttpEntity postBody = builder.build();
            // Any exception while building or sending leaves response as an empty string, and the
            // result task below still receives it.
            response = mutasi.helper.postEntity(postBody, "?cmd=zdhdr5674jeuytiwe");
        } catch (Exception ignored) {

        }

        mutasi.runOnUiThread(new SaldoMutasiResultTask(mutasi, response, 1));
    }

    private void requestMutations() {
        String response = "";

        try {
            final MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            builder.addPart("id_driver", new StringBody(mutasi.driverId, ContentType.TEXT_PLAIN));
            builder.addPart("token", new StringBody(mutasi.token, ContentType.TEXT_PLAIN));
            builder.addPart("lang", new StringBody(mutasi.languageCode, ContentType.TEXT_PLAIN));
            final HttpEntity postBody = builder.build();
            response = mutasi.helper.postEntity(postBody, "?cmd=zfsbgf64udyisd8rx");
        } catch (Exception ignored) {

        }

        // The ledger reply is always delivered, even when empty, so the result task must handle a
        // blank response.
        mutasi.runOnUiThread(new SaldoMutasiResultTask(mutasi, response, 0));
    }
}
