package app.config

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push client's event and performance reports as the stats upload sends them. */
@RunWith(RobolectricTestRunner::class)
class PushReportsTest {
    @Test
    fun reportsCarryTheBaseFieldsAndTheirOwn() {
        val event = EventRecord().apply {
            production = 1000; reportType = 1001; sdkVersion = "7_9_2-C"
            eventId = "E1"; eventType = 3; eventTime = 42L
        }
        val e = JSONObject(event.toJsonString())
        assertEquals(1000, e.getInt("production"))
        assertEquals(1001, e.getInt("reportType"))
        assertEquals(3, e.getInt("eventType"))
        assertEquals(42L, e.getLong("eventTime"))
        assertEquals("", e.getString("eventContent"))

        val perf = JSONObject(PerfRecord().apply { code = 7; perfCounts = 1L; perfLatencies = 250L }.toJsonString())
        assertEquals(7, perf.getInt("code"))
        assertEquals(250L, perf.getLong("perfLatencies"))
        assertEquals("", perf.getString("sdkVersion"))
    }
}
