/*
 * Toggles a miniapp's favorite state on the server, shows a matching message, reloads favorites,
 * then flips the flag on the matching list entry; any exception shows a failure message and skips
 * the list update.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.MiniappItem

suspend fun miniappFavoriteToggle(
    item: MiniappItem,
    messageState: MutableState<String?>,
    context: Context,
    isLoadingState: MutableState<List<MiniappItem>>,
    itemsState: MutableState<List<MiniappItem>>
) {
    try {
        if (item.isFavorited == true) {
            SessionManager.getAuthApi().unfavoriteMiniapp(item.id)
            messageState.value = "已取消收藏"
        } else {
            SessionManager.getAuthApi().favoriteMiniapp(item.id)
            messageState.value = "已添加到我的小程序"
        }
        loadFavorites(context, isLoadingState)
        itemsState.value = itemsState.value.map {
            // The new flag comes from the passed item rather than the list entry; null counts as
            // not favorited and becomes true.
            if (it.id == item.id) it.copy(isFavorited = !(item.isFavorited ?: false))
            else it
        }
    } catch (_: Exception) {
        messageState.value = "操作失败"
    }
}
