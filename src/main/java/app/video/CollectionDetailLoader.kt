/*
 * Fetches one video collection by id through the authenticated API and stores its data in the
 * given state only when the response reports success.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.VideoCollectionDetailResponse

/**
 * 加载合集详情数据。
 */
internal suspend fun CollectionDetailLoader(
    collectionId: Int,
    collectionState: MutableState<VideoCollectionDetailResponse?>
) {
    try {
        val response = SessionManager.getAuthApi().getVideoCollection(collectionId)
        // On an unsuccessful response the state keeps its previous value, which may still be null.
        if (response.success) collectionState.value = response.data
    } catch (e: Exception) {}
}
