/*
 * Saves the bitmap as a named sticker through StickerStore on the IO dispatcher, then resumes in
 * the caller's context to update the flag and show toasts.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addEmojiCoroutine(
    context: Context,
    bitmap: Bitmap,
    name: String,
    addedState: MutableState<Boolean>
) {
    val result = withContext(Dispatchers.IO) {
        StickerStore.addSticker(context, bitmap, name)
    }
    when (result) {
        // A duplicate counts as present too, so the flag is set for it as well, but only a fresh
        // addition gets the success toast below.
        StickerAddResult.ADDED,
        StickerAddResult.DUPLICATE -> addedState.value = true
        StickerAddResult.FAILED -> Toast.makeText(context, "添加失败，请稍后重试", Toast.LENGTH_SHORT).show()
        StickerAddResult.FULL -> Toast.makeText(context, "表情已经满了，先删掉一些吧", Toast.LENGTH_SHORT).show()
    }
    if (result == StickerAddResult.ADDED) {
        Toast.makeText(context, "已添加到表情", Toast.LENGTH_SHORT).show()
    }
}
