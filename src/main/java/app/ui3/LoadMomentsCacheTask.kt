/*
 * Reads the cached moment list for the current tab from private shared preferences and parses it
 * with the shared Gson. A null result means there is no entry or the JSON could not be parsed.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.cache.MomentListCache
import app.cache.MomentListToken

class LoadMomentsCacheTask(
    private val context: Context,
    private val tabState: MutableState<String>
) {
    suspend operator fun invoke(): List<*>? {
        val gson = MomentListCache.gson
        val tab = tabState.value
        val prefs = context.applicationContext.getSharedPreferences("belleno_moments_cache", 0)
        // Each tab has its own key, for example moments_hot.
        val json = prefs.getString("moments_$tab", null) ?: return null
        return runCatching {
            gson.fromJson<List<*>>(
                json,
                MomentListToken().type
            )
        }.getOrNull()
    }
}
