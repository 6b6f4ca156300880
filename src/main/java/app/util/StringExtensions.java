/*
 * Formats amounts as grouped text, with the naira sign where asked, and strips typed or shown text
 * back to plain numbers. Every formatting path ends in the string formatAmount. That method parses
 * the text as a BigDecimal and formats it with an English-language NumberFormat for the given
 * country, and it returns text it cannot parse unchanged. The stripping methods work by plain
 * character replacement and never round.
 */
package app.util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Amounts as the screens show them, in the call form of their callers: amount, withSymbol,
 * countryCode (the network's ISO code, may be empty), decimals, and a mask whose set bits mean the
 * caller left that parameter at its default (withSymbol false, decimals 0), which are the values
 * passed in its place.
 */
public final class StringExtensions {
    public static final String NAIRA = "\u20A6";

    private StringExtensions() {
    }

    /** Grouped digits: "12500" gives "12,500"; text that is not a number is shown as it is. */
    public static String formatAmount(String amount, boolean withSymbol, String countryCode, int decimals, int defaults) {
        String text;
        try {
            // A null code gives a locale with an empty region. The code only chooses the region;
            // the language is always English.
            NumberFormat format = NumberFormat.getNumberInstance(new Locale("en", countryCode == null ? "" : countryCode.toUpperCase(Locale.ROOT)));
            format.setMinimumFractionDigits(decimals);
            // The output keeps at least decimals digits and at most the larger of two and
            // decimals. With decimals 0, "1234.567" gives "1,234.57" and "12500" gives "12,500".
            format.setMaximumFractionDigits(Math.max(decimals, 2));
            // Commas are removed because BigDecimal rejects them. Blank or non-numeric text throws
            // NumberFormatException, and the catch turns it back into the input.
            text = format.format(new BigDecimal(amount.replace(",", "").trim()));
        } catch (RuntimeException notANumber) {
            text = amount;
        }
        return withSymbol ? NAIRA + text : text;
    }

    /** The amount with the currency sign: "12500" gives "₦12,500". */
    public static String formatCurrency(String amount, boolean withSymbol, String countryCode, int decimals, int defaults) {
        return NAIRA + formatAmount(amount, false, countryCode, decimals, defaults);
    }

    /** The text without thousands separators: "15,000" gives "15000". */
    public static String removeSeparators(String text) {
        return text.replace(",", "").trim();
    }

    /** The typed amount without separators or spaces. */
    public static String normalize(String text) {
        return removeSeparators(text).replace(" ", "");
    }

    /** The digits of the text alone. */
    public static String digitsOnly(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    /** The typed or shown amount as a number: "\u20a615,000.50" gives 15000.5. */
    public static double parseAmount(String text) {
        // Currency signs, commas and spaces are dropped first. Text that is then still not a valid
        // number throws NumberFormatException.
        return Double.parseDouble(text.replaceAll("[^0-9.\\-]", ""));
    }

    /** The amount with exactly the given number of decimals: ("15000", 2) gives "15,000.00". */
    public static String formatDecimal(String amount, boolean withSymbol, String countryCode, int decimals) {
        String text = formatAmount(amount, false, countryCode, decimals, 0);
        int dot = text.indexOf('.');
        // formatAmount may still keep two decimals when decimals is 0, so they are cut off here.
        // For ("15000.75", 0), formatAmount gives "15,000.75" and this step gives "15,000": the
        // decimals are truncated, not rounded.
        if (decimals == 0 && dot >= 0) {
            text = text.substring(0, dot);
        }
        return withSymbol ? NAIRA + text : text;
    }

    /** The amount text as a plain whole number: separators and any decimals dropped ("12,500.00" gives "12500"). */
    public static String normalizeAmount(String amount) {
        String plain = removeSeparators(amount);
        int point = plain.indexOf('.');
        // This also truncates: "99.99" gives "99".
        return point < 0 ? plain : plain.substring(0, point);
    }

    /** A whole amount with grouped digits: 12500 gives "12,500". */
    public static String formatAmount(int amount) {
        return formatAmount(String.valueOf(amount), false, "", 0, 0);
    }
}
