/*
 * Parses a header block from a BufferedSource into OkHttp Headers. readHeaders reads lines until
 * the first empty one and splits each line into a name and a value. It stores them as a flat list
 * and then passes each pair to addHeaderLenient. readLine shares one character budget across every
 * line this reader reads. readUtf8LineStrict throws EOFException if the source ends or no newline
 * appears within the remaining limit.
 */
package httpheaders

import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import okio.BufferedSource
import java.io.EOFException

class HeaderReader(private val source: BufferedSource) {
    /**
     * This budget belongs to the instance and is never reset, so it also applies across repeated
     * readHeaders calls.
     */
    private var headerLimit = HEADER_LIMIT

    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        // The list alternates between a name and its value, so names sit at even indices.
        val result = ArrayList<String>(20)

        while (true) {
            val line = readLine()
            // Because empty lines stop the loop, line[0] below always exists.
            if (line.isEmpty()) break

            // The search starts at index 1 so a leading ':' stays part of the name
            when {
                // For ":authority: x", the colon at index 0 is skipped, so the name is
                // ":authority" and the value is "x". The name is not trimmed, so "Host : a" gives
                // "Host ".
                line.indexOf(':', 1) != -1 -> {
                    val index = line.indexOf(':', 1)
                    result.add(line.substring(0, index))
                    result.add(line.substring(index + 1).trim())
                }
                // A line whose only colon is at index 0, such as ":x", gets an empty name and the
                // value "x".
                line[0] == ':' -> {
                    result.add("")
                    result.add(line.substring(1).trim())
                }
                else -> {
                    // A line with no colon gets an empty name, and the whole trimmed line becomes
                    // its value.
                    result.add("")
                    result.add(line.trim())
                }
            }
        }

        val builder = Headers.Builder()
        // Stepping by 2 is safe because every branch adds exactly two entries.
        for (i in result.indices step 2) {
            addHeaderLenient(builder, result[i], result[i + 1])
        }
        return builder.build()
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        val line = source.readUtf8LineStrict(headerLimit)
        // The limit shrinks by each line's length, so later lines can only use what is left.
        headerLimit -= line.length
        return line
    }

    private companion object {
        // Upper bound on the characters read across all header lines
        const val HEADER_LIMIT = 262144L
    }
}
