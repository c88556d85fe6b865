/*
 * Writes up to 30 moments per tab as Gson JSON to a private preferences file, along with the time
 * they were saved.
 */
package app.cache

import android.content.Context
import com.belleno.app.data.model.Moment
import com.google.gson.Gson

internal object MomentListCache {
    fun saveMoments(
        context: Context,
        tab: String,
        items: List<Moment>
    ) {
        val packed = items.take(30)
        val moments = runCatching { gson.toJson(packed) }.getOrNull() ?: return
        context.applicationContext
            .getSharedPreferences("belleno_moments_cache", Context.MODE_PRIVATE)
            .edit()
            .putString("moments_$tab", moments)
            .putLong("moments_$tab" + "_ts", System.currentTimeMillis())
            .apply()
    }

    val gson = Gson()
}
