/*
 * Suspend effect whose only work is returning the result of authApi.appConfig().
 */
package app.ui3

import app.api.SessionManager

/** Fetches the app config. */
class ProfileFetchTask : suspend (Y5.x_2) -> Any? {
    override suspend fun invoke(scope: Y5.x_2): Any? = SessionManager.authApi.getAppConfig()
}
