package app.util

import java.util.Locale

/** The whole-number part of a price as typed or scraped, digits only: "N12,500.00" gives "12500". */
fun String.cleanNumber(): String = substringBefore('.').filter { it.isDigit() }

/** An amount with thousands separators: 19000 gives "19,000". */
fun Int.formatAmount(): String = String.format(Locale.US, "%,d", this)

/**
 * An amount as the server sends it ("12500" or "12500.5"), grouped in thousands with two
 * decimals after the usage of the country the caller read (its ISO code): "12500" gives
 * "12,500.00". Text that is not a number reads as 0.
 */
fun String.formatAmount(currency: String): String =
    String.format(Locale("en", currency.uppercase(Locale.US)), "%,.2f", toDoubleOrNull() ?: 0.0)
