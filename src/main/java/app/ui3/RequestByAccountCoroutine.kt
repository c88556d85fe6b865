/*
 * Confirms a scanned QR token and returns the raw API response unchanged.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse

suspend fun requestByAccountCoroutine(token: String): ApiResponse<*> {
    return SessionManager.getAuthApi().confirmQrScan(token)
}
