/*
 * A web view client that replaces a page with a fixed message when its main document fails to
 * load; in mode 1 it also sends link clicks to another app. Mode 0 expects an Account host and
 * shows its connection-unavailable string. Any other mode expects a Home host and picks one of two
 * message texts by that host's language field.
 */
package app.handler;

import android.content.Intent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lordedor.indojekuservice.Account;
import com.lordedor.indojekuservice.Home;
import com.lordedor.indojekuservice.R;

/*MENANGANI ERROR HALAMAN WEBVIEW*/
public final class PageErrorClient extends WebViewClient {
    public final int mode;
    /**
     * Cast to Account in mode 0 and to Home otherwise. A host of another type throws
     * ClassCastException inside the try, so the surrounding catch absorbs it and no message page
     * is loaded.
     */
    public final AppCompatActivity host;
    public final WebView webView;
    public PageErrorClient(AppCompatActivity host, WebView webView, int mode) {
        this.mode = mode;
        this.webView = webView;
        this.host = host;
    }
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // A failed part of the page (an image, a script) leaves the loaded page as it is.
        if (!request.isForMainFrame()) return;
        switch (this.mode) {
            case 0:
                try {
                    webView.loadData("<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><body style='font-size:20px'>"+
                            "<div align='center'><br><br><br><br><b>"+ ((Account) host).getResources().getString(R.string.ErrConnectionUnavailable) +"</b></div>" +
                            "</body></html>", "text/html", "UTF-8");
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    String html;
                    // A language of "2" selects the English text, and any other value selects the
                    // other text.
                    if (((Home) host).language.equals("2")) {
                        html = "<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><body style='font-size:20px'>" +
                                "<div align='center'><br><br><br><br><b>Please Turn Off / Disable the BATTERY OPTIMIZATION function for this app!</b></div>" +
                                "</body></html>";
                    } else {
                        html = "<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><body style='font-size:20px'>" +
                                "<div align='center'><br><br><br><br><b>Agar aplikasi dapat berfungsi dengan maksimal, silahkan NON-AKTIFKAN / DISABLE fungsi OPTIMASI BATERAI untuk aplikasi ini!</b></div>" +
                                "</body></html>";
                    }
                    webView.loadData(html, "text/html", "UTF-8");
                } catch (Exception e) {
                }
                break;
        }
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.mode) {
            case 1:
                // In mode 1 the link opens in whichever app handles ACTION_VIEW for that URL.
                // Returning true keeps the web view from loading the link itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                view.getContext().startActivity(intent);
                return true;
            default:
                // Other modes keep the default behaviour, where the web view loads the link
                // itself.
                return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
