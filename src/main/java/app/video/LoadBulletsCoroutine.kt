/*
 * Fetches the video's bullets and replaces the list on success; a failed response or any exception
 * leaves the list untouched.
 */
package app.video

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.api.SessionManager
import com.belleno.app.data.model.VideoBullet
import com.belleno.app.data.model.VideoItem

suspend fun loadBulletsCoroutine(video: VideoItem, bulletList: SnapshotStateList<VideoBullet>) {
    try {
        val resp = SessionManager.getAuthApi().getVideoBullets(video.id, 0, 600000)
        // A success with null data still clears the list.
        if (resp.success) { bulletList.clear(); bulletList.addAll(resp.data?.bullets ?: emptyList()) }
    } catch (_: Exception) { }
}
