/*
 * Deletes one cart item through the session's auth API, then reloads the cart by calling
 * launchSelect with the captured scope, isLoading and rememberCoroutineScope. invokeSuspend is a
 * resumable state machine keyed on label: label 0 starts the delete and label 1 continues after a
 * suspended delete. An exception from the delete or from handling its result returns early without
 * reloading, while an exception from the reload itself is swallowed.
 */
package app.ui3

import com.belleno.app.data.model.ShopCartItem
import app.api.SessionManager
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class CartItemRemover(
    @JvmField val item: ShopCartItem,
    @JvmField val rememberCoroutineScope: Y5.x_2,
    @JvmField val scope: S0.c0_2<*>,
    @JvmField val isLoading: S0.c0_2<*>,
    completion: F5.d_2?,
) : H5.j_2(2, completion), O5.d_2 {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: F5.d_2): F5.d_2 {
        val cartState = scope
        val loadingState = isLoading
        // Each run gets a fresh instance holding the same captured item and states, so label is 0
        // at the start of every invocation.
        return CartItemRemover(item, rememberCoroutineScope, cartState, loadingState, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Y5.x_2, p2 as F5.d_2) as CartItemRemover).invokeSuspend(B5.C_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = G5.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                a.a_2.d(result)
            } catch (e: Exception) {
                return B5.C_2.a
            }
        } else {
            a.a_2.d(result)
            try {
                val api = SessionManager.getAuthApi()
                val id = item.id
                // label is set to 1 before the delete starts, because a suspended delete re-enters
                // invokeSuspend and only the label sends it to the resume branch instead of
                // starting a second delete.
                label = 1
                if (suspend { api.deleteCartItem(id) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            } catch (e: Exception) {
                return B5.C_2.a
            }
        }
        // Reload the cart once the item is gone
        try {
            val coroutineScope = rememberCoroutineScope
            launchSelect(scope, isLoading, coroutineScope)
        } catch (e: Exception) {
        }
        return B5.C_2.a
    }
}
