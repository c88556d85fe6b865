/*
 * Prefetches up to 30 hotels in default order and writes the same list to HotelListCache under two
 * keys. Every throwable is swallowed, so a run never throws, and on failure the cache stays as it
 * was.
 */
package app.chat2

import android.content.Context
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.HotelListResponse
import app.api.SessionManager
import app.cache.HotelListCache

class HotelListTask(private val appContext: Context) {

    suspend fun run() {
        try {
            val params = mapOf("limit" to "30", "sortBy" to "default")
            val response = SessionManager.getAuthApi().getHotels(params)
            if (response.success && response.data != null) {
                // A null list ends the run without writing, so an existing cache is kept.
                val hotels = response.data.list ?: return
                HotelListCache.saveHotels(appContext, "default", hotels)
                HotelListCache.saveHotels(appContext, "default__default__", hotels)
            }
        } catch (_: Throwable) {
        }
    }
}
