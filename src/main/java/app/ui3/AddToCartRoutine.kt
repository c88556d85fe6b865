/*
 * Sends an add-to-cart request for the product held in productState with the given quantity and
 * sku, then reports the result. It runs as a suspend function that receives a CoroutineScope it
 * does not use. On success with action "buy" it calls onAdded instead of showing a toast. Whatever
 * the outcome, it clears loadingState last.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopProduct
import com.belleno.app.data.model.ShopSku
import kotlinx.coroutines.CoroutineScope

/**
 * 购物车 Routine：加入购物车，action 为 "buy" 时成功后继续购买
 */
internal class AddToCartRoutine(
    private val quantity: Int,
    private val sku: ShopSku?,
    private val action: String,
    private val onAdded: () -> Unit,
    private val context: Context,
    private val productState: MutableState<ShopProduct?>,
    private val selectionState: MutableState<Any?>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
    try {
        // A null productState value throws here and ends up in the catch toast; without a sku,
        // skuKey is sent as an empty string.
        val data = mutableMapOf<String, Any>("productId" to productState.value!!.id, "quantity" to quantity, "skuKey" to (sku?.key ?: ""))
        // skuInfo is added only when the sku has a label, so requests without one carry three
        // keys.
        if (sku?.label != null) data["skuInfo"] = mapOf("label" to sku.label)
        val res = SessionManager.getAuthApi().addToCart(data)
        if (res.success) {
            // The selection is cleared only on success, so a failed request keeps the user's
            // choice.
            selectionState.value = null
            if (action == "buy") onAdded()
            else Toast.makeText(context, "已加入购物车", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, res.message ?: "操作失败", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        Toast.makeText(context, "操作失败：${e.message}", Toast.LENGTH_SHORT).show()
    }
    // This sits outside try/catch, so loading ends after success, a server failure or any caught
    // exception.
    loadingState.value = false
    }
}
