/*
 * Adds picked images as stickers on the IO dispatcher, then returns to the caller's context. There
 * it reloads the sticker files, sets the counter to 1 and shows one summary toast.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addEmojiTask(
    context: Context, uris: List<Uri>, prefix: String,
    itemsState: MutableState<List<File>>, counter: MutableIntState,
) {
    val results = withContext(Dispatchers.IO) { loadBitmaps(uris, context, prefix) }
    itemsState.value = StickerStore.listStickerFiles(context)
    counter.intValue = 1
    val added = results.count { it == AddStickerResult.ADDED }
    val dups = results.count { it == AddStickerResult.DUPLICATE }
    // The checks are ordered, so any FULL result wins even if some images were added. For example,
    // 1 added and 2 duplicates gives the mixed message, and 0 added with 0 duplicates gives the
    // unreadable-image message.
    val msg = when {
        results.any { it == AddStickerResult.FULL } -> "表情已经满了，先删掉一些吧"
        added == 0 && dups > 0 -> "这些表情已经添加过了"
        added == 0 -> "图片读不出来，换一张试试"
        dups > 0 -> "已添加 $added 个，$dups 个之前加过"
        else -> "已添加 $added 个表情"
    }
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
