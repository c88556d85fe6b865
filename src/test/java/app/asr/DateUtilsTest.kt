/*
 * Checks DateUtils.parseDate across the zone notations the server may send, and checks that
 * nowIsoUtc output parses back to the current time.
 */
package app.asr

import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Message timestamps: the server's several shapes read as one instant, and the time sent with a message. */
class DateUtilsTest {
    private val instant = 1_700_000_000_123L // 2023-11-14T22:13:20.123Z

    @Test
    fun zonedShapesGiveTheSameInstant() {
        // Each string names the same moment, in UTC or at +08, with a different offset notation
        // (colon, no colon, hours only) or a space instead of T.
        for (s in listOf("2023-11-14T22:13:20.123Z", "2023-11-14 22:13:20.123+00", "2023-11-15T06:13:20.123+08:00",
            "2023-11-15 06:13:20.123+0800", "2023-11-15T06:13:20.123+08")) {
            assertEquals(s, instant, DateUtils.parseDate(s)!!.time)
        }
    }

    @Test
    fun zonelessTimesAreLocalAndRubbishIsNull() {
        val saved = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
            // A time with no zone is read in the default zone, here +08; without milliseconds it
            // lands 123 ms before the fixture.
            assertEquals(instant - 123, DateUtils.parseDate("2023-11-15T06:13:20")!!.time)
        } finally {
            TimeZone.setDefault(saved)
        }
        assertNull(DateUtils.parseDate(null))
        assertNull(DateUtils.parseDate("  "))
        assertNull(DateUtils.parseDate("yesterday"))
    }

    @Test
    fun nowIsSentAsUtcWithMilliseconds() {
        val now = DateUtils.nowIsoUtc()
        assertTrue(now, Regex("""\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}\.\d{3}Z""").matches(now))
        assertTrue(Math.abs(DateUtils.parseDate(now)!!.time - System.currentTimeMillis()) < 5_000)
    }
}
