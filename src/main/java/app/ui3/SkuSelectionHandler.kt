/*
 * Copies the picked options into selectedMap, sets pickedState to true, then launches
 * AddToCartRoutine on scope. It passes that routine the SKU, intValue, mode, callback, context and
 * the shared states.
 */
package app.ui3

import android.content.Context
import app.snapshot.MutableState
import com.belleno.app.data.model.ShopProduct
import com.belleno.app.data.model.ShopSku
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SkuSelectionHandler(
    private val scope: CoroutineScope,
    private val selectedMap: ClaimedCouponMap,
    private val pickedState: MutableState<Boolean>,
    private val callback: () -> Unit,
    private val context: Context,
    private val skuState: MutableState<ShopProduct?>,
    private val modeState: MutableState<Any?>
) {
    fun submit(sku: ShopSku, intValue: Int, mode: String, picked: Map<String, String>) {
        for ((key, value) in picked) {
            // Existing keys are overwritten, so the latest pick for each key wins.
            selectedMap[key] = value
        }
        pickedState.value = true
        // submit returns at once. The cart work runs in the launched coroutine, which receives
        // pickedState so it can update it.
        scope.launch {
            AddToCartRoutine(intValue, sku, mode, callback, context, skuState, modeState, pickedState).invoke(this)
        }
    }
}
