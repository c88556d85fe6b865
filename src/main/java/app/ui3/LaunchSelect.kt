package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The cart's reload after a change (written from its callers: CartItemCheckedUpdate,
 * IncrementCartQuantity, DecreaseCartItemCoroutine's loadCarts, CartItemRemover): the cart list and
 * its loading flag, in the order CartItemAction hands them to each, reloaded by ListLoader.
 */
@Suppress("UNCHECKED_CAST")
fun launchSelect(cart: MutableState<*>, loading: MutableState<*>, scope: CoroutineScope) {
    scope.launch { ListLoader(cart as MutableState<List<*>>, loading as MutableState<Boolean>).load() }
}
