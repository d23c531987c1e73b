/*
 * Handles link clicks and load failures for the web views of several activities; kind chooses both
 * the behaviour and the concrete activity class that host is cast to. For kinds 0, 1, 2 and 4,
 * tel: links open the phone dialer and WhatsApp send links open in an outside app, while any other
 * URL loads in the WebView itself; other kinds keep the platform's link handling. For kind 3, both
 * a finished page and a failed main page hide the Inbox loading layout. Because each branch casts
 * host, the kind passed in must match the host's class.
 */
package app.handler;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lordedor.indojekuservice.BidNewOrder;
import com.lordedor.indojekuservice.BidNewOrderPopUp;
import com.lordedor.indojekuservice.DetailOrder;
import com.lordedor.indojekuservice.Inbox;
import com.lordedor.indojekuservice.OrderOnProcess;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SaldoDriverMutasi;
import com.lordedor.indojekuservice.SaldoDriverTopUp;
import com.lordedor.indojekuservice.SaldopayWithdraw;
import com.lordedor.indojekuservice.SignUp;

public final class HtmlErrorWebClient extends WebViewClient {
    public final AppCompatActivity host;
    /**
     * Each kind uses one host class: 0 BidNewOrder, 1 BidNewOrderPopUp, 2 DetailOrder, 3 Inbox, 4
     * OrderOnProcess, 5 SaldoDriverMutasi, 6 SaldoDriverTopUp, 7 SaldopayWithdraw, 8 SignUp.
     */
    public final int kind;

    /**
     * Class untuk spesifik error saat halaman tidak dapat diakses.
     ada 3 fungsi yang dioverride termasuk error handling (onReceivedError).
     */

    public HtmlErrorWebClient(AppCompatActivity host, int kind){
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        // Kinds 0, 1, 2 and 4 run identical logic and differ only in the cast. Kinds 3 and 5 to 8,
        // and any other value, go to the default.
        switch (this.kind){
            case (0):
            {
                String url = request.getUrl().toString();

                if (url.startsWith("tel:")) {
                    // The cast sits outside the try, so a host that is not a BidNewOrder throws
                    // ClassCastException out of this method. The host is used only to start the
                    // dial intent.
                    BidNewOrder instance = (BidNewOrder)this.host;

                    try
                    {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call. Any failure to start it, such as no dialer app, is
                        // swallowed. True is still returned, so the WebView never tries to load
                        // the tel: URL.
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse(url));

                        instance.startActivity(intent);
                    }
                    catch (Exception e)
                    {
                    }

                    return true;
                }

                // Only URLs that begin with exactly this prefix are passed on; any other URL
                // breaks out of the switch and reaches the return false below.
                if (!url.startsWith("https://api.whatsapp.com/send?")) break;

                // This intent is started from the WebView's context rather than from the host.
                // Returning true keeps the current page in the WebView.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                view.getContext().startActivity(intent);

                return true;

            }
            case (1):
            {
                String url = request.getUrl().toString();

                if (url.startsWith("tel:"))
                {
                    BidNewOrderPopUp instance = (BidNewOrderPopUp)this.host;

                    try
                    {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse(url));

                        instance.startActivity(intent);
                    }
                    catch (Exception e)
                    {
                    }

                    return true;
                }

                if (!url.startsWith("https://api.whatsapp.com/send?")) break;

                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                view.getContext().startActivity(intent);

                return true;

            }
            case (2):
            {
                String url = request.getUrl().toString();

                if (url.startsWith("tel:")) {
                    DetailOrder instance = (DetailOrder)this.host;

                    try
                    {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse(url));
                        instance.startActivity(intent);
                    }
                    catch (Exception e)
                    {
                    }

                    return true;
                }

                if (!url.startsWith("https://api.whatsapp.com/send?")) break;

                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                view.getContext().startActivity(intent);

