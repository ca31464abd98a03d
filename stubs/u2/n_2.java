// Stand-in for the consent SDK's form WebView: a(event, args) hands an event to the page.
package u2;

import android.os.Handler;
import android.webkit.WebView;

public final class n_2 extends WebView {
    public final Handler handler;
    public final b2.j_2 bridge;

    public n_2(p_2 config, Handler handler, b2.j_2 bridge) {
        super(config.a);
        this.handler = handler;
        this.bridge = bridge;
        addJavascriptInterface(bridge, "consent");
    }

    public final void a(String event, String args) {
        handler.post(() -> evaluateJavascript("window.onConsentEvent&&onConsentEvent(" + org.json.JSONObject.quote(event) + "," + org.json.JSONObject.quote(args) + ")", null));
    }
}
