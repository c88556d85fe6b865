/*
 * Receives location updates, stores the raw coordinates in state and reverse-geocodes each fix
 * into a city name.
 */
package app.ui3

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import app.snapshot.MutableState
import java.util.Locale

class LocationTracker(
    private val context: Context,
    private val latitudeState: MutableState<Double>,
    private val longitudeState: MutableState<Double>,
    private val cityState: MutableState<String>
) : LocationListener {

    override fun onLocationChanged(location: Location) {
        latitudeState.value = location.latitude
        longitudeState.value = location.longitude

        // 反向地理编码获取城市
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // Requests at most one address, and this blocking call runs on whichever thread
            // delivers the update.
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            val addr = addresses?.firstOrNull()
            // Falls back from locality to adminArea, then to a fixed label when neither is set or
            // no address came back, and a geocoder exception gives the same label.
            cityState.value = addr?.locality ?: addr?.adminArea ?: "当前位置"
        } catch (e: Exception) {
            cityState.value = "当前位置"
        }
    }

    /**
     * Provider and status callbacks do nothing, so only location changes update state.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
}
