/*
 * Fetches the location once per call. Without permission it only starts the fine-location request
 * and returns. Otherwise it sets isFetching, runs LocationLookup off the main thread and writes
 * the three results into the states.
 */
package app.ui2

import android.Manifest
import android.content.Context
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks for the location permission when it is missing, otherwise looks up the location
 * on the IO dispatcher and stores the result.
 */
class LocationFetchCoroutine(
    val context: Context,
    val permissionLauncher: ActivityResultLauncher<String>,
    val permissionGranted: MutableState<Boolean>,
    val isFetching: MutableState<Boolean>,
    val location: MutableState<Location?>,
    val locationName: MutableState<String?>,
    val locationCode: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (!this.permissionGranted.value) {
            this.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            return
        }
        this.isFetching.value = true
        // withContext suspends until the lookup finishes on Dispatchers.IO, and the states are
        // then written back on the caller's context.
        val triple = withContext(Dispatchers.IO) { LocationLookup(context).lookup() }
        this.location.value = triple.first
        this.locationName.value = triple.second
        this.locationCode.value = triple.third
        this.isFetching.value = false
    }
}
