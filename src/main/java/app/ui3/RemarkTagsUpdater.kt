package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

private suspend fun RemarkTagsUpdater(
    shelfId: Int,
    onDone: () -> Unit,
    onFinish: () -> Unit,
    remarkState: MutableState<String>,
    tagsState: MutableState<List<String>>
) {
    try {
        SessionManager.getAuthApi().updateFriendRemark(shelfId, mapOf("remark" to remarkState.value, "tags" to tagsState.value))
        // onDone runs only if the update call returns without throwing; its response is
        // never checked. onFinish runs either way.
        onDone()
        onFinish()
    } catch (e: Exception) {
        onFinish()
    }
}
