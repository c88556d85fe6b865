/*
 * Suspends while the auth API fetches the wallet account; any exception reaches the caller.
 */
package app.ui3

import app.api.SessionManager

suspend fun fetchSuspend(): Any {
    return SessionManager.getAuthApi().getWalletAccount()
}
