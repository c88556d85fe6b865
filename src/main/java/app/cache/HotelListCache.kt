/*
 * Caches hotel lists per key in a process-wide map, backed by Gson JSON in a private preferences
 * file. A load tries memory, then disk, and keeps what it parses. A save keeps the full list in
 * memory but persists at most the first 40 hotels.
 */
package app.cache

import android.content.Context
import com.belleno.app.data.model.Hotel

internal object HotelListCache {
    fun loadHotels(context: Context, key: String): List<Hotel>? {
        if (memoryCache[key] != null) {
            return memoryCache[key]
        }
        val json = context.applicationContext
            .getSharedPreferences("belleno_hotel_list_cache", Context.MODE_PRIVATE)
            .getString(key, null)
            ?: return null
        // Corrupt JSON or a type mismatch yields null instead of throwing, and nothing is cached.
        val hotels = runCatching {
            val hotelListType = HotelListToken().type
            GsonHolder.gson.fromJson<List<Hotel>>(json, hotelListType)
        }.getOrNull() ?: return null
        memoryCache = memoryCache + (key to hotels)
        return hotels
    }

    fun saveHotels(context: Context, key: String, hotels: List<Hotel>) {
        // Memory is updated before serializing, so a failing toJson still leaves the new list in
        // memory.
        memoryCache = memoryCache + (key to hotels)
        val json = runCatching { GsonHolder.gson.toJson(hotels.take(40)) }.getOrNull() ?: return
        context.applicationContext
            .getSharedPreferences("belleno_hotel_list_cache", Context.MODE_PRIVATE)
            .edit()
            .putString(key, json)
            .apply()
    }

    @Volatile
    private var memoryCache: Map<String, List<Hotel>> = emptyMap()
}
