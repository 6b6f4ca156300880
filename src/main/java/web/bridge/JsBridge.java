package web.bridge;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

/**
 * Receives messages posted by the Mono Connect widget page.
 */
public class JsBridge {

    /**
     * Nothing in this class assigns this field.
     */
    public static JsBridge instance;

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
                    wallet.getString("code");
                    // This event always ends in an exception.
                    throw new NullPointerException();
                case "mono.connect.widget.closed":
                    throw new NullPointerException();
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
