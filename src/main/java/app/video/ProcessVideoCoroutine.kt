package app.video

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.loadCommentPage
import com.belleno.app.data.model.VideoComment

suspend fun processVideoCoroutine(videoId: Int, bulletList: SnapshotStateList<VideoComment>, uploadState: MutableState<Boolean>, flowA: MutableIntState, flowB: MutableIntState, flagState: MutableState<Boolean>) {
    // This is the same paging call as the scroll-end loader, but replacing the list (replace = true). uploadState
    // and flagState fill its loading and has-more slots.
    loadCommentPage(videoId, bulletList, uploadState, flowA, flowB, flagState, replace = true)
}
