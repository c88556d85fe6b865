/*
 * Fills a list scope in a fixed order. First comes the header, then either an empty-state entry or
 * one OrderListContent entry per element of itemsState. Next comes a FriendPageLambda block over
 * headerState, then a MessageItem for titleState's string when it is non-null. Last is an
 * OrderItemContent footer that receives the scope, columns, colour and all the state holders.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope

class ShopLazyListContent(
    val itemsState: S0.c0_2<Any?>,
    val color: Long,
    val selectedState: S0.c0_2<Any?>,
    val headerState: S0.c0_2<Any?>,
    val titleState: S0.c0_2<Any?>,
    val scope: CoroutineScope,
    val columns: Int,
    val priceState: S0.c0_2<Any?>,
    val stockState: S0.c0_2<Any?>
) : (q0.h_2) -> Unit {

    override fun invoke(listScope: q0.h_2) {
        q0.h_2.r(listScope, null, ShopListSingletons.header, 3)

        // Emptiness decides between the emptyState entry and the per-item block. The count passed
        // to s(...) is the list size at this moment.
        val empty = (itemsState.value as List<*>).isEmpty()
        val color = this.color
        val selectedState = this.selectedState
        if (empty) {
            q0.h_2.r(listScope, null, ShopListSingletons.emptyState, 3)
        } else {
            val items = itemsState.value as List<*>
            val size = items.size
            val contentType = ItemIndexGetter(items, 0)
            val itemContent = OrderListContent(items, color, selectedState)
            listScope.s(size, null, contentType, a1.e_2(-632812321, itemContent, true))
        }

        val headerState = this.headerState
        val headerContent = FriendPageLambda(0, headerState)
        q0.h_2.r(listScope, null, a1.e_2(-1320209389, headerContent, true), 3)

        val titleState = this.titleState
        // When titleState holds null, the MessageItem entry is left out and the footer directly
        // follows the FriendPageLambda block.
        val pageTitle = titleState.value as String?
        if (pageTitle != null) {
            val titleContent = MessageItem(pageTitle, 0)
            q0.h_2.r(listScope, null, a1.e_2(-1307740150, titleContent, true), 3)
        }

        val footerContent = OrderItemContent(
            scope,
            columns,
            color,
            selectedState,
            titleState,
            priceState,
            headerState,
            stockState
        )
        q0.h_2.r(listScope, null, a1.e_2(-1805154638, footerContent, true), 3)
    }
}
