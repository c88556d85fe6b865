/*
 * Delivers the first location fix to the JS bridge once, across every listener that shares the
 * same fired flag. The onLocationChanged call that wins the flag unregisters all listeners in the
 * shared list. It then sends latitude, longitude, accuracy, speed and altitude under requestKey.
 * Later fixes return at once, and the provider and status callbacks do nothing.
 */
package app.ui3

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

private class OneShotLocationListener(
    private val fired: AtomicBoolean,
    provider: String,
    private val owner: JsBridge,
    private val requestKey: String,
    private val listeners: ArrayList<LocationListener>,
    private val locationManager: LocationManager,
) : LocationListener {
    override fun onLocationChanged(loc: Location) {
        // compareAndSet lets exactly one arrival win, even when several providers report close
        // together.
        if (!fired.compareAndSet(false, true)) return
        // Each removal is guarded on its own, so one failing removal does not stop the rest from
        // being unregistered.
        for (l in listeners) try {
            locationManager.removeUpdates(l)
        } catch (_: Exception) {
        }
        // The list is emptied after unregistering so the same listeners are not removed again.
        listeners.clear()
        val lat = loc.latitude
        val lng = loc.longitude
        owner.callbackSender(
            requestKey,
            JsBridge.success(
                JSONObject().apply {
                    put("latitude", lat)
                    put("longitude", lng)
                    put("accuracy", loc.accuracy.toDouble())
                    put("speed", loc.speed.toDouble())
                    put("altitude", loc.altitude)
                },
            ),
        )
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }
}
