/*
 * Draws one order button inside a lazy list item. The button hands its states to an
 * OrderActionHandler built through the LazyItemScope constructor (tag 0). The button is enabled
 * only when nothing is being submitted and an address is selected.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * 列表项组件
 */
@Composable
fun LazyItemScope.OrderItemContent(
    scope: CoroutineScope,
    index: Int,
    itemKey: Color,
    selected: MutableState<Int?>,
    quantityState: MutableState<String?>,
    errorState: MutableState<Boolean>,
    countState: MutableState<String?>,
    itemState: MutableState<Boolean>
) {
    // 使用 remember 稳定 lambda，避免每次 recomposition 重新创建
    val onSubmit = remember(this, scope, index) {
        // The handler keeps the state objects it is given, and remember is keyed only on the scope
        // and index. If other MutableState instances are passed with the same keys, the handler
        // still refers to the first ones.
        OrderActionHandler(
            this,
            scope,
            selected,
            quantityState,
            errorState,
            index,
            countState,
            itemState
        )
    }

    // 基础布局 - 使用 fillMaxWidth + 明确的 padding
    val itemModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp)

    // Example: with errorState false and selected holding 3, the button is enabled. Once a tap
    // sets errorState to true, it stays disabled until the request ends.
    val enabled = !errorState.value && selected.value != null

    Button(
        onClick = onSubmit,
        modifier = itemModifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = itemKey)
    ) {
        // 按钮文字
        LabelAction(1, errorState)()
    }
}
