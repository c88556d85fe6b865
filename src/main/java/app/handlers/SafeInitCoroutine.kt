/*
 * Pings the auth API on the IO dispatcher, reads the auth Retrofit on success and swallows any
 * exception.
 */
package app.handlers

import app.api.SessionManager

suspend fun safeInitCoroutine() {
    try {
        val resp = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            SessionManager.authApi.ping()
        }
        if (resp.raw().isSuccessful) {
            SessionManager.authRetrofit
        }
    } catch (e: Exception) {
        e.message
    }
}
