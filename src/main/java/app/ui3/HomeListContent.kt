/*
 * Fills a lazy list with the home sections in a fixed order. First comes an explainer, then an
 * error row when errorState holds text. Header and card pairs follow for incoming, active and
 * pending orders, each only when its list has entries. An empty-state row and an invite card come
 * last. The cards get the scope and mutable states passed in at construction, so each run rebuilds
 * the items from whatever those states hold.
 */
package app.ui3

import a1.e_2
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui2.ShopSectionLambda
import app.ui.compose.ComposableContent
import app.ui.compose.StringContentLambda
import kotlinx.coroutines.CoroutineScope

class HomeListContent(
    val incomingOrders: ArrayList<Any?>,
    val activeOrders: ArrayList<Any?>,
    val pendingOrders: ArrayList<Any?>,
    val errorState: MutableState<String?>,
    val scope: CoroutineScope,
    val ownerId: String,
    val context: Context,
    val refreshState: MutableState<Any?>,
    val listState: MutableState<List<Any?>>,
    val loadingState: MutableState<Boolean>,
    val onAction: ComposableContent,
    val activeState: MutableState<Any?>,
    val inviteState: MutableState<Any?>,
    val inviteCodeState: MutableState<Any?>
) : (LazyListScope) -> Unit {
    /**
     * Each key below is added at most once per call, which keeps the keys unique within the lazy
     * list as that scope requires.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(
            key = "explainer",
            content = ScreenComposables.explainerItem
        )
        // The state is read once so that the null check and the error row see the same value.
        val error: String? = errorState.value
        if (error != null) {
            val errorContent: StringContentLambda = StringContentLambda(error, 8)
            lazyListScope.item(key = "error", content = e_2(2126252128, errorContent, true))
        }
        if (!incomingOrders.isEmpty()) {
            lazyListScope.item(
                key = "incoming_header",
                content = ScreenComposables.incomingHeader
            )
            // Only this card is given the error, list, loading and refresh states along with its
            // orders.
            val incomingCard: IncomingCardContent = IncomingCardContent(
                incomingOrders,
                scope,
                ownerId,
                context,
                refreshState,
                errorState,
                listState,
                loadingState
            )
            lazyListScope.item(key = "incoming_card", content = e_2(-264207570, incomingCard, true))
        }
        if (!activeOrders.isEmpty()) {
            lazyListScope.item(
                key = "active_header",
                content = ScreenComposables.activeHeader
            )
            val activeCard: ShopSectionLambda = ShopSectionLambda(activeOrders, onAction, activeState, 4)
            lazyListScope.item(key = "active_card", content = e_2(-358310249, activeCard, true))
        }
        if (!pendingOrders.isEmpty()) {
            lazyListScope.item(
                key = "pending_header",
                content = ScreenComposables.pendingHeader
            )
            val pendingCard: ShelfListItems = ShelfListItems(4, pendingOrders)
            lazyListScope.item(key = "pending_card", content = e_2(1760740726, pendingCard, true))
        }
        // This item needs both conditions: loading is false and listState is empty.
        if (!loadingState.value && listState.value.isEmpty()) {
            lazyListScope.item(key = "empty", content = ScreenComposables.emptyItem)
        }
        // The invite card is added unconditionally, so it is the last item in every case.
        val inviteCard: SettingsScreenContent = SettingsScreenContent(scope, inviteState, inviteCodeState, 1)
        lazyListScope.item(key = "invite", content = e_2(-1266751959, inviteCard, true))
    }
}
