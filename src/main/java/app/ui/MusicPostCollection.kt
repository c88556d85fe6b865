package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * After a post's collect request went through (app.ui3.MusicPostSync): the collect state flips and
 * the count follows it, never below zero; an earlier error is cleared. (Written from MusicPostSync's
 * call; the request toggles the collection on the server.)
 */
@Suppress("UNUSED_PARAMETER")
fun syncMusicPostCollection(
    bookmarkState: MutableState<Boolean>,
    countState: MutableState<Int>,
    errorState: MutableState<String?>,
    scope: CoroutineScope,
) {
    bookmarkState.value = !bookmarkState.value
    countState.value = maxOf(0, countState.value + if (bookmarkState.value) 1 else -1)
    errorState.value = null
}
