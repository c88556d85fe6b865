package app.ui3

import app.api.SessionManager

suspend fun SuspendCallCoroutine(): Any? {
    // Returns the raw config response; exceptions are not caught here and propagate to the caller.
    return SessionManager.getAuthApi().getAppConfig()
}
