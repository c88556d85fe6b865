package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reloads the cart after a change to one of its items (IncrementCartQuantity, CartItemCheckedUpdate,
 * CartItemRemover call it with the cart's list and loading states): ListLoader's GET /api/shop/cart in [scope].
 */
@Suppress("UNCHECKED_CAST")
fun launchSelect(carts: MutableState<*>, loading: MutableState<*>, scope: CoroutineScope) {
    scope.launch { ListLoader(carts as MutableState<List<*>>, loading as MutableState<Boolean>).load() }
}
