/*
 * Uploads an image on the IO dispatcher, posts its URL to the pack by id and appends the returned
 * sticker to the list, toggling the loading flag around the work.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.StickerData
import com.belleno.app.data.model.StickerPackData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 上传并添加表情 */
internal suspend fun AddStickerPack(context: Context, uri: Uri, data: StickerPackData, loading: MutableState<Boolean>, data2: MutableState<List<StickerData>>) {
    loading.value = true
    try {
        val url = withContext(Dispatchers.IO) {
            StickerUploader(uri = uri, context = context).upload()
        }

        // A null URL skips the API call and shows no message.
        if (url != null) {
            // 调用API添加表情
            val response = SessionManager.getAuthApi().addStickersToPack(data.id, mapOf("url" to url))
            if (response.success && response.data != null) {
                data2.value = data2.value + response.data
            } else {
                Toast.makeText(context, response.message ?: "添加失败", Toast.LENGTH_SHORT).show()
            }
        }

    } catch (e: Exception) {
        Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show()
    }
    // This runs after both success and any caught exception, so the loading flag is cleared either
    // way.
    loading.value = false
}
