/*
 * Fetches the user with id uid through the auth API; the scope is unused.
 */
package app.ui3

import app.api.ApiClient.getAuthApi
import kotlinx.coroutines.CoroutineScope

class SuspendAction2(val uid: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = getAuthApi().getUser(uid, null)
}
