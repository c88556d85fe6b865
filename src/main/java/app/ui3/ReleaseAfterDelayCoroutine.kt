package app.ui3

import app.chat2.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs [ChatViewModel.loadConversations], waits 80 ms, then calls [ExtraModifier.a]
 * and, when a handle is given, [SelectionHandleImpl.b].
 */
internal suspend fun CoroutineScope.ReleaseAfterDelayCoroutine(
    messageSender: ChatViewModel,
    wakeLockHolder: ExtraModifier,
    cancelHandle: CancelHandle?,
) {
    messageSender.loadConversations()
    // A non-null cancelHandle that is not a SelectionHandleImpl makes the cast after the calls
    // below throw.
    delay(80L)
    ExtraModifier.a(wakeLockHolder)
    (cancelHandle as SelectionHandleImpl?)?.b()
}
