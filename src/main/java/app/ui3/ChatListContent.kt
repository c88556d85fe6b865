/*
 * Fills the chat LazyColumn from top to bottom. It adds an optional loading-earlier indicator,
 * then one MessageRow per message, then optional pending rows, and for private chats that are
 * blocked or disabled a closing banner. Almost every constructor value is passed straight through
 * to MessageRow, so this class only decides which rows exist, their order and their keys.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belleno.app.data.model.User
import app.chat2.ChatViewModel
import app.listkeys.MessageKeySelector
import java.util.ArrayList

class ChatListContent(val viewModel: ChatViewModel, val messages: ArrayList<Any?>, val showPending: Boolean, val pendingMessages: SnapshotStateList<Any?>, val chatType: String, val chatStatus: String, val currentUser: User, val peerId: Int, val selectionState: MutableState<Any?>, val selectedIds: SnapshotStateList<Any?>, val displayNames: Map<Any?, Any?>, val menuTarget: MutableState<Any?>, val replyTarget: MutableState<Any?>, val previewTarget: MutableState<Any?>, val groupRole: String, val peerName: String, val onAvatarClick: (Any?) -> Any?, val selectMode: Boolean, val isGroupOwner: Boolean, val onRecall: (Any?) -> Any?, val onLoadMore: () -> Any?, val onRetry: () -> Any?, val draftText: String, val playingVoiceId: MutableState<Any?>, val downloadState: MutableState<Any?>, val highlightState: MutableState<Any?>, val scrollIndex: MutableIntState, val expandedState: MutableState<Any?>, val dialogState: MutableState<Any?>, val toastState: MutableState<Any?>, val onBannerAction: () -> Any?) : (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        val it = LazyColumn
        // The indicator has a fixed key so it stays a separate item from the message rows as
        // earlier pages load.
        if (viewModel.loadingEarlier.value as Boolean) {
            it.item(key = "loading_earlier") { LoadingEarlierIndicator() }
        }
        // Message keys come from MessageKeySelector, and they must never equal the fixed string
        // keys "loading_earlier" or "chat_banner", because LazyColumn keys must be unique.
        it.items(messages, key = MessageKeySelector(14)) { message ->
            MessageRow(message, messages, currentUser, peerId, chatType, selectionState, selectedIds, displayNames, menuTarget, replyTarget, previewTarget, showPending, groupRole, peerName, onAvatarClick, viewModel, selectMode, isGroupOwner, onRecall, onLoadMore, onRetry, draftText, playingVoiceId, downloadState, highlightState, scrollIndex, expandedState, dialogState, toastState)
        }
        // Pending rows are placed after all confirmed messages and use their own key selector.
        if (showPending) {
            it.items(pendingMessages, key = MessageKeySelector(15)) { pending ->
                PendingMessageRow(pending)
            }
        }
        // Private chats that are blocked or disabled show a banner at the end of the list
        if (chatType == "private") {
            // A group chat whose status is "blocked" gets no banner; only chatType "private" with
            // one of these two statuses does.
            if (chatStatus == "blocked" || chatStatus == "chat_disabled") {
                it.item(key = "chat_banner") { ChatRestrictionBanner(peerId, chatStatus, peerName, onBannerAction) }
            }
        }
    }
}
