package app.util;

import java.util.Locale;

/**
 * Amount text helpers of the screens: amounts shown with thousands separators ("15,000"), optionally
 * with the naira sign, and typed amounts read back into numbers. An amount may come as a number or
 * as text; the country code and the trailing defaults mask of the callers do not change the format.
 */
public final class StringExtensions {
    private StringExtensions() {}

    /** The text without thousands separators: "15,000" gives "15000". */
    public static String removeSeparators(String text) {
        return text.replace(",", "").trim();
    }

    /** The text as the amount it holds, without separators or spaces. */
    public static String normalize(String text) {
        return removeSeparators(text).replace(" ", "");
    }

    /** The digits of the text alone. */
    public static String digitsOnly(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    /** The whole-number part of an amount, digits only: "N12,500.00" gives "12500". */
    public static String normalizeAmount(String text) {
        int dot = text.indexOf('.');
        return digitsOnly(dot < 0 ? text : text.substring(0, dot));
    }

    /** The typed or shown amount as a number: "\u20a615,000.50" gives 15000.5. */
    public static double parseAmount(String text) {
        return Double.parseDouble(text.replaceAll("[^0-9.\\-]", ""));
    }

    private static double toDouble(Object amount) {
        if (amount instanceof Number) {
            return ((Number) amount).doubleValue();
        }
        return parseAmount(String.valueOf(amount));
    }

    /** The amount with thousands separators and the given number of decimals, after the naira sign if asked. */
    public static String formatDecimal(Object amount, boolean withSymbol, String countryCode, int decimals) {
        String text = String.format(Locale.US, "%,." + Math.max(decimals, 0) + "f", toDouble(amount));
        return withSymbol ? "\u20a6" + text : text;
    }

    /** The amount rounded to whole units with thousands separators: 19000 gives "19,000". */
    public static String formatAmount(Object amount, boolean withSymbol, String countryCode, int decimals, int mask) {
        return formatDecimal(amount, withSymbol, countryCode, decimals);
    }

    public static String formatAmount(Object amount) {
        return formatDecimal(amount, false, null, 0);
    }

    /** As formatAmount: the amount as the screens show money. */
    public static String formatCurrency(Object amount, boolean withSymbol, String countryCode, int decimals, int mask) {
        return formatDecimal(amount, withSymbol, countryCode, decimals);
    }
}
