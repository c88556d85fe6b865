/*
 * Sends a fixed "not friends, cannot call" notice through the given selector's sendRequest.
 */
package app.ui3

import app.shop.ui.AddressSelector

private class NotFriendWarner(private val snackbarHostState: AddressSelector) {
    suspend fun warn() {
        snackbarHostState.sendRequest("你们还不是好友，无法发起通话")
    }
}
