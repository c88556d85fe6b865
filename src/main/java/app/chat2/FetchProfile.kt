/*
 * Sends an already built multipart part through the authenticated API, with null as the second
 * argument, and returns the server's response map.
 */
package app.chat2

import app.api.SessionManager

/**
 * 上传文件
 */
class FetchProfile(private val request: okhttp3.MultipartBody.Part) {

    suspend fun run(): com.belleno.app.data.model.ApiResponse<Map<String, Any>> {
        val api = SessionManager.getAuthApi()
        val avatarPart = request
        return api.uploadFile(avatarPart, null)
    }

}
