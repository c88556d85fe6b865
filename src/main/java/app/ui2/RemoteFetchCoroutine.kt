/*
 * Suspend lambda that asks SessionManager's auth API for version data for "android", appName and
 * versionCode, returned untyped.
 */
package app.ui2

import app.api.SessionManager
import kotlinx.coroutines.CoroutineScope

class RemoteFetchCoroutine(
    private val versionCode: Int,
    private val appName: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return SessionManager.getAuthApi().getAppVersion("android", appName, versionCode)
    }
}
