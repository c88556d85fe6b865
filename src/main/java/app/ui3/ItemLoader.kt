/*
 * Fetches the friend record for the given id through the authenticated API and returns it untyped.
 */
package app.ui3

import app.api.SessionManager
import kotlinx.coroutines.CoroutineScope

class ItemLoader(
    private val groupId: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        SessionManager.getAuthApi().getFriend(groupId)
}
