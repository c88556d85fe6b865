/*
 * Turns the device's most accurate last-known fix into a place name and an address line. lookup
 * scans the enabled providers, keeps the fix with the smallest accuracy radius, then
 * reverse-geocodes it in the default locale. Having no fix, or any outer failure, yields three
 * nulls. If geocoding fails, the fix is kept with fixed fallback labels.
 */
package app.ui2

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import java.util.Locale

class LocationLookup(private val context: Context) {
    suspend fun lookup(): Triple<Location?, String?, String?> {
        return try {
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return Triple(null, null, null)
            var best: Location? = null
            for (provider in lm.getProviders(true)) {
                try {
                    @Suppress("DEPRECATION")
                    val loc = lm.getLastKnownLocation(provider)
                    // A provider the app lacks permission for throws SecurityException and is
                    // skipped, so the scan goes on.
                    if (loc != null && (best == null || loc.accuracy < best.accuracy)) best = loc
                } catch (_: SecurityException) {}
            }
            if (best == null) return Triple(null, null, null)

            try {
                val geocoder = Geocoder(context, Locale.getDefault())
                @Suppress("DEPRECATION")
                val addresses = geocoder.getFromLocation(best.latitude, best.longitude, 1)
                if (addresses != null && addresses.isNotEmpty()) {
                    val addr = addresses[0]
                    var main = addr.featureName
                    // A feature name equal to the latitude text counts as no name, so the label
                    // falls through to thoroughfare, locality, then subAdminArea.
                    if (main.isNullOrBlank() || main == addr.latitude.toString()) main = null
                    main = main ?: addr.thoroughfare ?: addr.locality ?: addr.subAdminArea ?: "我的位置"
                    val detail = listOfNotNull(
                        addr.adminArea, addr.locality, addr.subLocality,
                        addr.thoroughfare, addr.subThoroughfare
                    ).distinct().joinToString("").ifBlank { "当前位置" }
                    return Triple(best, main, detail)
                }
            } catch (_: Exception) {
                return Triple(best, "我的位置", "当前位置")
            }
            Triple(best, "我的位置", "当前位置")
        } catch (_: Exception) {
            Triple(null, null, null)
        }
    }
}
