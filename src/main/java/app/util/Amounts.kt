package app.util

import java.util.Locale

/** The whole-number part of a price as typed or scraped, digits only: "N12,500.00" gives "12500". */
fun String.cleanNumber(): String = substringBefore('.').filter { it.isDigit() }

/** An amount with thousands separators: 19000 gives "19,000". */
fun Int.formatAmount(): String = String.format(Locale.US, "%,d", this)
