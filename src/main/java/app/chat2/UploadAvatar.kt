/*
 * Sends the given URL as the avatar field of a profile update through the authenticated API and
 * returns the updated user response.
 */
package app.chat2

import app.api.SessionManager

/**
 * 更新用户资料中的头像
 */
class UploadAvatar(private val avatarUrl: String) {

    suspend fun run(): com.belleno.app.data.model.ApiResponse<com.belleno.app.data.model.User> {
        val api = SessionManager.getAuthApi()
        return api.updateUserProfile(mapOf("avatar" to avatarUrl))
    }

}
