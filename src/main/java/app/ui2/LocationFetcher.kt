/*
 * Runs LocationLookup on the IO dispatcher, copies its location, place name and detail text into
 * the holders, then clears loading, even when all three results are null.
 */
package app.ui2

import android.content.Context
import android.location.Location
import S0.c0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationFetcher(
    private val context: Context,
    private val locationData: c0_2<Location?>,
    private val placeName: c0_2<String?>,
    private val detailText: c0_2<String?>,
    private val loading: c0_2<Boolean>
) {
    suspend fun fetch() {
        val (loc, name, detail) = withContext(Dispatchers.IO) { LocationLookup(context).lookup() }
        locationData.value = loc
        placeName.value = name
        detailText.value = detail
        loading.value = false
    }
}
