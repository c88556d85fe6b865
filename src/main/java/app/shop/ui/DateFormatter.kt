/*
 * Formats an optional millisecond timestamp with one of two patterns, and compares instances by
 * their key and both patterns.
 */
package app.shop.ui

import app.hotel.screen.ResourceStrings
import remap.Outlines
import java.util.LinkedHashMap
import java.util.Locale

class DateFormatter(
    val key: String,
    val shortPattern: String,
    val longPattern: String,
) {

    val cache = LinkedHashMap<String, Any>()

    /**
     * A null time gives null. When defaultTimeZone is true the long pattern is used, otherwise the
     * short one; the per-instance cache map is passed along on every call.
     */
    fun format(timeMillis: Long?, now: Locale, defaultTimeZone: Boolean): String? {
        timeMillis ?: return null
        val shortFormat = if (defaultTimeZone) longPattern else shortPattern

        return ResourceStrings.formatDate(timeMillis, shortFormat, now, cache)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DateFormatter) {
            return false
        }

        if (this.key != other.key) {
            return false
        }

        if (this.shortPattern != other.shortPattern) {
            return false
        }

        if (this.longPattern != other.longPattern) {
            return false
        }

        return true
    }

    /**
     * Built from the same three strings that equals compares, so equal instances always hash
     * equally.
     */
    override fun hashCode(): Int {
        val n2 = Outlines.hashString(this.key.hashCode() * 31, 31, shortPattern)

        return this.longPattern.hashCode() + n2
    }
}
