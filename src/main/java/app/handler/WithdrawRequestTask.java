package app.handler;

import com.lordedor.indojekuservice.SaldopayWithdraw;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

/**
 * Unified worker for all background operations in
 * {@link com.lordedor.indojekuservice.SaldopayWithdraw}.
 *
 * <p>The {@code mode} constructor parameter selects the handler branch inside run().
 *
 * <p>Modes:
 * <ul>
 *   <li>{@code 0} — fetch the current balance</li>
 *   <li>any other — submit the withdrawal request</li>
 * </ul>
 */
public final class WithdrawRequestTask implements Runnable {

    public final SaldopayWithdraw withdraw;

    /**
     * Mode 0 fetches the balance and any other value submits a withdrawal. Both run off the UI
     * thread and always post their result back, even on failure.
     */
    public final int mode;

    public WithdrawRequestTask(SaldopayWithdraw withdraw, int mode) {
        this.mode = mode;
        this.withdraw = withdraw;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0: {
                // Fetch current balance
                // finalResult stays empty when building or sending the request fails. The empty
                // string is still handed to the UI.
                String finalResult = "";
                try {
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                    builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    // driverId is sent as id_driver and token as token. Both requests use this
                    // same pair.
                    builder.addPart("id_driver",
                            new StringBody(withdraw.driverId, ContentType.TEXT_PLAIN));
                    builder.addPart("token",
                            new StringBody(withdraw.token, ContentType.TEXT_PLAIN));
                    builder.addPart("lang",
                            new StringBody(withdraw.languageCode, ContentType.TEXT_PLAIN));
                    HttpEntity entity = builder.build();
                    finalResult = withdraw.helper.postEntity(entity,
                            "?cmd=zadfe446hdjruieo");
                } catch (Exception ignored) {
                }
                // The balance response is handled by WithdrawResponseTask mode 1.
                withdraw.runOnUiThread(new WithdrawResponseTask(
                        withdraw, finalResult, 1));
                break;
            }

            default: {
                // Submit withdraw request
                String finalResult = "";
                try {
                    MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                    builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    builder.addPart("id_driver",
                            new StringBody(withdraw.driverId, ContentType.TEXT_PLAIN));
                    builder.addPart("token",
                            new StringBody(withdraw.token, ContentType.TEXT_PLAIN));
                    // These fields are read when the thread runs, not when it was started.
                    // bankType is sent as tipe_bank.
                    builder.addPart("nominal",
                            new StringBody(String.valueOf(withdraw.withdrawAmount),
                                    ContentType.TEXT_PLAIN));
                    builder.addPart("tipe_bank",
                            new StringBody(String.valueOf(withdraw.bankType),
                                    ContentType.TEXT_PLAIN));
                    builder.addPart("norek",
                            new StringBody(String.valueOf(withdraw.accountNumber),
                                    ContentType.TEXT_PLAIN));
                    builder.addPart("password",
                            new StringBody(String.valueOf(withdraw.password),
                                    ContentType.TEXT_PLAIN));
                    builder.addPart("lang",
                            new StringBody(withdraw.languageCode, ContentType.TEXT_PLAIN));
                    HttpEntity entity = builder.build();
                    finalResult = withdraw.helper.postEntity(entity,
                            "?cmd=zjkfyr64uueju74uw");
                } catch (Exception ignored) {
                }
                // The submit response is handled by WithdrawResponseTask mode 0.
                withdraw.runOnUiThread(new WithdrawResponseTask(
                        withdraw, finalResult, 0));
                break;
            }
        }
    }
}
