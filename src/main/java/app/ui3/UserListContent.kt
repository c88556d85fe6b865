/*
 * Builds the lazy list for a user search. An item made from the search states and an options item
 * always come first. Then a loading flag chooses the body: while loading, the LIST_STYLE item;
 * with an empty list, the CARD_STYLE item; otherwise one item per user, keyed through UiCallback2.
 * After the users comes a FriendPanelContent footer while more results load, or a BANNER_STYLE
 * item once there are 20 or more users.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.*
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui2.ItemContentTypeLambda
import app.ui2.ListItemContent
import app.ui2.ScreenLambda3
import S0.b0_2

class UserListContent(
    val searchTextState: MutableState<Any?>,
    val searchInputState: MutableState<Any?>,
    val searchActiveState: MutableState<Any?>,
    val selectedUserState: MutableState<SearchUser?>,
    val headerState: State<Any?>,
    val optionItems: List<Any?>,
    val selectedOptionState: MutableState<Any?>,
    val loadingState: MutableState<Boolean>,
    val usersState: MutableState<List<SearchUser>>,
    val followingUserIdsState: MutableState<List<Int>>,
    val friendUserIdsState: MutableState<List<Int>>,
    val loadingMoreState: MutableState<Boolean>,
    val counts: Int,
    val titles: String,
    val searchQueryState: MutableState<String>,
    val pageState: b0_2,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val lazyListScope = p1
        lazyListScope.item(key = null, contentType = null, content = composableLambdaInstance(103247967, true, ScreenLambda3(searchInputState, searchTextState, searchActiveState, selectedUserState, headerState, 6)) as Function3<LazyItemScope, Composer, Int, Unit>)
        lazyListScope.item(key = null, contentType = null, content = composableLambdaInstance(1850868616, true, ScreenContentLambda3(optionItems, selectedOptionState, 0)) as Function3<LazyItemScope, Composer, Int, Unit>)
        // Loading wins even when users are already listed, so only LIST_STYLE follows the two top
        // items.
        if (loadingState.value) {
            lazyListScope.item(key = null, contentType = null, content = Specs.LIST_STYLE as Function3<LazyItemScope, Composer, Int, Unit>)
        } else if (usersState.value.isEmpty() && !loadingState.value) {
            lazyListScope.item(key = null, contentType = null, content = Specs.CARD_STYLE as Function3<LazyItemScope, Composer, Int, Unit>)
        } else {
        val listScope = lazyListScope
        val list = usersState.value
        val key: (SearchUser) -> Any = UiCallback2(19) as (SearchUser) -> Any
        // The keys, content types and item content all index the same list read above; if
        // UiCallback2 gives two users the same key, the lazy list throws.
        listScope.items(count = list.size, key = { index: Int -> key(list[index]) }, contentType = ItemContentTypeLambda(list, 22) as (Int) -> Any?, itemContent = composableLambdaInstance(802480018, true, ListItemContent(list, followingUserIdsState, friendUserIdsState, 5)) as (LazyItemScope, Int, Composer, Int) -> Unit)
            // While more results load, FriendPanelContent fills the footer and gets the counts,
            // titles, list state, query and page state.
            if (loadingMoreState.value) {
                lazyListScope.item(key = null, contentType = null, content = composableLambdaInstance(1438269251, true, FriendPanelContent(counts, titles, usersState, searchQueryState, pageState, loadingMoreState)) as Function3<LazyItemScope, Composer, Int, Unit>)
            } else if (usersState.value.size >= 20) {
                lazyListScope.item(key = null, contentType = null, content = Specs.BANNER_STYLE as Function3<LazyItemScope, Composer, Int, Unit>)
            }
        }
        return
    }
}
