package androidx.credentials.playservices.controllers.identityauth.beginsignin;

import com.lordedor.indojekuservice.EditAccount;
import com.lordedor.indojekuservice.InfoKinerja;
import com.lordedor.indojekuservice.Invoice;
import com.lordedor.indojekuservice.SaldoDriverTopUp;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

/**
 * The background request of four screens; the reply goes to DispatchRunnable on the UI thread
 * (kind + 6). Kind 16: EditAccount's change of password; 17: InfoKinerja's performance list;
 * 18: Invoice; 19: SaldoDriverTopUp's top-up.
 */
public final class h_2 implements Runnable {
    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String response = "";
        switch (kind) {
            case 16: {
                EditAccount account = (EditAccount) target;
                try {
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    builder.addPart("id_driver", new StringBody(account.fieldOne, ContentType.TEXT_PLAIN));
                    builder.addPart("token", new StringBody(account.fieldThree, ContentType.TEXT_PLAIN));
                    builder.addPart("fid_token", new StringBody(account.tokenText, ContentType.TEXT_PLAIN));
                    builder.addPart("password", new StringBody(account.savedText, ContentType.TEXT_PLAIN));
                    builder.addPart("lang", new StringBody(account.language, ContentType.TEXT_PLAIN));
                    response = account.loader.postEntity(builder.build(), "?cmd=cpwr46hdjeufkr");
                } catch (Exception ignored) { }
                account.runOnUiThread(new DispatchRunnable(22, account, response));
                break;
            }
            case 17: {
                InfoKinerja info = (InfoKinerja) target;
                try {
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    builder.addPart("id_driver", new StringBody(info.driverId, ContentType.TEXT_PLAIN));
                    builder.addPart("token", new StringBody(info.driverName, ContentType.TEXT_PLAIN));
                    builder.addPart("lang", new StringBody(info.language, ContentType.TEXT_PLAIN));
                    response = info.helper.postEntity(builder.build(), "?cmd=kfrm73jdueyrtw");
                } catch (Exception ignored) { }
                info.runOnUiThread(new DispatchRunnable(24, info, response));
                break;
            }
            case 18: {
                Invoice invoice = (Invoice) target;
                try {
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    builder.addPart("id_driver", new StringBody(invoice.driverId, ContentType.TEXT_PLAIN));
                    builder.addPart("token", new StringBody(invoice.driverName, ContentType.TEXT_PLAIN));
                    builder.addPart("id_transaction", new StringBody(invoice.transactionId, ContentType.TEXT_PLAIN));
                    builder.addPart("lang", new StringBody(invoice.language, ContentType.TEXT_PLAIN));
                    response = invoice.helper.postEntity(builder.build(), "?cmd=ivbn58rjfueid7");
                } catch (Exception ignored) { }
                invoice.runOnUiThread(new DispatchRunnable(25, invoice, response));
                break;
            }
            default: {
                SaldoDriverTopUp topUp = (SaldoDriverTopUp) target;
                try {
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    builder.addPart("id_driver", new StringBody(topUp.userName, ContentType.TEXT_PLAIN));
                    builder.addPart("token", new StringBody(topUp.userPhone, ContentType.TEXT_PLAIN));
                    builder.addPart("nominal", new StringBody(String.valueOf(topUp.minimumAmount), ContentType.TEXT_PLAIN));
                    builder.addPart("lang", new StringBody(topUp.languageCode, ContentType.TEXT_PLAIN));
                    response = topUp.callbackHelper.postEntity(builder.build(), "?cmd=tpqs64ujrheyd8w");
                } catch (Exception ignored) { }
                topUp.runOnUiThread(new DispatchRunnable(26, topUp, response));
                break;
            }
        }
    }
}
