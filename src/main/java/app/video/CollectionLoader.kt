/*
 * Fetches the video collection list once and writes it into Compose state; an unsuccessful
 * response or any exception leaves the previous value in place.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.account.ui.RequestRunner
import app.api.SessionManager
import com.belleno.app.data.model.VideoCollection
import com.belleno.app.data.model.VideoCollectionListResponse

/**
 * 加载合集列表
 */
internal suspend fun loadCollections(collections: MutableState<List<VideoCollection>>) {
    try {
        RequestRunner.runRequest(SessionManager.getAuthApi()).let { response ->
            if (response.success) {
                // A null payload or null collections field becomes an empty list.
                collections.value = (response.data as VideoCollectionListResponse?)?.collections.orEmpty()
            }
        }
    } catch (_: Exception) {
    }
}
