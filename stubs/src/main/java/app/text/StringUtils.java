// Stand-in name: the decompiled code's alias of kotlin.text.StringsKt's replace, called with its
// defaults mask (adapter, hands on to the real function).
package app.text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** replace$default: bit 4 of mask leaves ignoreCase at its default, false. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
