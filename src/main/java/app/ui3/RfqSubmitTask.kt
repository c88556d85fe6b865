/*
 * Builds a request map from the title, budget, address and remark states plus rfqItems, then sends
 * it through createEnterpriseRfq. On success it calls onSuccess; otherwise it shows a short Toast.
 * submittingState is set to false once the try ends, whether the call succeeded or an Exception
 * was caught.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.api.SessionManager
import com.belleno.app.data.model.ShopRFQItemData

class RfqSubmitTask(private val rfqItems: SnapshotStateList<ShopRFQItemData>, private val onSuccess: Function0<Unit>, private val context: Context, private val titleState: MutableState<out String?>, private val budgetState: MutableState<out String?>, private val addressState: MutableState<out String?>, private val remarkState: MutableState<out String?>, private val submittingState: MutableState<Boolean>) {
    suspend fun run() {
        try {
            // Build request map
            val requestMap = mutableMapOf<String, Any?>()
            // title is always put in the map, even when its state is null; the fields below are
            // added only conditionally.
            requestMap["title"] = titleState.value

            // Pass structured items array
            val itemsList = rfqItems.map { item ->
                mapOf(
                    "name" to item.name,
                    "spec" to item.spec,
                    "quantity" to item.quantity,
                    "unit" to item.unit,
                    "targetPrice" to item.targetPrice
                )
            }
            requestMap["items"] = itemsList

            val budgetValue = budgetState.value
            val budgetNumber = V5.w_2.d(budgetValue)
            // The budget key is omitted when V5.w_2.d returns null for the budget text.
            if (budgetNumber != null) {
                requestMap["budget"] = budgetNumber
            }
            // deliveryAddress and remark are added only when V5.q_2.E returns false for their
            // value.
            if (!V5.q_2.E(addressState.value)) requestMap["deliveryAddress"] = addressState.value
            if (!V5.q_2.E(remarkState.value)) requestMap["remark"] = remarkState.value

            val response = SessionManager.getAuthApi().createEnterpriseRfq(requestMap as Map<String, Any>)
            if (response.success) {
                onSuccess()
            } else {
                // The server message is shown when it is non-null; otherwise a fixed fallback
                // literal is shown.
                Toast.makeText(context, response.message ?: "发布失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // The exception message is appended to the same fallback literal.
            Toast.makeText(context, "发布失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
        submittingState.value = false
    }
}
