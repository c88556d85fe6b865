/*
 * Runs a location search as a suspend lambda. It builds NominatimSearch from the current query
 * and, when a location is set, its latitude and longitude (otherwise nulls), and runs it on
 * Dispatchers.IO. It then publishes the results and clears loading.
 */
package app.ui2

import android.location.Location
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationSearchCoroutine(
    private val query: MutableState<String>,
    private val location: MutableState<Location?>,
    private val results: MutableState<List<LocationItem>>,
    private val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(
            Dispatchers.IO
        ) { NominatimSearch(query.value, location.value?.latitude, location.value?.longitude).search() }
        results.value = result
        loading.value = false
    }
}
