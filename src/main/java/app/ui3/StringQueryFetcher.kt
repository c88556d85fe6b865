/*
 * Approves a scan login for the token, returning the raw API response.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse

/**
 * 执行扫码登录批准。
 */
suspend fun StringQueryFetcher(token: String): ApiResponse<Unit> {
    return SessionManager.getAuthApi().approveScanLogin(token)
}
