/*
 * Calls the like endpoint for the moment's id. Only if getting the API or the call throws does it
 * store the (enabled, priority) pair under that id in the shared cache.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.Moment

/**
 * 调用点赞接口，失败时把给定的状态写入该动态的缓存条目
 */
internal class MomentCacheUpdater(
    private val moment: Moment,
    private val cache: MutableMap<Int, Pair<Boolean, Int>>,
    private val enabled: Boolean,
    private val priority: Int
) {
    suspend fun run() {
        val key = moment.id
        try {
            val api = SessionManager.getAuthApi()
            api.likeMoment(key)
        } catch (_: Exception) {
            cache[key] = Pair(enabled, priority)
        }
    }
}
