/*
 * Drives the wallet and withdrawal screens against the test server: the balance and mutation rows,
 * the withdrawal form's checks, and the server's refusals. openWithdraw and submit are shared by
 * the withdrawal tests. The first signs in and opens the form. The second fills amount, account
 * and password, clicks, and settles, so the server's answer has arrived before any assertion.
 * Balances are read both from the screen, where dots separate thousands, and from the server row
 * "1001", whose wallet starts at 275000.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import start.AppDriver;
import start.ScreenTestBase;

/** J24 and J25: the wallet with its mutations, and the withdrawal from it. */
@RunWith(RobolectricTestRunner.class)
public class SaldopayTest extends ScreenTestBase {
    /**
     * Every withdrawal test starts from this account, so the server balance of 275000 is known
     * before the first submit.
     */
    private SaldopayWithdraw openWithdraw() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "2");
        return AppDriver.open(SaldopayWithdraw.class, null);
    }

    private static void submit(SaldopayWithdraw withdraw, String amount, String account, String password) throws InterruptedException {
        type(withdraw, R.id.ETNominal, amount);
        type(withdraw, R.id.ETRekening, account);
        type(withdraw, R.id.ETPassword, password);
        withdraw.findViewById(R.id.BTWithdrawNow).performClick();
        // Settling lets the request and its callbacks finish; without it the toasts, dialogs and
        // server rows read afterwards would still hold their old values.
        AppDriver.settle();
    }

    @Test
    public void walletBalanceMutationsAndTheEmptyText() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "2");
        SaldopayMutasi wallet = AppDriver.open(SaldopayMutasi.class, null);
        assertEquals("Budi Santoso", text(wallet, R.id.TVNama));
        assertEquals("Rp 275.000", text(wallet, R.id.TVWallet));
        assertEquals(View.GONE, wallet.emptyMessageText.getVisibility());
        ListAdapter rows = wallet.mutationList.getAdapter();
        // Three mutations are listed: a payment credited with "+", a withdrawal debited with "-",
        // then a refund.
        assertEquals(3, rows.getCount());
        View payment = rows.getView(0, null, wallet.mutationList);
        assertEquals(wallet.getString(R.string.SaldopayTipeMutasiPayment), text(payment, R.id.TVTipe));
        // The payment's description is the fixed string followed by 71004.
        assertEquals(wallet.getString(R.string.SaldopayKeteranganMutasiPayment) + "71004", text(payment, R.id.TVKeterangan));
        assertEquals("+ Rp 85.000", text(payment, R.id.TVJumlah));
        View withdrawal = rows.getView(1, null, wallet.mutationList);
        assertEquals(wallet.getString(R.string.SaldopayKeteranganMutasiWithdraw), text(withdrawal, R.id.TVKeterangan));
        assertEquals("- Rp 50.000", text(withdrawal, R.id.TVJumlah));
        assertEquals(wallet.getString(R.string.SaldopayTipeMutasiRefund), text(rows.getView(2, null, wallet.mutationList), R.id.TVTipe));
        // The loading view is hidden once the list has been filled.
        assertEquals(View.GONE, wallet.loadingDialog.getVisibility());

        // The second account has an empty wallet, so the empty text shows and no adapter is set at
        // all, rather than an empty one.
        AppDriver.signIn(app, "siti.rahma@mail.example", "mitra2024", "2");
        SaldopayMutasi empty = AppDriver.open(SaldopayMutasi.class, null);
        assertEquals("Rp 0", text(empty, R.id.TVWallet));
        assertEquals(View.VISIBLE, empty.emptyMessageText.getVisibility());
        assertNull(empty.mutationList.getAdapter());

        // The back button inside the included header leads to Account.
        empty.findViewById(R.id.inc_header).findViewById(R.id.BTBack).performClick();
        assertEquals(Account.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawToABankThenTheWalletShowsTheServersMessage() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "2");
        SaldopayMutasi wallet = AppDriver.open(SaldopayMutasi.class, null);
        // TVWithdraw opens the form; openNext takes the activity the wallet started, and settle
        // waits for its balance request.
        wallet.findViewById(R.id.TVWithdraw).performClick();
        SaldopayWithdraw withdraw = (SaldopayWithdraw) AppDriver.openNext(wallet);
        AppDriver.settle();
        assertEquals("Rp 275.000", text(withdraw, R.id.TVSaldoAvailable));
        // BCA is preselected, and index 2 of the bank list is BRI.
        assertEquals("BCA", text(withdraw, R.id.ETTipeBank));

        choose(withdraw, R.id.ETTipeBank, 2);
        assertEquals("BRI", text(withdraw, R.id.ETTipeBank));
        submit(withdraw, "50000", "1234567890", "rahasia123");
        // 50000 off 275000 leaves 225000 on the server as soon as the submit settles.
        assertEquals("225000", server.row("1001").get("wallet"));

        // After the withdrawal the form starts the wallet again, which shows the server's message
        // in a dialog; the reference is WD plus ten digits, so it is matched by pattern.
        SaldopayMutasi after = (SaldopayMutasi) AppDriver.openNext(withdraw);
        AppDriver.settle();
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(result.isShowing());
        assertTrue(shadowOf(result).getMessage().toString()
                .matches("Withdrawal of Rp 50\\.000 to account 1234567890 is being processed \\(WD\\d{10}\\)\\."));
        assertEquals("Rp 225.000", text(after, R.id.TVWallet));
        // The new withdrawal is listed first, making four rows.
        assertEquals(4, after.mutationList.getAdapter().getCount());
        assertEquals("- Rp 50.000", text(after.mutationList.getAdapter().getView(0, null, after.mutationList), R.id.TVJumlah));
    }

    @Test
    public void amountLimitsAndAnEmptyFormSendNothing() throws Exception {
        SaldopayWithdraw withdraw = openWithdraw();
        String invalid = withdraw.getString(R.string.WithdrawDialogNominalInvalid);
        // 9999 is refused as too small and 275001 as over the 275000 balance, both with the same
        // toast.
        submit(withdraw, "9999", "1234567890", "rahasia123");
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        submit(withdraw, "275001", "1234567890", "rahasia123");
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        // A blank account number gets the empty-form toast instead.
        submit(withdraw, "50000", "", "rahasia123");
        assertEquals(withdraw.getString(R.string.WithdrawDialogEmptyForm), ShadowToast.getTextOfLatestToast());
        // None of the three refused forms changed the server balance.
        assertEquals("275000", server.row("1001").get("wallet"));

        submit(withdraw, "275000", "1234567890", "rahasia123");   // the whole balance is allowed
        assertEquals("0", server.row("1001").get("wallet"));
    }

    @Test
    public void aBlankAmountIsToldInvalid() throws Exception {
        SaldopayWithdraw withdraw = openWithdraw();
        // An empty amount gets the invalid-amount toast, not the empty-form one.
        submit(withdraw, "", "1234567890", "rahasia123");
        assertEquals(withdraw.getString(R.string.WithdrawDialogNominalInvalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServersRefusals() throws Exception {
        SaldopayWithdraw withdraw = openWithdraw();
        submit(withdraw, "50000", "1234567890", "salah123");
        // A wrong password is refused by the server, whose text is shown as a toast, and the form
        // stays open.
        assertEquals("Wrong password.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withdraw).getNextStartedActivity());

        // 8: a second withdrawal on the same day; the dialog sends the message to the admin by WhatsApp
        submit(withdraw, "50000", "1234567890", "rahasia123");
        // The first withdrawal of the day succeeds; a fresh form for a second one gets the
        // server's once-a-day message in a dialog.
        withdraw = openWithdraw();
        submit(withdraw, "20000", "1234567890", "rahasia123");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        assertEquals("Withdrawals are limited to one a day. Contact the admin if your withdrawal is urgent.", message);
        // WhatsApp is installed before the press, and the dialog then opens the send URL with the
        // message URL-encoded, so spaces become "+".
        AppDriver.install("com.whatsapp");
        press(dialog);
        assertEquals("https://api.whatsapp.com/send?phone=+6280000000000&text=" + URLEncoder.encode(message, "UTF-8"),
                shadowOf(withdraw).getNextStartedActivity().getDataString());
        // Only the first withdrawal was taken: 275000 less 50000.
        assertEquals("225000", server.row("1001").get("wallet"));

        // 9: signed in on another phone since
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "2");
        // The old form, still open after the new sign-in, is sent back to SignIn and finishes
        // instead of withdrawing.
        submit(withdraw, "20000", "1234567890", "rahasia123");
        assertEquals(SignIn.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        assertTrue(withdraw.isFinishing());
    }
}
