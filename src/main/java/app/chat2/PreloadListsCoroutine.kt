/*
 * Fills MiniappHubCache with three miniapp lists, under the keys all, recent and favorites,
 * fetched one after another through the auth API. Each fetch has its own try block, so a failed
 * request leaves only that key unsaved and the later fetches still run.
 */
package app.chat2

import android.content.Context
import app.api.SessionManager
import app.cache.MiniappHubCache
import kotlinx.coroutines.CoroutineScope

internal class PreloadListsCoroutine(private val context: Context) {

    suspend fun run(scope: CoroutineScope) {
        // 预加载所有小程序列表
        try {
            val resp = SessionManager.getAuthApi().searchMiniapps("all", "")
            if (resp.success && resp.data != null) {
                // The list is saved only when the call succeeded with data; otherwise the cached
                // entry is left as it was.
                MiniappHubCache.saveMiniapps(context, "all", resp.data)
            }
        } catch (e: Throwable) {}

        // 预加载最近使用的小程序列表
        try {
            val resp = SessionManager.getAuthApi().getRecentMiniapps()
            if (resp.success && resp.data != null) {
                MiniappHubCache.saveMiniapps(context, "recent", resp.data)
            }
        } catch (e: Throwable) {}

        // 预加载收藏的小程序列表
        try {
            val resp = SessionManager.getAuthApi().getMiniappFavorites()
            if (resp.success && resp.data != null) {
                MiniappHubCache.saveMiniapps(context, "favorites", resp.data)
            }
        } catch (e: Throwable) {}
    }
}
