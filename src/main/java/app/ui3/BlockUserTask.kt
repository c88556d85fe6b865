/*
 * Asks the auth API to unblock the entry's user, then updates shared Compose state: the block list
 * and a localized success or failure message.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.R
import com.belleno.app.data.model.BlockListEntry

suspend fun unblockUser(
    entry: BlockListEntry,
    context: Context,
    blockList: MutableState<List<BlockListEntry>>,
    message: MutableState<String>
) {
    try {
        SessionManager.getAuthApi().unblockFriend(entry.id)
        // Runs only if the call did not throw.
        blockList.value = blockList.value.filter { it.id != entry.id }
        message.value = context.getString(R.string.unblock_success)
    } catch (_: Exception) {
        message.value = context.getString(R.string.unblock_failed)
    }
}
