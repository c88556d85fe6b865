/*
 * Builds staggered grid content in a fixed order. It adds a top item, a header, a state item, a
 * block of action rows, an optional item and a footer, followed by one item per record in
 * listState. States are read when the builder runs, so the item set reflects their values at that
 * moment. Several lambdas are handed to more than one item, and emptyBuilder also renders every
 * record row.
 */
package app.ui3

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.MutableState
import app.ui.compose.FooterLambda
import app.ui.compose.ShopLambdaContent

class StaggeredGridBuilder(
    val gridHeader: () -> Unit,
    val gridFooter: () -> Unit,
    val cardItems: () -> Unit,
    val tabItems: () -> Unit,
    val emptyContent: (Any?) -> Unit,
    val emptyState: MutableState<Boolean>,
    val bannerItems: () -> Unit,
    val walletItems: () -> Unit,
    val couponItems: () -> Unit,
    val transactionItems: () -> Unit,
    val pendingItems: () -> Unit,
    val recordItems: () -> Unit,
    val footerItems: () -> Unit,
    val summaryItems: () -> Unit,
    val actionItems: () -> Unit,
    val topItems: () -> Unit,
    val bottomItems: () -> Unit,
    val loadingItems: () -> Unit,
    val errorItems: () -> Unit,
    val extraItems: () -> Unit,
    val trailingItems: () -> Unit,
    val itemsState: MutableState<List<Any?>>,
    val emptyBuilder: (Any?) -> Unit,
    val listState: MutableState<List<Any?>>,
) : (LazyStaggeredGridScope) -> Unit {
    override fun invoke(p1: LazyStaggeredGridScope) {
        val slot = p1
        // Always the first item; it comes from ComposeKeys rather than the constructor.
        slot.item(content = ComposeKeys.gridTopItem)
        slot.item(
            content = ShopLambdaContent(
                gridHeader,
                gridFooter,
                cardItems,
                tabItems,
                6,
            ),
        )
        slot.item(
            content = StateItemContent(
                emptyContent,
                emptyState,
                2,
            ),
        )
        // tabItems also goes to the header and footerItems also goes to the footer, so each of
        // those lambdas reaches two items.
        slot.item(
            content = ActionRowsContent(
                bannerItems,
                walletItems,
                couponItems,
                transactionItems,
                pendingItems,
                recordItems,
                footerItems,
                summaryItems,
                tabItems,
                actionItems,
                topItems,
                bottomItems,
                loadingItems,
                errorItems,
                extraItems,
                trailingItems,
            ),
        )
        // An empty itemsState adds no item at all, rather than an empty one, which shifts the
        // positions of the footer and records by one.
        if (!itemsState.value.isEmpty()) {
            slot.item(
                content = StateItemContent(
                    emptyBuilder,
                    itemsState,
                    3,
                ),
            )
        }
        slot.item(
            content = FooterLambda(
                footerItems,
                3,
            ),
        )
        // Reads listState once so the count and the renderer see the same list.
        val records = listState.value
        // Arguments are count, key, contentType, span and itemContent. The null key makes keys
        // position-based, and the null span keeps each record in one lane.
        slot.items(
            records.size,
            null,
            IndexedListAccessor(records, 10),
            null,
            ListItemRenderer(17, records, emptyBuilder),
        )
    }
}
