/*
 * Fetches the first 20 moments with momentType "all" and caches a successful, non-empty list under
 * the key "all"; runCatching swallows any failure.
 */
package app.chat2

import android.content.Context
import app.api.SessionManager
import app.cache.MomentListCache

class MomentsFetcher(
    private val context: Context,
) {
    suspend fun fetch() {
        runCatching {
            val api = SessionManager.getAuthApi()
            val res = api.getMoments(page = 1, limit = 20, momentType = "all", userId = null)
            val moments = res.data?.moments
            if (res.success && !moments.isNullOrEmpty()) {
                MomentListCache.saveMoments(context, "all", moments)
            }
        }
    }
}
