/*
 * Builds click handlers that delete a sticker file, reload the sticker list from disk into the
 * given state and clear the selection. The first handler also drops the sticker's saved title and
 * its cached hash, both keyed by file name.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import java.io.File

/**
 * 删除选中表情
 */
fun StickerDeleteAction(
    context: android.content.Context,
    stickerFile: File,
    stickerListState: MutableState<List<File>>,
    selectedStickerState: MutableState<File?>
): () -> Unit = {
    runCatching {
        // runCatching swallows any exception, and delete's false result is ignored, so cleanup and
        // the refresh still run.
        stickerFile.delete()
    }
    
    val prefs = context.getSharedPreferences("youzi_sticker_titles", android.content.Context.MODE_PRIVATE)
    prefs.edit().remove(stickerFile.name).apply()
    StickerStore.hashByFileName.remove(stickerFile.name)

    stickerListState.value = StickerStore.listStickerFiles(context)
    selectedStickerState.value = null
}

/**
 * 删除表情图片文件
 */
fun StickerImageDeleteAction(
    stickerFile: File,
    context: android.content.Context,
    stickerListState: MutableState<List<File>>,
    selectedStickerState: MutableState<File?>
): () -> Unit = {
    runCatching {
        // Deletes only when the file exists. The list is refreshed and the selection cleared
        // either way.
        if (stickerFile.exists()) {
            stickerFile.delete()
        }
    }
    stickerListState.value = listStickerFiles(context)
    selectedStickerState.value = null
}
