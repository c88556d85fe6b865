package app.ui3

import app.api.SessionManager

/**
 * 以用户 id 调用 AuthApi.checkFriend 并返回结果。
 */
suspend fun ApiFetcher(userId: Int): Any? {
    val authApi = SessionManager.getAuthApi()
    // Any exception from checkFriend propagates to the caller unchanged.
    return authApi.checkFriend(userId)
}
