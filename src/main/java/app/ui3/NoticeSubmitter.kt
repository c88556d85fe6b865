package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.R

/**
 * Saves the notice text. On success the shown notice takes the new text,
 * editing is closed and a success message is set; on an exception a
 * failure message is set.
 */
internal suspend fun noticeSubmitter(
    noticeId: Int,
    context: Context,
    noticeText: MutableState<String>,
    contentState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    messageState: MutableState<String>,
) {
    try {
        val response = SessionManager.apiService().updateGroup(
            noticeId,
            mapOf("notice" to noticeText.value),
        )
        // An unsuccessful response sets no message and changes no state; only an exception
        // produces the failure text.
        if (response.success) {
            contentState.value = noticeText.value
            loadingState.value = false
            messageState.value = context.getString(R.string.category_list_notice_updated)
        }
    } catch (_: Exception) {
        messageState.value = context.getString(R.string.category_list_notice_update_failed)
    }
}
