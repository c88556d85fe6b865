/*
 * Fetches channel statistics for the given request id and returns null instead of throwing when
 * the call fails.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.ChannelStats

class FetchResponseTask(private val requestId: Int) {
    suspend fun run(): ApiResponse<ChannelStats>? {
        return runCatching {
            SessionManager.getAuthApi().getChannelStats(requestId)
        }.getOrNull()
    }
}
