/*
 * Fetches the hot city list and publishes its names and coordinates into Compose state. The
 * spinner shows only while cityListLoaded is false, so later loads refresh the list silently.
 */
package app.ui3

import app.api.SessionManager

class HotCityLoader(
    private val cityListLoaded: androidx.compose.runtime.MutableState<Boolean>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val cityNames: androidx.compose.runtime.MutableState<List<String>>,
    private val cityCoordinates: androidx.compose.runtime.MutableState<Map<String, Pair<Double, Double>>>
) {
    suspend fun load() {
        if (!cityListLoaded.value) {
            loadingState.value = true
        }
        try {
            val response = SessionManager.getAuthApi().getHotCities()
            // An unsuccessful or empty response, or any exception, leaves the previous names and
            // coordinates in place.
            if (response.success && response.data?.isNotEmpty() == true) {
                // The fixed first entry always stays ahead of the server's cities; for entries A
                // and B the list becomes that entry, A, B.
                val names = mutableListOf("全国")
                val coords = mutableMapOf<String, Pair<Double, Double>>()
                response.data!!.forEach { entry ->
                    names.add(entry.name)
                    val lat = entry.latitude
                    val lng = entry.longitude
                    // A city missing either coordinate still appears in names but gets no entry in
                    // the map.
                    if (lat != null && lng != null) {
                        coords[entry.name] = lat to lng
                    }
                }
                cityNames.value = names
                cityCoordinates.value = coords
            }
        } catch (_: Exception) {
        } finally {
            loadingState.value = false
        }
    }
}
