/*
 * Wraps a ShopPagingSource built from the query flow and 3 with S0.i_2.L, then collects the result
 * into a ChatPageEmitter holding the scope, query, filter and items.
 */
package app.ui3

import app.shop.ui.ShopPagingSource
import app.chat2.ChatViewModel

internal suspend fun collectPagingResults(
    queryFlow: q0.y_2,
    scope: ChatViewModel,
    currentQuery: String,
    selectedFilter: Int,
    items: S0.c0_2<Boolean>,
) {
    S0.i_2.L(
        ShopPagingSource(
            queryFlow,
            3
        )
    ).collect(
        ChatPageEmitter(
            scope,
            currentQuery,
            selectedFilter,
            items
        )
    )
}
