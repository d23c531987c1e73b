/*
 * Tests for the two balance screens. SaldoDriverMutasi shows the name, the wallet and the mutation
 * list, newest first and capped at 50 rows. It also opens a withdraw help dialog, whose proof
 * button uses WhatsApp when it is installed and SMS otherwise, and it leads to top-up.
 * SaldoDriverTopUp loads a how-to page with a JavaScript clipboard bridge and posts the chosen
 * nominal. It then opens an online payment page, or, when the account has no online payment, sends
 * a prepared text by WhatsApp or an SMS app. Which path is taken and which texts appear depend on
 * the signed-in account, so each test signs in itself.
 */
package com.lordedor.indojekuservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

import app.handler.ClipboardBridge;
import app.net.RemoteDataLoader;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;
import server.BackendServer;
import start.AppDriver;
import start.ScreenTestBase;

/** J22 and J23: the driver balance with its mutations, and the top-up. */
@RunWith(RobolectricTestRunner.class)
public class SaldoDriverTest extends ScreenTestBase {
    @Test
    public void balanceMutationsWithdrawHelpAndTopUpLink() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "2");
        SaldoDriverMutasi mutasi = AppDriver.open(SaldoDriverMutasi.class, null);

        assertEquals("Budi Santoso", text(mutasi, R.id.TVNama));
        assertEquals("Rp 150.000", text(mutasi, R.id.TVWallet));
        // Row 0 is the newest mutation, a top-up shown with +, and row 2 is a commission shown
        // with −. The sign and the description prefix come from the mutation type.
        ListAdapter rows = mutasi.mutationList.getAdapter();
        assertEquals(3, rows.getCount());
        View topUp = rows.getView(0, null, mutasi.mutationList);
        assertEquals(mutasi.getString(R.string.SaldoDriverTipeMutasiTopUp), text(topUp, R.id.TVTipe));
        assertEquals(mutasi.getString(R.string.SaldoDriverKeteranganMutasiTopUp) + " #TU2512010001", text(topUp, R.id.TVKeterangan));
        assertEquals("+ Rp 100.000", text(topUp, R.id.TVJumlah));
        assertEquals("01-12-2025 09:15", text(topUp, R.id.TVTanggal));
        View payment = rows.getView(2, null, mutasi.mutationList);
        assertEquals("Komisi order 71004", text(payment, R.id.TVKeterangan));
        assertEquals("- Rp 8.500", text(payment, R.id.TVJumlah));
        assertEquals(View.GONE, mutasi.loadingLayout.getVisibility());

        // The withdraw help: its page, the proof sent by WhatsApp, and its back button
        mutasi.findViewById(R.id.TVWithdraw).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("https://www.rideco.example/cara_withdraw_saldo_driver.html",
                shadowOf((WebView) help.findViewById(R.id.WVKonten)).getLastLoadedUrl());
        AppDriver.install("com.whatsapp");
        help.findViewById(R.id.IBBuktiTransfer).performClick();
        // The driver id 1001 is put into the template and the whole text is URL-encoded into the
        // text parameter of the link.
        assertEquals("https://api.whatsapp.com/send?phone=+620000000000&text=" + URLEncoder.encode(
                "Hello RIDECO, I would like to withdraw Rp XXXX for Mitra ID : 1001 to Bank Account XXXX. Thanks.", "UTF-8"),
                shadowOf(mutasi).getNextStartedActivity().getDataString());
        help.findViewById(R.id.BTBack).performClick();
        // BTBack dismisses only the dialog; the screen below it stays.
        assertFalse(help.isShowing());

        mutasi.findViewById(R.id.TVTopUp).performClick();
        assertEquals(SaldoDriverTopUp.class.getName(), shadowOf(mutasi).getNextStartedActivity().getComponent().getClassName());
        // Opening top-up finishes this screen; back from top-up starts it again, as the top-up
        // test shows.
        assertTrue(mutasi.isFinishing());
    }

    @Test
    public void theLatest50MutationsAndTheProofBySmsWithoutWhatsApp() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "1");
        // Index 0 is the driver id and index 2 the token, the order in which saveFields takes
        // them.
        String[] session = session();
        for (int i = 0; i < 50; i++) {   // 50 top-ups after the 3 seeded mutations
            MultipartEntityBuilder form = MultipartEntityBuilder.create();
            form.addPart("id_driver", new StringBody(session[0], ContentType.TEXT_PLAIN));
            form.addPart("token", new StringBody(session[2], ContentType.TEXT_PLAIN));
            form.addPart("nominal", new StringBody("10000", ContentType.TEXT_PLAIN));
            form.addPart("lang", new StringBody("1", ContentType.TEXT_PLAIN));
            // Each post adds 10000, so the wallet reads 150.000 + 50 × 10.000 = 650.000.
            new RemoteDataLoader(app, 5).postEntity(form.build(), "?cmd=" + BackendServer.CMD_TOP_UP);
        }
        SaldoDriverMutasi mutasi = AppDriver.open(SaldoDriverMutasi.class, null);
        assertEquals("Rp 650.000", text(mutasi, R.id.TVWallet));
        ListAdapter rows = mutasi.mutationList.getAdapter();
        // There are 53 mutations but only 50 rows, all top-ups, so the list keeps the newest 50
        // and drops the three older ones.
        assertEquals(50, rows.getCount());
        for (int i = 0; i < 50; i++) {
            assertEquals("row " + i, mutasi.getString(R.string.SaldoDriverTipeMutasiTopUp),
                    text(rows.getView(i, null, mutasi.mutationList), R.id.TVTipe));
        }

        mutasi.findViewById(R.id.TVWithdraw).performClick();
        // WhatsApp is not installed in this test, so the proof goes out as an SMS intent with the
        // text in sms_body.
        ShadowDialog.getLatestDialog().findViewById(R.id.IBBuktiTransfer).performClick();
        Intent sms = shadowOf(mutasi).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("Hallo RIDECO, saya ingin melakukan Withdraw untuk ID Mitra : 1001 Sebesar Rp XXXX ke Nomor Rekening XXXX. Terimakasih.",
                sms.getStringExtra("sms_body"));
    }

    @Test
    public void topUpFromTheHowToPageOpensThePayment() throws Exception {
        AppDriver.signIn(app, "budi.santoso@mail.example", "rahasia123", "2");
        SaldoDriverTopUp topUp = AppDriver.open(SaldoDriverTopUp.class, null);
        assertEquals("https://www.app-info.example/cara_topup_saldo_driver.html", shadowOf(topUp.infoWebView).getLastLoadedUrl());
        // the page's script copies the account number to transfer to
        ((ClipboardBridge) shadowOf(topUp.infoWebView).getJavascriptInterface("NativeAndroid")).copyToClipboard("0123456789");
        // The bridge puts the copied text as the first item of the primary clip.
        assertEquals("0123456789", ((ClipboardManager) topUp.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        choose(topUp, R.id.ETNominalTopUp, 1);
        // Choice 1 of the nominal picker fills in 25000.
        assertEquals("25000", topUp.nominalEditText.getText().toString());
        topUp.findViewById(R.id.IBTopUpNow).performClick();
        assertEquals(View.VISIBLE, topUp.loadingDialog.getVisibility());
        AppDriver.settle();

        // 150000 + 25000 = 175000, so the server credits the top-up when the request is made,
        // before any payment page opens.
        assertEquals("175000", server.row("1001").get("saldo"));
        Intent payment = shadowOf(topUp).getNextStartedActivity();
        // The payment page is sent to an explicit browser component, and its ref is TU followed by
        // ten digits.
        assertEquals(new ComponentName("com.android.chrome", "com.android.chrome.Main"), payment.getComponent());
        assertTrue(payment.getDataString(), payment.getDataString().matches("http://127\\.0\\.0\\.1:\\d+/pay\\?ref=TU\\d{10}"));
        assertEquals(View.GONE, topUp.loadingDialog.getVisibility());

        topUp.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(SaldoDriverMutasi.class.getName(), shadowOf(topUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutWhatsAppOrTheTypedSmsAppTheMessagesAppGetsTheText() throws Exception {
        AppDriver.signIn(app, "siti.rahma@mail.example", "mitra2024", "2");
        ComponentName messages = new ComponentName("com.android.messaging", "com.android.messaging.Compose");
        IntentFilter smsto = new IntentFilter(Intent.ACTION_SENDTO);
        smsto.addCategory(Intent.CATEGORY_DEFAULT);
        smsto.addDataScheme("smsto");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(messages);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(messages, smsto);
        // With checkActivities on, only intents that some activity matches can start. The messages
        // app matches only ACTION_SENDTO with smsto, so the screen must fall back to that form.
        shadowOf(app).checkActivities(true);
        SaldoDriverTopUp topUp = AppDriver.open(SaldoDriverTopUp.class, null);
        choose(topUp, R.id.ETNominalTopUp, 0);
        topUp.findViewById(R.id.IBTopUpNow).performClick();
        AppDriver.settle();
        Intent sms = shadowOf(topUp).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(String.valueOf(sms.getStringExtra("sms_body")).startsWith("Hallo RODAKITA, saya ingin melakukan Top Up"));
    }

    @Test
    public void withoutOnlinePaymentTheWhatsAppTextAndAnEndedSession() throws Exception {
        AppDriver.signIn(app, "siti.rahma@mail.example", "mitra2024", "2");
        AppDriver.install("com.whatsapp");
        SaldoDriverTopUp topUp = AppDriver.open(SaldoDriverTopUp.class, null);
        choose(topUp, R.id.ETNominalTopUp, 0);
        topUp.findViewById(R.id.IBTopUpNow).performClick();
        AppDriver.settle();
        // Without online payment, the request is still made, and the saldo is read as 50000
        // afterwards.
        assertEquals("50000", server.row("1002").get("saldo"));
        assertEquals("https://api.whatsapp.com/send?phone=+6280000000000&text=" + URLEncoder.encode("Hallo RODAKITA, saya ingin"
                        + " melakukan Top Up Saldo Mitra untuk ID Mitra : 1002 a.n Siti Rahmawati, senilai Rp XXXXX.  Dana Top Up sudah"
                        + " saya transfer dari Nomor Rekening XXXXX. Bukti transfer terlampir. Terimakasih.", "UTF-8"),
                shadowOf(topUp).getNextStartedActivity().getDataString());

        AppDriver.signIn(app, "siti.rahma@mail.example", "mitra2024", "2");   // on another phone: this session ends
        // Pressing again after the session ended resets the stored driver id to "0", starts SignIn
        // and finishes the screen.
        topUp.findViewById(R.id.IBTopUpNow).performClick();
        AppDriver.settle();
        assertEquals("0", session()[0]);
        assertEquals(SignIn.class.getName(), shadowOf(topUp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(topUp.isFinishing());
    }
}
