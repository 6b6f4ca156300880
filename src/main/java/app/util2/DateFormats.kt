package app.util2

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Long.formatRelativeDate(): String = when {
    DateUtils.isToday(this) -> "TODAY"

    // Adding one day lands today only when the value falls on the previous calendar day.
    DateUtils.isToday(this + DateUtils.DAY_IN_MILLIS) -> "YESTERDAY"

    // Checked after TODAY and YESTERDAY, so RECENT covers the rest of the last seven days. Future
    // times fall through to the month checks.
    Date(this).time in (System.currentTimeMillis() - 7 * DateUtils.DAY_IN_MILLIS)..
            System.currentTimeMillis() -> "RECENT"

    else -> {
        fun Long.formatMonth(): String = SimpleDateFormat("MMMM").format(Date(this))
        when {
            // Only the month name is compared here, without the year.
            System.currentTimeMillis().formatMonth() == formatMonth() -> "THIS MONTH"
            else -> {
                SimpleDateFormat("MMMM yyyy").format(Date(this))
            }
        }
    }
}

/**
 * Parses this string into a [Date] using the given [pattern] and [timeZone].
 */
fun String.parseDate(
    pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): Date {
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    formatter.timeZone = timeZone
    // Throws ParseException when the text does not match the pattern. The quoted 'Z' is a literal,
    // so the zone comes from timeZone.
    return formatter.parse(this)
}
