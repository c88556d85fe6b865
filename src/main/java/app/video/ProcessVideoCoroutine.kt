package app.video

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.loadCommentPage
import com.belleno.app.data.model.VideoBullet

suspend fun processVideoCoroutine(videoId: Int, bulletList: SnapshotStateList<VideoBullet>, uploadState: MutableState<Boolean>, flowA: MutableIntState, flowB: MutableIntState, flagState: MutableState<Boolean>) {
    // This is the same paging call as the scroll-end loader, but with initial = true. uploadState
    // and flagState fill its loading and has-more slots.
    loadCommentPage(videoId, bulletList, uploadState, flowA, flowB, flagState, initial = true)
}
