package app.api

import app.ui3.DeviceApi
import kotlinx.coroutines.CoroutineScope

/** Signs the desktop client out (LogoutCoroutine runs it on IO): true when the server took it. */
class LogoutRequest : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = runCatching { DeviceApi.logoutDesktop() }.isSuccess
}