                return true;

            }
            case (4):
            {
                String url = request.getUrl().toString();

                if (url.startsWith("tel:")) {
                    OrderOnProcess instance = (OrderOnProcess)this.host;

                    try
                    {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse(url));

                        instance.startActivity(intent);
                    }
                    catch (Exception e)
                    {
                    }

                    return true;
                }

                if (!url.startsWith("https://api.whatsapp.com/send?")) break;

                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                view.getContext().startActivity(intent);

                return true;
            }

            default:
                return super.shouldOverrideUrlLoading(view, request);
        }

        // Reached only through a break in kinds 0, 1, 2 and 4; false lets the WebView load the URL
        // itself.
        return false;
    }

    /**
     * Kinds 3 and 5 to 8 replace the failed page with a centred message from string resources.
     * Other kinds use the default handling. A failed part of a page (an image, a script) leaves
     * the page as it is.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
    {
        if (!request.isForMainFrame()) return;

        switch (this.kind){
            case (8):
            {
                // As in link handling, the cast is outside the try, so the host must be a SignUp
                // for kind 8.
                SignUp instance = (SignUp)host;

                // Tampilkan halaman html pesan error jika tidak bisa konek internet
                try{
                    // The viewport meta fits the page to the device width and disables zoom; the
                    // localized message appears as bold text below four line breaks. Each kind
                    // reuses this template with its own string resource and its own WebView field.
                    String _webViewContent = "<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><body style='font-size:20px'><div align='center'><br><br><br><br><b>" + instance.getResources().getString(R.string.ErrTOSCantLoadDetail) + "</b></div></body></html>";

                    instance.webView.loadData(_webViewContent,"text/html","UTF-8");
                }
                catch (Exception e)
                {
                }
                break;
            }

            case (7):
            {
                SaldopayWithdraw instance = (SaldopayWithdraw)host;

                try{
                    // Kinds 6 and 7 show the same connection-unavailable message but write into
                    // the infoWebView of different activities.
                    String _webViewContent = "<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><body style='font-size:20px'><div align='center'><br><br><br><br><b>" + instance.getResources().getString(R.string.ErrConnectionUnavailable) + "</b></div></body></html>";
                    instance.infoWebView.loadData(_webViewContent,"text/html","UTF-8");

                }
                catch (Exception e)
                {
                }
                break;

            }

            case (6):
            {
                SaldoDriverTopUp instance = (SaldoDriverTopUp)host;

                try{
                    String _webViewContent = "<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><body style='font-size:20px'><div align='center'><br><br><br><br><b>" + instance.getResources().getString(R.string.ErrConnectionUnavailable) + "</b></div></body></html>";

                    instance.infoWebView.loadData(_webViewContent,"text/html","UTF-8");

                }
                catch (Exception e)
                {
                }
                break;

            }

            case (5):
            {
                SaldoDriverMutasi instance = (SaldoDriverMutasi)host;
                // Tampilkan halaman html pesan error jika tidak bisa konek internet
                try{
                    // Kind 5 writes the withdraw-detail message into contentWebView.
                    String _webViewContent = "<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><body style='font-size:20px'><div align='center'><br><br><br><br><b>" + instance.getResources().getString(R.string.ErrWithdrawCantLoadDetail) + "</b></div></body></html>";

                    instance.contentWebView.loadData(_webViewContent,"text/html","UTF-8");
                }
                catch (Exception e)
                {
                }
                break;

            }

            case (3):
            {
                Inbox instance = (Inbox) host;
                // Tampilkan halaman html pesan error jika tidak bisa konek internet
                try{
                    String _webViewContent = "<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><body style='font-size:20px'><div align='center'><br><br><br><br><b>" + instance.getResources().getString(R.string.InboxCantLoadDetail) + "</b></div></body></html>";

                    instance.detailWebView.loadData(_webViewContent,"text/html","UTF-8");
                    // The Inbox loading layout is hidden here too, so it does not stay over the
                    // error page.
                    instance.loadingLayout.setVisibility(View.GONE);

                }
                catch (Exception e)
                {
                }
                break;
            }

            default:
                // Kinds 0, 1, 2 and 4, and any unlisted value, keep the platform's error handling
                // and the failed page.
                super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        // Only the Inbox (kind 3) acts on page completion; every other kind defers to the
        // platform.
        if(kind != 3)
        {
            super.onPageFinished(view, url);
            return;
        }

        try
        {
            // Any non-empty URL hides the loading layout, and an empty one leaves it showing.
            // Because the cast is inside the try, a host that is not an Inbox is silently ignored
            // here.
            if (!url.isEmpty()) {
                ((Inbox)host).loadingLayout.setVisibility(View.GONE);
                return;
            }
        }
        catch (Exception e)
        {
        }

    }
}
