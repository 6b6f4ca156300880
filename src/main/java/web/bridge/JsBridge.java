package web.bridge;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import com.miverix.dashboard.loans.banking.BankingAuthSheet;

/**
 * Receives messages posted by the Mono Connect widget page.
 */
public class JsBridge {

    /**
     * The bridge of the bank-link screen that is showing; the screen assigns it.
     */
    public static JsBridge instance;

    /** The screen that shows the widget: told the linked account's code, or that the widget closed. */
    public final BankingAuthSheet screen;

    public JsBridge(BankingAuthSheet screen) {
        this.screen = screen;
    }

    /**
     * The WebView invokes this from JavaScript on its own bridge thread, not the main thread.
     */
    @JavascriptInterface
    public void postMessage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            // A missing type key throws JSONException, which rethrow passes on.
            String type = message.getString("type");
            // data is optional and is null when absent.
            JSONObject wallet = message.has("data")
                    ? message.getJSONObject("data")
                    : null;
            // Any other type falls through and returns normally.
            switch (type) {
                case "mono.connect.widget.account_linked":
                    screen.onLinked(wallet.getString("code"));
                    break;
                case "mono.connect.widget.closed":
                    screen.onClosed();
                    break;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged. The return type only
        // lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
