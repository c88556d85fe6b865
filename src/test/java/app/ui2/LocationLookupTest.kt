/*
 * Checks LocationLookup.lookup against LocationManager shadows: with no provider enabled it
 * returns three nulls, and with two known locations it keeps the more accurate one with default
 * labels.
 */
package app.ui2

import android.app.Application
import android.location.Location
import android.location.LocationManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The place that the location share of the chat attach panel starts from. */
@RunWith(RobolectricTestRunner::class)
class LocationLookupTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val lm = app.getSystemService(LocationManager::class.java)

    private fun fix(provider: String, lat: Double, lon: Double, accuracy: Float) = Location(provider).apply {
        // The time is set to now, so the location counts as current.
        latitude = lat; longitude = lon; this.accuracy = accuracy; time = System.currentTimeMillis()
    }

    @Test
    fun theMostAccurateKnownFixIsTakenWithDefaultLabelsWhenNoAddressIsFound() = runBlocking {
        // No provider is enabled yet, so every part of the result is null.
        assertEquals(Triple(null, null, null), LocationLookup(app).lookup())

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 31.0, 121.0, 500f))
        // GPS at 8 m beats network at 500 m, since a smaller accuracy value is better, and the
        // expected latitude of 31.2 identifies the GPS location.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 31.2, 121.4, 8f))

        val (location, main, detail) = LocationLookup(app).lookup()
        assertEquals(31.2, location!!.latitude, 0.0)
        // With no address found, both labels fall back to their defaults.
        assertEquals("我的位置", main)
        assertEquals("当前位置", detail)
    }
}
