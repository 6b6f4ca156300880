// Stand-in name: the decompiled code's alias of kotlin.text.StringsKt (adapter, hands on to the real class).
package app.text;

import kotlin.text.StringsKt;

public final class StringSearchKt {
    private StringSearchKt() {
    }

    /** contains$default: bit 2 of mask leaves ignoreCase at its default, false. */
    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
