/*
 * Asks the server to delete a sticker, ignoring any failure, then removes it from the shared
 * sticker list.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.StickerData

class DeleteStickerCoroutine(
    private val `$sticker`: StickerData,
    private val `$myStickers$delegate`: MutableState<List<StickerData>>,
) {
    suspend fun run(): Unit {
        runCatching {
            SessionManager.getAuthApi().deleteMyStickerSticker(`$sticker`.id)
        }
        // the sticker is removed locally whether or not the request succeeded
        val stickers = `$myStickers$delegate`.value
        // Drops every entry with the matching id, duplicates included; assigning a new list
        // notifies readers of the state.
        val filtered = stickers.filter { it.id != `$sticker`.id }
        `$myStickers$delegate`.value = filtered
    }
}
