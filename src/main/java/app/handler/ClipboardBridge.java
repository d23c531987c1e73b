/*
 * Exposes a copy-to-clipboard call to JavaScript running in a WebView of the top-up screen, using
 * that activity to reach the system clipboard.
 */
package app.handler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.lordedor.indojekuservice.SaldoDriverTopUp;

public final class ClipboardBridge {
    public final SaldoDriverTopUp topUp;

    public ClipboardBridge(SaldoDriverTopUp topUp) {
        this.topUp = topUp;
    }

    @JavascriptInterface
    public void copyToClipboard(String value) {
        // Any exception is swallowed, so the calling script never sees an error.
        try {
            // copy to clipboard
            ((ClipboardManager) topUp.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(
                    ClipData.newPlainText("demo", value)
                );
        } catch (Exception e) {
        }
    }
}
