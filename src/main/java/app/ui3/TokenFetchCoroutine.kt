/*
 * Marks the scan-login entry for key as scanned and returns the raw response; exceptions reach the
 * caller.
 */
package app.ui3

import app.api.SessionManager

suspend fun TokenFetchCoroutine(key: String): Any? {
    val response = SessionManager.getAuthApi().markScanLoginScanned(key)
    return response
}
