/*
 * Fetches the wallet account through the authenticated API and does not catch errors.
 */
package app.ui3

import app.api.SessionManager

suspend fun SimpleFetchCoroutine() =
                                                SessionManager.getAuthApi().getWalletAccount()
