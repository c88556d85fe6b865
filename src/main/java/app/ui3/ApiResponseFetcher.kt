/*
 * Fetches a group by id through the authenticated API and yields null when anything is thrown.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.Group

suspend fun ApiResponseFetcher(id: Int): ApiResponse<Group>? {
    return runCatching { SessionManager.getAuthApi().getGroup(id) }.getOrNull()
}
