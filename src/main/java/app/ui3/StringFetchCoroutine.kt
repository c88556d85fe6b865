/*
 * Rejects a pending scan-login session by its ID, and errors propagate to the caller.
 */
package app.ui3

import app.api.SessionManager

suspend fun StringFetchCoroutine(pendingSessionId: String) =
                                                SessionManager.getAuthApi().rejectScanLogin(pendingSessionId)
