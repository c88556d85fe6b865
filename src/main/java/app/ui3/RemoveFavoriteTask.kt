/*
 * Deletes the item's favorite message on the server, then removes entries with the same id from
 * favoritesState. Exceptions are only logged.
 */
package app.ui3

import android.util.Log
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.FavoriteItem

internal suspend fun RemoveFavoriteTask(
    item: FavoriteItem,
    favoritesState: MutableState<List<FavoriteItem>>
) {
    try {
        // Without a messageId, no request is sent and no entry is removed.
        val msgId = item.messageId ?: return
        SessionManager.getAuthApi().deleteFavoriteMessage(msgId)
        favoritesState.value = favoritesState.value.filterNot { it.id == item.id }
    } catch (e: Exception) {
        Log.w("RemoveFavoriteTask", "Failed to remove favorite ${item.id}", e)
    }
}
