/*
 * Keeps a map of config values and reads the assetOnlyUpdates flag while holding the object's own
 * lock.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoteConfigState {
    public final Map<String, Object> values = new HashMap<>();
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public final boolean isAssetOnlyUpdates() {
        synchronized(this) {
            // Until initialized is true, every call first stores false for assetOnlyUpdates,
            // replacing any value written earlier.
            if (!this.initialized.get()) {
                synchronized(this) {
                    this.values.put("assetOnlyUpdates", false);
                }
            }

            Object value = this.values.get("assetOnlyUpdates");
            boolean result;
            // A missing key or a value that is not a Boolean reads as false.
            if (value instanceof Boolean) {
                result = ((Boolean) value);
            } else {
                result = false;
            }

            return result;
        }
    }
}
