/*
 * Fetches a user by id through the auth API, tagging the source "qr".
 */
package app.ui3

import app.api.SessionManager
import kotlinx.coroutines.coroutineScope

// 以 "qr" 为来源获取用户
internal suspend fun QrCodeLoader2(targetUserId: Int) = coroutineScope {
    SessionManager.getAuthApi().getUser(targetUserId, "qr")
}
