/*
 * Fetches up to 30 hotels for the current sort, keyword and city or position, shows them through
 * hotelsState, and saves them in HotelListCache under the search's key and under "default". The
 * spinner is raised only when no hotels are shown yet, so a refresh over existing results does not
 * show it. Cancellation is rethrown so the calling coroutine stops, while other errors are only
 * logged and keep the current list.
 */
package app.ui3

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import app.api.SessionManager
import app.cache.HotelListCache
import com.belleno.app.data.model.Hotel

suspend fun hotelSearchTask(
    context: Context,
    hotelsState: MutableState<List<Hotel>>,
    loadingState: MutableState<Boolean>,
    sortByState: MutableState<String>,
    keywordState: MutableState<String>,
    cityState: MutableState<String>,
    latitudeState: MutableState<Double?>,
    longitudeState: MutableState<Double?>
) {
    if (hotelsState.value.isEmpty()) {
        loadingState.value = true
    }
    try {
        val userLat = latitudeState.value
        val userLng = longitudeState.value
        val params = mutableMapOf("limit" to "30", "sortBy" to sortByState.value)
        if (!keywordState.value.isBlank()) {
            params["keyword"] = keywordState.value
        }
        // A blank city or the value 全国 sends no city filter.
        if (!cityState.value.isBlank() && cityState.value != "全国") {
            params["city"] = cityState.value
        }
        // Search around the user's position only when no city is chosen
        if (userLat != null && userLng != null && cityState.value.isEmpty()) {
            params["lat"] = userLat.toString()
            params["lon"] = userLng.toString()
            params["radius"] = "10"
        }
        val response = SessionManager.getAuthApi().getHotels(params)
        if (response.success && response.data != null) {
            // A null list counts as empty, so a successful response without a list clears the
            // shown hotels.
            var hotelList = response.data.list ?: emptyList()
            hotelsState.value = hotelList
            HotelListCache.saveHotels(
                context,
                HotelScreens.buildCacheKey(cityState, sortByState, keywordState),
                hotelList
            )
            // When the key is already "default", this second save is skipped so the list is
            // written only once.
            if (HotelScreens.buildCacheKey(cityState, sortByState, keywordState) != "default") {
                HotelListCache.saveHotels(context, "default", hotelList)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("HotelSearch", "Failed to load hotels", e)
    } finally {
        loadingState.value = false
    }
}
