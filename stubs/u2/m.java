// Stand-in for the consent SDK's form WebViewClient: a finished page means the form has loaded.
package u2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class m extends WebViewClient {
    public final n_2 view;

    public m(n_2 view) {
        this.view = view;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        view.bridge.form.a();
    }
}
