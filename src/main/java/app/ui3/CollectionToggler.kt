/*
 * Passes one fixed message string to the holder's sendRequest each time it is invoked.
 */
package app.ui3

import app.shop.ui.AddressSelector
import kotlinx.coroutines.CoroutineScope

class CollectionToggler(private val snackbarHostState: AddressSelector) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        snackbarHostState.sendRequest("已取消收藏")
    }
}
