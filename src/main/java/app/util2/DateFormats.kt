/*
 * Turns epoch milliseconds into headers for dated lists, and converts between date text and Date.
 * The two file annotations put these top-level functions in the facade class AppUtilsKt, so Java
 * calls them as its static methods. The Java forms use a mask in place of Kotlin default
 * arguments: bit 1 takes the default pattern and bit 2 the UTC zone.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The branches are tried in order, so each later bucket only covers what the earlier ones left.
 * The order is today, yesterday, the rest of the past week, the current calendar month, and
 * otherwise the month's name and year.
 */
fun Long.formatRelativeDate(): String = when {
    DateUtils.isToday(this) -> "TODAY"

    // Adding one day lands today only when the value falls on the previous calendar day.
    DateUtils.isToday(this + DateUtils.DAY_IN_MILLIS) -> "YESTERDAY"

    // Checked after TODAY and YESTERDAY, so RECENT covers the rest of the last seven days. Future
    // times fall through to the month checks.
    Date(this).time in (System.currentTimeMillis() - 7 * DateUtils.DAY_IN_MILLIS)..
            System.currentTimeMillis() -> "RECENT"

    else -> {
        // Uses the device's default locale and time zone, so both the month name and the
        // same-month test follow the device settings.
        fun Long.formatMonth(): String = SimpleDateFormat("MMMM yyyy").format(Date(this))
        when {
            // The month name and the year are compared here.
            System.currentTimeMillis().formatMonth() == formatMonth() -> "THIS MONTH"
            else -> {
                SimpleDateFormat("MMMM yyyy").format(Date(this))
            }
        }
    }
}

/**
 * Parses this string into a [Date] using the given [inFormat] and [timeZone].
 */
fun String.parseDate(
    inFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): Date {
    val formatter = SimpleDateFormat(inFormat, Locale.getDefault())
    formatter.timeZone = timeZone
    // Throws ParseException when the text does not match the pattern. The quoted 'Z' is a literal,
    // so the zone comes from timeZone.
    return formatter.parse(this)
}

/** The Java callers' form of [String.parseDate]: a set bit of [defaults] takes that parameter's default. */
fun parseDate(text: String, pattern: String?, timeZone: TimeZone?, defaults: Int): Date =
    if (defaults and 1 != 0) text.parseDate(timeZone = timeZone ?: TimeZone.getTimeZone("UTC"))
    else text.parseDate(pattern!!, if (defaults and 2 != 0) TimeZone.getTimeZone("UTC") else timeZone!!)

/** Formats [date] with [pattern] (default "dd MMM yyyy") in [timeZone] (default UTC), in the Java callers' form. */
fun formatDate(date: Date, pattern: String?, timeZone: TimeZone?, defaults: Int): String =
    SimpleDateFormat(if (defaults and 1 != 0) "dd MMM yyyy" else pattern!!, Locale.getDefault()).apply {
        // Without bit 2, a null timeZone throws through !!; without bit 1, a null pattern does the
        // same. With both bits set, the Date is written in UTC as a two-digit day, an abbreviated
        // month and a four-digit year.
        this.timeZone = if (defaults and 2 != 0) TimeZone.getTimeZone("UTC") else timeZone!!
    }.format(date)
