/*
 * Parses timestamp strings of several shapes into Date and formats the current instant as ISO-8601
 * UTC with milliseconds. parseDate tries strict parsers first and looser ones after, returning the
 * first success. Strings carrying a zone keep it, and zone-less ones are read in the device's
 * default zone.
 */
package app.asr

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    private val UTC: TimeZone = TimeZone.getTimeZone("UTC")

    fun parseDate(s: String?): Date? {
        val str = s ?: return null
        if (str.isBlank()) return null
        val sanitized = str.trim()

        try { return Date.from(Instant.parse(sanitized)) } catch (_: Exception) {}
        try {
            return Date.from(OffsetDateTime.parse(sanitized, DateTimeFormatter.ISO_DATE_TIME).toInstant())
        } catch (_: Exception) {}

        // A space becomes T. Then a trailing +00 becomes Z, +05 becomes +05:00, and +0530 becomes
        // +05:30.
        var tmp = sanitized.replace(' ', 'T')
        tmp = if (tmp.endsWith("+00")) tmp.removeSuffix("+00") + "Z"
        else if (Regex(".*[+-]\\d{2}$").matches(tmp)) "$tmp:00"
        else if (Regex(".*[+-]\\d{4}$").matches(tmp)) "${tmp.dropLast(2)}:${tmp.takeLast(2)}"
        else tmp

        // Skipped when nothing was rewritten, since that exact string already failed
        // Instant.parse.
        if (tmp != sanitized) {
            try { return Date.from(Instant.parse(tmp)) } catch (_: Exception) {}
        }

        if (sanitized.endsWith("Z", ignoreCase = true)) {
            for (fmt in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")) {
                try {
                    val df = SimpleDateFormat(fmt, Locale.US)
                    df.timeZone = UTC
                    df.parse(sanitized)?.let { return it }
                } catch (_: Exception) {}
            }
        }

        try {
            // The fallbacks from here ignore any zone: only the first 19 characters are read, as
            // local time.
            val ldt = LocalDateTime.parse(sanitized.take(19), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
            return Date.from(ldt.atZone(ZoneId.systemDefault()).toInstant())
        } catch (_: Exception) {}

        return try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(sanitized.take(19))
        } catch (_: Exception) { null }
    }

    fun nowIsoUtc(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = UTC; return sdf.format(Date())
    }
}
