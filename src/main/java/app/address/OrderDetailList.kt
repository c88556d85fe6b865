/*
 * Builds lazy-list content as a LazyListScope lambda. There is one row per element of hasDance,
 * keyed through KeyByIndex and typed through IndexedListAccessor. Each row is drawn by
 * ListItemContent with visible and rotation. One more item follows the rows, drawn by
 * OrderItemContent with the scope and the remaining states.
 */
package app.address

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui2.ListItemContent
import app.ui3.IndexedListAccessor
import app.ui3.KeyByIndex
import app.ui3.LambdaSwitch
import app.ui3.OrderItemContent
import kotlinx.coroutines.CoroutineScope

// One keyed row per list entry, followed by a single trailing item.
class OrderDetailList(
    val hasDance: List<*>,
    val visible: MutableIntState,
    val rotation: MutableState<*>,
    val isDecStatus: CoroutineScope,
    val scaleY: Int,
    val scaleX: MutableState<*>,
    val alpha: MutableState<*>,
    val dexName: MutableState<*>,
    val dancePlayer: MutableState<*>,
    val nameKeys: MutableIntState,
    val alphaDec: MutableState<*>
) : Function1<LazyListScope, Unit> {
    /**
     * The row count is read from hasDance.size each time the list content is built.
     */
    override fun invoke(scope: LazyListScope) {
        scope.items(
            hasDance.size,
            KeyByIndex(LambdaSwitch(11), 9, hasDance),
            IndexedListAccessor(hasDance, 29),
            composableLambdaInstance(802480018, true, ListItemContent(
                hasDance,
                visible,
                rotation, 11
            ))
        )
        // Emitted after all indexed rows, so it is always the last item in the list.
        scope.item(content = composableLambdaInstance(447969868, true, OrderItemContent(
            isDecStatus,
            scaleY,
            scaleX,
            alpha,
            dexName,
            dancePlayer,
            nameKeys,
            alphaDec
        )))
    }

}
