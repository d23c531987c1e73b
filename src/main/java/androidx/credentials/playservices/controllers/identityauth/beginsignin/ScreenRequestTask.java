/*
 * Posts one multipart form for a screen off the UI thread and hands the raw reply text back
 * through DispatchRunnable. The kind picks both the cast of the target and the command. The cast
 * screen supplies the loader, the driver id, token and language, and any extra values, and
 * addParts writes them in one fixed order. Once the target is cast to an Activity, a failure in
 * building or posting the form still ends in one dispatch, which carries the reply kind and an
 * empty string.
 */
package androidx.credentials.playservices.controllers.identityauth.beginsignin;

import android.app.Activity;

import com.lordedor.indojekuservice.EditAccount;
import com.lordedor.indojekuservice.InfoKinerja;
import com.lordedor.indojekuservice.Invoice;
import com.lordedor.indojekuservice.SaldoDriverTopUp;

import app.net.RemoteDataLoader;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

/**
 * The background request of four screens; the reply goes to DispatchRunnable on the UI thread.
 * Kind 16: EditAccount's change of password (reply kind 22); 17: InfoKinerja's performance list
 * (24); 18: Invoice (25); 19: SaldoDriverTopUp's top-up (26). Each sends the driver's id and token, its own
 * parts and the language.
 */
public final class ScreenRequestTask implements Runnable {
    public final Object target;
    public final int kind;

    public ScreenRequestTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity screen = (Activity) target;
        // Stays empty when anything in the try throws, and that empty string is what the dispatch
        // then carries.
        String response = "";
        // Worked out before the try so a failed request still has a reply kind. Kind 17 gives 24,
        // and any kind other than 16, 17 or 18 gives 26, which is the same set of kinds that
        // reaches the default branch below.
        int replyKind = kind == 16 ? 22 : kind == 17 ? 24 : kind == 18 ? 25 : 26;
        try {
            MultipartEntityBuilder form = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            RemoteDataLoader loader;
            String command;
            switch (kind) {
                case 16: {
                    EditAccount account = (EditAccount) screen;
                    loader = account.helper;
                    command = "cpwr46hdjeufkr";
                    addParts(form, account.driverId, account.token, account.language,
                            "fid_token", account.fidToken, "password", account.password);
                    break;
                }
                case 17: {
                    InfoKinerja info = (InfoKinerja) screen;
                    loader = info.helper;
                    command = "kfrm73jdueyrtw";
                    addParts(form, info.driverId, info.token, info.language);
                    break;
                }
                case 18: {
                    Invoice invoice = (Invoice) screen;
                    loader = invoice.helper;
                    command = "ivbn58rjfueid7";
                    addParts(form, invoice.driverId, invoice.token, invoice.language,
                            "id_transaction", invoice.transactionId);
                    break;
                }
                default: {
                    // Every kind besides 16 to 18 reaches this cast. A target of another screen
                    // type throws here inside the try, so the UI gets reply kind 26 with an empty
                    // string.
                    SaldoDriverTopUp topUp = (SaldoDriverTopUp) screen;
                    loader = topUp.helper;
                    command = "tpqs64ujrheyd8w";
                    addParts(form, topUp.driverId, topUp.token, topUp.languageCode,
                            "nominal", String.valueOf(topUp.topUpAmount));
                    break;
                }
            }
            // The command goes in the query string and the fields go in the form, so one loader
            // call serves all four kinds.
            response = loader.postEntity(form.build(), "?cmd=" + command);
        } catch (Exception ignored) { }
        // runOnUiThread runs the dispatch at once when already on the UI thread, and otherwise
        // posts it to that thread's queue.
        screen.runOnUiThread(new DispatchRunnable(replyKind, screen, response));
    }

    /** The driver's id and token, then the request's own parts (name, value, ...), then the language. */
    private static void addParts(MultipartEntityBuilder form, String driverId, String token, String language, String... parts) {
        form.addPart("id_driver", new StringBody(driverId, ContentType.TEXT_PLAIN));
        form.addPart("token", new StringBody(token, ContentType.TEXT_PLAIN));
        // Names and values are read in pairs. With four extras, i takes 0 and 2 and both pairs are
        // added. A lone trailing name is skipped, because i + 1 is then not below the length.
        for (int i = 0; i + 1 < parts.length; i += 2) {
            form.addPart(parts[i], new StringBody(parts[i + 1], ContentType.TEXT_PLAIN));
        }
        form.addPart("lang", new StringBody(language, ContentType.TEXT_PLAIN));
    }
}
