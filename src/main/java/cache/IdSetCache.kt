package cache

import android.content.Context
import android.content.SharedPreferences
import com.belleno.app.BellenoApp

/** A set of ids kept in the "belleno_id_set_cache" preferences under "ids"; cleared on logout. */
object IdSetCache {
    val ids = LinkedHashSet<Int>()
    var loaded = false

    fun prefs(): SharedPreferences? = runCatching {
        BellenoApp.instance.getSharedPreferences("belleno_id_set_cache", Context.MODE_PRIVATE)
    }.getOrNull()
}
