/*
 * Fetches the first page of 20 cars with no filters, sorted by createdAt descending, and saves a
 * successful, non-empty result to the car list cache under two keys; runCatching swallows any
 * failure.
 */
package app.chat2

import android.content.Context
import app.api.SessionManager
import app.cache.CarListCache

class CarListFetcher(
    private val context: Context,
) {
    suspend fun fetch() {
        runCatching {
            val api = SessionManager.getAuthApi()
            val res = api.searchCars(page = 1, limit = 20, keyword = "", type = "", priceMin = null, priceMax = null, yearMin = null, yearMax = null, mileageMax = null, city = "", sortBy = "createdAt", sortOrder = "DESC")
            val cars = res.data?.cars
            if (res.success && !cars.isNullOrEmpty()) {
                CarListCache.saveCars(context, "all", cars)
                CarListCache.saveCars(context, "all____||||||createdAt|DESC", cars)
            }
        }
    }
}
