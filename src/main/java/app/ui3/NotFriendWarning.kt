/*
 * Posts a fixed message through the given AddressSelector's sendRequest.
 */
package app.ui3

import app.shop.ui.AddressSelector

suspend fun showNotFriendWarning(snackbarHost: AddressSelector) {
    snackbarHost.sendRequest("你们还不是好友，无法发起通话")
}
