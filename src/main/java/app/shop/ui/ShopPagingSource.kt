package app.shop.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Written from its one caller, app/ui3/FlowCollector.kt (`snapshotFlow` over `ShopPagingSource(listState, 3)`,
 * collected by ChatPageEmitter, which loads older messages once the value is 3 or less): kind 3 reads the chat
 * list's first visible row. No file builds another kind.
 */
class ShopPagingSource(private val listState: LazyListState, private val kind: Int) : () -> Int {
    override fun invoke(): Int = listState.firstVisibleItemIndex
}
