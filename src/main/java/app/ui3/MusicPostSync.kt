package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.ui.syncMusicPostCollection
import com.belleno.app.data.model.MusicPost
import kotlinx.coroutines.CoroutineScope

internal suspend fun MusicPostSync(
    post: MusicPost,
    scope: CoroutineScope,
    bookmarkState: MutableState<Boolean>,
    countState: MutableState<Int>,
    errorState: MutableState<String?>
) {
    // Any exception from the request or the sync is reported through errorState, and the bookmark
    // and count states are left as they were.
    try {
        SessionManager.getAuthApi().collectMusic(post.id)
        syncMusicPostCollection(bookmarkState, countState, errorState, scope)
    } catch (e: Exception) {
        errorState.value = e.message ?: e.toString()
    }
}
