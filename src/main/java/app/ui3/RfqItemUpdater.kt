/*
 * Text-field callback for one RFQ line item: each input replaces the list slot at index with a
 * copy of the captured item, with one field changed as selected by kind.
 */
package app.ui3

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belleno.app.data.model.ShopRFQItemData

/**
 * 询价行项的文本框回调：按 kind 更新第一个字段、描述（空白记为 null）或数量（无法解析时为 1），并写回列表当前位置。
 */
class RfqItemUpdater(
    private val itemList: SnapshotStateList<ShopRFQItemData>,
    private val index: Int,
    private val item: ShopRFQItemData,
    private val kind: Int
) : Function1<String, Any?> {
    override fun invoke(p1: String): Any? {
        return when (kind) {
            // copy(p1) sets the first constructor parameter by position.
            0 -> { itemList[index] = item.copy(p1); Unit }
            1 -> { val desc = (if (p1.isBlank()) null else p1); itemList[index] = item.copy(spec = desc); Unit }
            else -> { val q = p1.toIntOrNull() ; val tmp = q ; val qty = if (tmp == null) 1 else tmp; itemList[index] = item.copy(quantity = qty); Unit }
        }
    }
}
