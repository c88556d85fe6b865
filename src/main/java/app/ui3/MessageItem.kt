/*
 * Renders one entry of a lazy chat list by index: an optional time header, then either a
 * system-style notice or a message row with an optional selection checkbox and a bubble. The
 * bubble is chosen by burn and secret state. The class keeps no state of its own. Every
 * interaction writes into the MutableState objects, the SnapshotStateList or the map passed to the
 * constructor, or calls the view model and the callbacks, and the owning screen reacts by reading
 * them. Each bubble's layout coordinates are recorded by message id so a long press can report
 * where the pressed bubble sits.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.User
import app.ui.referencedMessageId
import app.ui3.CallMessageUtils.EmptyPlaceholder
import app.ui3.CallMessageUtils.MessageBubble
import app.ui3.CallMessageUtils.RetryPrompt
import app.ui3.CallMessageUtils.ShowNoticeText
import app.asr.DateUtils
import app.chat2.ChatViewModel

/**
 * Shared holders such as messagePositions, selectedIds and the various MutableState fields are
 * owned by the caller. Each invocation reads or writes them, so one instance can serve every row
 * of the list.
 */
class MessageItem(
    val messages: ArrayList<Message>,
    val messageList: ArrayList<Message>,
    val currentUser: User?,
    val targetId: Int,
    val chatType: String,
    val onMessageAction: MutableState<Boolean>,
    val selectedIds: SnapshotStateList<Int>,
    val messagePositions: MutableMap<Int, LayoutCoordinates>,
    val selectionMode: MutableState<Boolean>,
    val bubbleState: MutableState<Message?>,
    val onSelect: MutableState<LayoutCoordinates?>,
    val secretEnabled: Boolean,
    val avatarUrl: String,
    val nickname: String,
    val onAvatarClick: (Int) -> Unit,
    val viewModel: ChatViewModel,
    val showReadStatus: Boolean,
    val showAvatars: Boolean,
    val onRetry: (Message?) -> Unit,
    val onPress: () -> Unit,
    val onRelease: () -> Unit,
    val keyword: String,
    val avatarUrls: MutableState<Map<Int, String>>,
    val nicknames: MutableState<Map<Int, String>>,
    val playedVoiceIds: MutableState<Set<Int>>,
    val actionState: MutableIntState,
    val onAction: MutableState<Message?>,
    val retryState: MutableState<Message?>,
    val moreActionState: MutableState<Message?>
) {

    /**
     * Called once per list item. The notice types return early, so they never get a selection
     * checkbox, never record a position and cannot be long-pressed.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The item comes from messages, and an index outside that list throws. The time header
        // check further down reads messageList instead.
        val item = messages[index]

        // 时间分组标题
        if (index == 0 || showTimeHeader(index)) {
            // If the timestamp cannot be parsed, the header text is empty but the centred Box is
            // still laid out.
            val _d = DateUtils.parseDate(item.createdAt)
            val _timeStr = if (_d == null) "" else {
                val msgCal = java.util.Calendar.getInstance().apply { time = _d }
                // todayCal is local midnight today, and yestCal is one day earlier. A message at
                // 23:10 yesterday is at or after yestCal but before todayCal, so it takes the
                // yesterday branch with "23:10". Anything older gets the month/day format, and
                // timestamps in the future fall into the today branch.
                val todayCal = java.util.Calendar.getInstance().apply {
                    set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0)
                    set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
                }
                val yestCal = todayCal.clone() as java.util.Calendar
                yestCal.add(java.util.Calendar.DAY_OF_YEAR, -1)
                val hhmm = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(_d)
                when {
                    msgCal.timeInMillis >= todayCal.timeInMillis -> "今天 $hhmm"
                    msgCal.timeInMillis >= yestCal.timeInMillis -> "昨天 $hhmm"
                    else -> java.text.SimpleDateFormat("M月d日 HH:mm", java.util.Locale.getDefault()).format(_d)
                }
            }
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    _timeStr,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    color = Color(0xFF9CA3AF),
                    fontSize = 12.sp
                )
            }
        }

        // group_event / system：除“群资料已更新”外渲染为系统提示
        if (item.messageType == "group_event" || item.messageType == "system") {
            // Events whose content is the profile-updated text render nothing at all but still
            // return before the message row.
            if (item.content != "群资料已更新") {
                ShowNoticeText(item.content, currentComposer, 0)
            }
            return
        }

        if (item.messageType == "system_notice") {
            // Tapping the prompt only sets onMessageAction to true. Nothing here sets it back to
            // false.
            RetryPrompt(item.content) {
                onMessageAction.value = true
            }
            return
        }

        if (item.messageType == "red_packet_notice") {
            EmptyPlaceholder(item.content, currentComposer, 0)
            return
        }

        val isCallRecord = item.messageType == "call_record" || item.messageType == "call"
        // The initiator id is read from the extra map when extra is a Map. Any Number, including a
        // Double from parsed JSON, is truncated with toInt(). Other types or a missing key give
        // null.
        val rawInitiatorId = (item.extra as? Map<*, *>)?.get("callInitiatorId")
        val callInitiatorId = when (rawInitiatorId) {
            is Number -> rawInitiatorId.toInt()
            is Int -> rawInitiatorId
            else -> null
        }
        // 私聊通话记录按发起人判断方向，群聊按当前用户判断
        val isMe = remember(item.id, item.senderId, item.messageType, targetId, chatType, callInitiatorId, currentUser?.id) {
            // In a private call record, a message counts as mine when the initiator is not the
            // chat partner. For example, initiator 7 with targetId 7 is incoming. Without an
            // initiator it falls back to the sender. In groups it compares with the current user,
            // using -1 when there is no user.
            if (chatType == "private" && isCallRecord) {
                if (callInitiatorId != null) callInitiatorId != targetId
                else item.senderId != targetId
            } else if (chatType == "group") {
                item.senderId == (currentUser?.id ?: -1)
            } else {
                item.senderId != targetId
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            if (selectionMode.value) {
                // The click lambda uses the checked value captured at this composition to decide
                // between remove and add. An id is only added when it was absent.
                val checked = selectedIds.contains(item.id)
                Icon(
                    imageVector = if (checked) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked,
                    contentDescription = null,
                    modifier = Modifier
                        .size(22.dp)
                        .clickable { if (checked) selectedIds.remove(item.id) else selectedIds.add(item.id) }
                        .padding(end = 4.dp),
                    tint = Color(if (checked) 0xFF158471 else 0xFFD1D5DB)
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // weight(1f) gives the bubble all row width left after the optional checkbox.
            // onGloballyPositioned refreshes the stored coordinates on every layout pass.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .onGloballyPositioned { messagePositions[item.id] = it }
                    .pointerInput(item.id) {
                        // Long press is ignored in selection mode. Otherwise it publishes the
                        // message and its last recorded coordinates, which are null if no layout
                        // has stored them yet.
                        detectTapGestures(onLongPress = {
                            if (!selectionMode.value) {
                                bubbleState.value = item
                                onSelect.value = messagePositions[item.id]
                            }
                        })
                    }
            ) {
                // A message counts as burned if it has a burnedAt time or carries the burned
                // placeholder content. Burned takes precedence over secret. When secretEnabled is
                // false, both flags are false and such messages render as ordinary bubbles.
                val isBurnedMessage = secretEnabled && (item.burnedAt != null || item.content == "[消息已焚毁]")
                val isSecret = secretEnabled && !isBurnedMessage && item.isSecret == true
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.End
                ) {
                    if (isBurnedMessage) {
                        BurnNoticeRow()
                    } else if (isSecret && !isMe) {
                        // Only incoming secret messages use this bubble, with the chat-level
                        // avatar and nickname. The action lambda is cast to a plain function type
                        // before it is passed in.
                        SecretMessageBubble(
                            item,
                            avatarUrl,
                            nickname,
                            { onAvatarClick(item.senderId) },
                            // burn after reading: ActionLambda 10 (markMessageViewed, then SecretBurnCall)
                            app.ui.compose.ActionLambda(viewModel, 10, item) as () -> Unit
                        )
                    } else {
                        // The quoted message is looked up first in messageList and then in the
                        // view model's id map. An unknown id yields a generic placeholder.
                        // Recognised media types map to bracketed labels, other content is cut to
                        // 40 characters, and a non-blank sender nickname is prefixed.
                        val quotedPreview = item.referencedMessageId()?.let { qid ->
                            val qm = messageList.firstOrNull { it.id == qid } ?: viewModel.messagesById[qid]
                            if (qm == null) {
                                "一条消息"
                            } else {
                                val preview = when {
                                    qm.isRevoked -> "消息已撤回"
                                    qm.messageType == "image" -> "[图片]"
                                    qm.messageType == "sticker" -> "[表情]"
                                    qm.messageType == "voice" -> "[语音]"
                                    qm.messageType == "video" -> "[视频]"
                                    qm.messageType == "file" -> "[文件]"
                                    qm.messageType == "location" -> "[位置]"
                                    else -> qm.content.take(40)
                                }
                                val senderNick = qm.sender?.nickname?.takeIf { it.isNotBlank() }
                                if (senderNick != null) "$senderNick：$preview" else preview
                            }
                        }
                        // 群聊依次回退：群成员资料 → 消息发送者资料 → 空
                        val bubbleAvatar = if (chatType == "group") {
                            // Blank strings count as missing at each fallback step. In private
                            // chats the constructor's avatarUrl and nickname are used for every
                            // message, including outgoing ones.
                            avatarUrls.value[item.senderId]?.takeIf { it.isNotBlank() }
                                ?: item.sender?.avatar?.takeIf { it.isNotBlank() } ?: ""
                        } else avatarUrl
                        val displayNick = if (chatType == "group") {
                            nicknames.value[item.senderId]?.takeIf { it.isNotBlank() }
                                ?: item.sender?.nickname?.takeIf { it.isNotBlank() } ?: ""
                        } else nickname
                        // Arguments are positional, so their order must match MessageBubble's
                        // parameter list. Each callback forwards to view model calls or writes the
                        // caller's shared state.
                        MessageBubble(
                            item,
                            quotedPreview,
                            isMe,
                            bubbleAvatar,
                            displayNick,
                            chatType == "group",
                            showReadStatus,
                            showAvatars,
                            viewModel.playingVoiceId.value,
                            playedVoiceIds.value,
                            { voiceMessage, _ ->
                                viewModel.playVoice(voiceMessage)
                                // The set is replaced rather than mutated, so readers of
                                // playedVoiceIds recompose. The message is marked played as soon
                                // as playback is requested.
                                playedVoiceIds.value = playedVoiceIds.value + voiceMessage.id
                            },
                            { _ -> if (chatType == "group" || !isMe) onAvatarClick(item.senderId) },
                            { quoted, _, _ -> onRetry(quoted) },
                            { pressed -> if (pressed) onPress() else onRelease() },
                            { onRetry(null) },
                            { action ->
                                actionState.intValue = action
                                // actionState is written before onAction, so anything reacting to
                                // onAction already sees the chosen action code.
                                onAction.value = item
                            },
                            null,
                            null,
                            { retryState.value = it },
                            { content -> viewModel.sendMessage(chatType, targetId, content, isSecret = secretEnabled) },
                            { moreActionState.value = item }
                        )
                    }

                    // Outgoing secret messages render as a normal bubble followed by this hint.
                    if (isSecret && isMe) {
                        SecretMessageHint()
                    }
                }
            }
        }
    }

    /**
     * Reads messageList, not messages. It returns false when either date is missing or unparsable,
     * so index 0 gets no header here, and invoke handles it. The threshold is 300,000 ms, five
     * minutes. Messages at 10:00 and 10:06 are 360,000 ms apart and get a header, while exactly
     * five minutes apart does not.
     */
    private fun showTimeHeader(index: Int): Boolean {
        val curDate = DateUtils.parseDate(messageList.getOrNull(index)?.createdAt) ?: return false
        val prevDate = DateUtils.parseDate(messageList.getOrNull(index - 1)?.createdAt) ?: return false
        val diff = curDate.time - prevDate.time
        return diff > 300_000L
    }

}
