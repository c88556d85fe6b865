/*
 * Decides whether a message list should move to its newest item. When loadingState is true it
 * jumps straight to the last item and then clears the flag. Otherwise it follows the list down,
 * hiding visibleState, resetting attemptCounter and launching ScrollToLastItem2 in scope, when the
 * view is near the end or the newest message came from the current user. In the remaining case it
 * shows visibleState and increments attemptCounter.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MessageLoader(
    private val messages: SnapshotStateList<Message>,
    private val viewModel: LazyListState,
    private val scope: CoroutineScope,
    private val currentUser: User?,
    private val loadingState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val attemptCounter: MutableIntState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // An empty list leaves every state untouched.
        if (messages.isEmpty()) return
        val sizeChanged = CallMessageUtils.BubbleRadius
        if (!loadingState.value) {
            val lastItem = viewModel.layoutInfo.visibleItemsInfo.lastOrNull()
            val lastVisible = if (lastItem != null) lastItem.index else 0
            val total = viewModel.layoutInfo.totalItemsCount
            // Near the end means total is at most 1 or the last visible index is within 3 of
            // total. With total 20, last visible index 17 gives 17 < 17 false and scrolls, while
            // 16 falls through to the sender check. With nothing visible the index counts as 0.
            if (!(total > 1 && lastVisible < total - 3)) {
                CallMessageUtils.writeBooleanState(visibleState, false)
                CallMessageUtils.writeIntState(attemptCounter, 0)
                scope.launch { ScrollToLastItem2(viewModel, messages) }
            } else {
                val lastMsg = messages.lastOrNull()
                val senderId = if (lastMsg != null) lastMsg.senderId else null
                val target = if (currentUser != null) currentUser.id else -1
                // Here the view is far from the end, and a message sent by the current user still
                // pulls the list down. Messages from anyone else only raise the visible flag and
                // count up.
                if (senderId == (target as? Int)) {
                    CallMessageUtils.writeBooleanState(visibleState, false)
                    CallMessageUtils.writeIntState(attemptCounter, 0)
                    scope.launch { ScrollToLastItem2(viewModel, messages) }
                } else {
                    CallMessageUtils.writeBooleanState(visibleState, true)
                    val prev = attemptCounter.intValue
                    CallMessageUtils.writeIntState(attemptCounter, prev + 1)
                }
            }
        } else {
            // scrollToItem suspends in this coroutine rather than through scope, so loadingState
            // is cleared only after the jump completes.
            viewModel.scrollToItem(messages.size - 1)
            val sizeChanged2 = CallMessageUtils.BubbleRadius
            loadingState.value = false
        }
    }
}
