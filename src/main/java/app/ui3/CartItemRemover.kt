package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.ShopCartItem
import app.api.SessionManager
import kotlinx.coroutines.CoroutineScope

// shop19: the compiled-form suspend lambda (over the SuspendLambda map H5.j_2, which kotlinc's IR
// step can't extend) is in its siblings' form: a class with run(), as DecreaseCartItemCoroutine.
class CartItemRemover(
    @JvmField val item: ShopCartItem,
    @JvmField val rememberCoroutineScope: CoroutineScope,
    @JvmField val scope: MutableState<*>,
    @JvmField val isLoading: MutableState<*>,
) {
    suspend fun run() {
        try {
            val api = SessionManager.getAuthApi()
            val id = item.id
            api.deleteCartItem(id)
        } catch (e: Exception) {
            // If the delete fails, it is caught here and the cart is not reloaded.
            return
        }
        // Reload the cart once the item is gone
        try {
            val coroutineScope = rememberCoroutineScope
            // Any exception from the reload is dropped and the coroutine still completes normally.
            launchSelect(scope, isLoading, coroutineScope)
        } catch (e: Exception) {
        }
    }
}
