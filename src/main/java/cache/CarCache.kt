package cache

import android.content.Context
import app.cache.CarListCache
import com.belleno.app.data.model.Car

/** The car list's cache under the name the car market screen reads it by: app.cache.CarListCache. */
object CarCache {
    fun load(context: Context, key: String): List<Car>? = CarListCache.loadCars(context, key)
}
