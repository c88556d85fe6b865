/*
 * Runs a car search from the current filter inputs and publishes the result into Compose state,
 * caching the list on the first attempt. `load` drives the flow. It sets the loading flag, calls
 * `search`, retries once on a generic exception, and on final failure shows a toast built from the
 * first error. An expired session clears the list and posts a redirect instead of retrying. The
 * filter states are only read here; the car list and loading flag are written.
 */
package app.ui3

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.api.SessionExpiredException
import app.api.SessionManager
import app.cache.CarListCache
import app.car.ui.buildCacheKey
import app.scroll.SessionExpiredRedirect
import com.belleno.app.data.model.Car
import com.belleno.app.data.model.CarListResponse
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class CarListLoader(
    private val context: Context,
    private val carsLiveData: MutableState<List<Car>>,
    private val loadingLiveData: MutableState<Boolean>,
    private val keywordInput: MutableState<String>,
    private val brandInput: MutableState<String>,
    private val minPriceInput: MutableState<String>,
    private val maxPriceInput: MutableState<String>,
    private val minYearInput: MutableState<String>,
    private val maxYearInput: MutableState<String>,
    private val mileageInput: MutableState<String>,
    private val priceRangeInput: MutableState<String>,
    private val sortInput: MutableState<String>,
    private val cityInput: MutableState<String>
) {
    /**
     * The spinner is raised only when no cars are shown yet, so refreshing a non-empty list keeps
     * its old items visible. The flag is always cleared at the end, whatever the outcome.
     */
    suspend fun load() {
        if (carsLiveData.value.isEmpty()) {
            loadingLiveData.value = true
        }
        var loaded = false
        var lastError: Exception? = null
        try {
            loaded = search(true)
            if (!loaded && carsLiveData.value.isEmpty()) {
                carsLiveData.value = emptyList()
            }
        } catch (_: SessionExpiredException) {
            carsLiveData.value = emptyList()
            Handler(Looper.getMainLooper()).post(SessionExpiredRedirect(context, 4))
        } catch (e: Exception) {
            lastError = e
        }
        // Retry once after a short pause; the first error is the one reported.
        if (!loaded && lastError != null) {
            // Any exception from the retry is swallowed. If the retry succeeds, `loaded` turns
            // true and the error toast below is skipped.
            delay(400)
            try {
                loaded = search(false)
            } catch (_: Exception) {
            }
        }
        if (!loaded && lastError != null) {
            if (carsLiveData.value.isEmpty()) {
                // The message is cut to 80 characters before all single and double quotes are
                // removed. For example, `Bad "token"` becomes `Bad token`. A null message gives an
                // empty string.
                val msg = lastError.message?.let { 
                    it.take(80).replace("[\"']".toRegex(), "") 
                } ?: ""
                carsLiveData.value = emptyList()
                Handler(Looper.getMainLooper()).post(ToastTask(context, 0, msg))
            }
        }
        loadingLiveData.value = false
    }

    /**
     * Returns true only when the response reports success with non-null data. A null car list in
     * that data is published as empty. Exceptions from the API propagate to `load`.
     */
    private suspend fun search(saveToCache: Boolean): Boolean {
        val api = SessionManager.getAuthApi()
        val keyword = keywordInput.value.takeIf { !it.isBlank() }
        // The brand value "all" means no brand filter. Blank keywords and unparseable numbers (for
        // example "12k") are also sent as null.
        val brandValue = brandInput.value.takeIf { it != "all" }
        val minPrice = minPriceInput.value.trim().toDoubleOrNull()
        val maxPrice = maxPriceInput.value.trim().toDoubleOrNull()
        val minYear = minYearInput.value.trim().toIntOrNull()
        val maxYear = maxYearInput.value.trim().toIntOrNull()
        val maxMileage = mileageInput.value.trim().toDoubleOrNull()
        val priceRange = priceRangeInput.value.trim().let { 
            if (it.isBlank()) null else it 
        }
        val sortValue = sortInput.value
        val cityValue = cityInput.value
        
        // Always requests the first page with 20 items.
        val response = api.searchCars(
            1, 20, keyword, brandValue, minPrice, maxPrice, minYear, maxYear,
            maxMileage, priceRange, sortValue, cityValue
        )
        if (response.success && response.data != null) {
            val data: CarListResponse = response.data as CarListResponse
            val list: List<Car> = data.cars ?: emptyList()
            carsLiveData.value = list
            // Only the first attempt saves to the cache, so a list fetched by the retry is not
            // cached.
            if (saveToCache) {
                val key = buildCacheKey(
                    minPriceInput, maxPriceInput, minYearInput, maxYearInput,
                    mileageInput, priceRangeInput, sortInput, cityInput,
                    brandInput, keywordInput
                )
                CarListCache.saveCars(context, key, list)
            }
            return true
        }
        return false
    }
}
