/*
 * Uploads one multipart part through the session's user API, passing an optional progress
 * callback.
 */
package app.chat2

import app.api.SessionManager

internal class SessionRequest(
    private val request: okhttp3.MultipartBody.Part,
    private val params: app.asr.ProgressCallback?
) {
    suspend fun run(): Any? {
        return SessionManager.getUserApi().uploadFile(request, params)
    }
}
