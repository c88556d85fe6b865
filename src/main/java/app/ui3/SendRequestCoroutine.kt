/*
 * Returns the auth API's getScanLoginStatus result for the given state, unchanged.
 */
package app.ui3

import app.api.SessionManager

suspend fun SendRequestCoroutine(
    state: String?
) = SessionManager.getAuthApi().getScanLoginStatus(state)
