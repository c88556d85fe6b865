/*
 * Caches car lists per key in a process-wide map, backed by Gson JSON in a private preferences
 * file. A load tries memory first, then disk, and keeps whatever it parses. A save keeps the full
 * list in memory but writes at most 40 cars to disk.
 */
package app.cache

import android.content.Context
import com.belleno.app.data.model.Car

internal object CarListCache {
    fun loadCars(context: Context, key: String): List<Car>? {
        // A stored empty list is non-null, so it is returned here without a disk read.
        if (memoryCache[key] != null) {
            return memoryCache[key]
        }
        val json = context.applicationContext
            .getSharedPreferences("belleno_car_list_cache", Context.MODE_PRIVATE)
            .getString(key, null)
            ?: return null
        val cars = runCatching {
            val carListType = CarListToken().type
            GsonHolder.gson.fromJson<List<Car>>(json, carListType)
        }.getOrNull() ?: return null
        memoryCache = memoryCache + (key to cars)
        return cars
    }

    fun saveCars(context: Context, key: String, cars: List<Car>) {
        memoryCache = memoryCache + (key to cars)
        // Saving 100 cars keeps 100 in memory but writes 40, so a fresh process loads only 40.
        val json = runCatching { GsonHolder.gson.toJson(cars.take(40)) }.getOrNull() ?: return
        context.applicationContext
            .getSharedPreferences("belleno_car_list_cache", Context.MODE_PRIVATE)
            .edit()
            .putString(key, json)
            .apply()
    }

    @Volatile
    private var memoryCache: Map<String, List<Car>> = emptyMap()
}
