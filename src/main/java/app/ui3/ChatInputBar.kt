/*
 * Renders a chat composer as a Compose column: an optional group-only mention picker, a preview of
 * the quoted message, and an input row that is either a hold-to-talk voice button or a text field.
 * Every piece of UI state comes from the caller as a MutableState, so the bar reads those holders
 * to decide what to draw and writes them from click handlers. Whether voice or text input is shown
 * depends on inputModeState, and the emoji area (expandState) and extra panel (panelState) are
 * toggled so that opening one closes the other. Press gestures, text edits and sending are passed
 * to the PointerGestureHandler, InputChangeHandler and SendMessageAction objects, which are built
 * once per key set with remember.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.EmojiEmotions
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.asr.VoiceRecorder
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.User
import app.ui.theme.AppColors
import app.chat2.ChatViewModel
import voice.VoiceAction
import voice.VoiceInputDefaults
import widget.ChatTextField
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material.icons.filled.GraphicEq

/**
 * Holds no state of its own: each MutableState is owned by the caller and shared with it, so
 * writes made here show up in the caller's state. sendEnabled, voiceLevel and emojiVisible are
 * star-projected and are only passed on to the handlers, never read in this class. listState is
 * the SoftwareKeyboardController and is only used to hide the soft keyboard.
 */
class ChatInputBar(
    val chatType: String,
    val groupId: Int,
    val currentUser: User?,
    val showSender: MutableState<Boolean>,
    val inputText: MutableState<String>,
    val quotedMessage: MutableState<Message?>,
    val recordController: VoiceRecorder,
    val audioController: HapticFeedback,
    val context: Context,
    val chatRepository: ChatViewModel,
    val enableVoice: Boolean,
    val listState: SoftwareKeyboardController?,
    val inputModeState: MutableState<Boolean>,
    val panelState: MutableState<Boolean>,
    val expandState: MutableState<Boolean>,
    val isVoiceMode: MutableState<Boolean>,
    val voiceAction: MutableState<VoiceAction>,
    val isPressing: MutableState<Boolean>,
    val sendEnabled: MutableState<*>,
    val voiceLevel: MutableState<*>,
    val emojiVisible: MutableState<*>,
    val mediaPickerVisible: MutableState<Boolean>,
    val attachmentVisible: MutableState<String?>
) {

    /**
     * Declared as an operator so an instance can be called like a composable function, for example
     * bar(); it must run inside composition because it calls remember and reads LocalDensity.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = o0.b_2.w(Modifier.fillMaxWidth()).padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // Member picker for @-mentions, only in group chats
            if (showSender.value && chatType == "group") {
                // Shown only when showSender is true and chatType is exactly "group". If there is
                // no current user, currentUserId falls back to 0.
                MentionPicker(
                    groupId = groupId,
                    currentUserId = currentUser?.id ?: 0,
                    onSelect = remember {
                        { nickname: String ->
                            inputText.value = inputText.value + nickname + " "
                            // Selecting a member appends the nickname plus a trailing space to the
                            // current text, so "Hi " with "Ann" becomes "Hi Ann ", and then closes
                            // the picker by clearing showSender.
                            showSender.value = false
                        }
                    },
                    onDismiss = remember { { showSender.value = false } }
                )
            }

            // Preview of the message being replied to
            val quoted = quotedMessage.value
            // quotedMessage.value is copied into a local val so the null check can smart-cast it;
            // a MutableState getter cannot be smart-cast.
            if (quoted != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 6.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(AppColors.inputBackground())
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A narrow rounded accent bar on the left edge of the quote preview.
                    Box(
                        Modifier
                            .width(3.dp)
                            .height(30.dp)
                            .background(AppColors.Primary, RoundedCornerShape(2.dp))
                    )
                    Spacer(Modifier.width(8.dp))
                    // weight(1f) makes the text column take all the width left over after the bar
                    // and spacer, which pushes the close icon to the end of the row.
                    Column(Modifier.weight(1f)) {
                        // Falls back to a fixed label when the quoted message has no sender or the
                        // sender has no nickname.
                        Text(
                            text = quoted.sender?.nickname ?: "用户",
                            color = AppColors.Primary,
                            fontSize = 11.sp,
                            fontWeight = V1.k.f,
                            maxLines = 1
                        )
                        // Each listed media type gets a fixed bracketed placeholder. Any other
                        // messageType, plain text included, shows the raw content, cut to one line
                        // with an ellipsis.
                        Text(
                            text = when (quoted.messageType) {
                                "image" -> "[图片]"
                                "sticker" -> "[表情]"
                                "voice" -> "[语音]"
                                "video" -> "[视频]"
                                "file" -> "[文件]"
                                "location" -> "[位置]"
                                else -> quoted.content
                            },
                            color = AppColors.secondaryText(),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    // Tapping this icon sets quotedMessage to null, so on the next recomposition
                    // the check above is false and the whole preview row disappears.
                    Icon(
                        imageVector = app.ui.K5_2.a(),
                        contentDescription = null,
                        tint = AppColors.secondaryText(),
                        modifier = Modifier
                            .size(18.dp)
                            .clickable(onClick = remember { { quotedMessage.value = null } })
                    )
                }
            }

            // Main input row; its leading button always switches between voice and text input.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = g1.c_2.l
            ) {
                // Switches between voice and text input
                IconButton(
                    onClick = remember {
                        {
                            // Flipping the input mode also closes both the extra panel and the
                            // emoji area, so neither stays open across the switch.
                            inputModeState.value = !inputModeState.value
                            panelState.value = false
                            expandState.value = false
                        }
                    },
                    modifier = Modifier.size(38.dp)
                ) {
                    // The icon shows the mode a tap switches to: the keyboard while in voice mode,
                    // the microphone while in text mode.
                    Icon(
                        imageVector = if (inputModeState.value) Icons.Default.Keyboard else Icons.Default.Mic,
                        contentDescription = null
                    )
                }
                Spacer(Modifier.width(8.dp))
                // Voice branch: when inputModeState is true, a hold-to-talk button takes the place
                // of the text field.
                if (inputModeState.value) {
                    val density = LocalDensity.current
                    // The drag thresholds are converted from dp to pixels with the current density
                    // because the gesture handler compares them against pointer positions in
                    // pixels.
                    val cancelOffsetPx = with(density) { VoiceInputDefaults.CancelOffset.toPx() }
                    val transcribeOffsetPx = with(density) { VoiceInputDefaults.TranscribeOffset.toPx() }
                    // Cancel is shown only while recording, meaning isVoiceMode is true and the
                    // action is CANCEL; a CANCEL value left over after recording ends does not
                    // keep the cancel look.
                    val isCancel = isVoiceMode.value && voiceAction.value == VoiceAction.CANCEL
                    // Hold-to-talk button
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(44.dp)
                            .clip(RoundedCornerShape(22.dp))
                            .background(
                                if (isCancel) {
                                    // The background has three states, checked in order: the
                                    // cancel gradient, then the recording gradient while
                                    // isVoiceMode is true, then the idle gradient.
                                    app.push3.U_2.m(listOf(Color(0xFFEF4444), Color(0xFFDC2626)))
                                } else if (isVoiceMode.value) {
                                    app.push3.U_2.m(listOf(Color(0xFF158471), Color(0xFF14B8A6)))
                                } else {
                                    app.push3.U_2.m(listOf(Color(0xFFD9F2EC), Color(0xFFCCFBF1)))
                                }
                            )
                            .border(
                                1.dp,
                                if (isVoiceMode.value) Color.White.copy(alpha = 0.3f) else Color(0xFF8AD3C4),
                                RoundedCornerShape(22.dp)
                            )
                            .pointerInput(
                                groupId,
                                isPressing.value,
                                remember(
                                    recordController,
                                    audioController,
                                    cancelOffsetPx,
                                    transcribeOffsetPx,
                                    context,
                                    chatRepository,
                                    chatType,
                                    groupId,
                                    enableVoice
                                ) {
                                    // The handler is the pointerInput block and is rebuilt only
                                    // when one of the remember keys changes. The pointerInput keys
                                    // are groupId, isPressing.value and this handler, so the
                                    // gesture block is restarted whenever any of them changes. The
                                    // handler gets the shared state holders together with the
                                    // pixel thresholds.
                                    PointerGestureHandler(
                                        recordController,
                                        audioController,
                                        context,
                                        chatRepository,
                                        chatType,
                                        groupId,
                                        enableVoice,
                                        isPressing,
                                        sendEnabled,
                                        isVoiceMode,
                                        voiceAction,
                                        cancelOffsetPx,
                                        transcribeOffsetPx,
                                        voiceLevel
                                    )
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon uses the same order as the label: cancel first, then
                            // transcribe while recording, then the plain recording icon, and
                            // otherwise the idle icon.
                            Icon(
                                imageVector = if (isCancel) {
                                    Icons.Filled.Cancel
                                } else if (isVoiceMode.value && voiceAction.value == VoiceAction.TRANSCRIBE) {
                                    Icons.Filled.Translate
                                } else if (isVoiceMode.value) {
                                    Icons.Filled.GraphicEq
                                } else {
                                    j4.x0_2.a()
                                },
                                contentDescription = null,
                                tint = if (isVoiceMode.value) Color.White else Color(0xFF158471),
                                modifier = Modifier.size(16.dp)
                            )
                            Spacer(Modifier.width(8.dp))
                            // The label follows the current action. If the action is neither
                            // CANCEL nor TRANSCRIBE while recording, the default release-to-send
                            // text is shown.
                            Text(
                                text = if (isCancel) {
                                    "松开取消"
                                } else if (isVoiceMode.value && voiceAction.value == VoiceAction.TRANSCRIBE) {
                                    "松开转文字"
                                } else if (isVoiceMode.value) {
                                    "松开发送"
                                } else {
                                    "按住 说话"
                                },
                                color = if (isVoiceMode.value) Color.White else Color(0xFF116E5E),
                                fontSize = 15.sp,
                                fontWeight = V1.k.f
                            )
                        }
                    }
                    Spacer(Modifier.width(8.dp))
                    // Opening or closing the extra panel first hides the soft keyboard and closes
                    // the emoji area, so only one surface is open at a time.
                    IconButton(
                        onClick = remember(listState) {
                            {
                                listState?.hide()
                                panelState.value = !panelState.value
                                expandState.value = false
                            }
                        },
                        modifier = Modifier.size(38.dp)
                    ) {
                        // Shows Close while the panel is open and Add while it is closed.
                        Icon(
                            imageVector = if (panelState.value) Icons.Default.Close else Icons.Default.Add,
                            contentDescription = null
                        )
                    }
                } else {
                    // Text mode: this button hides the keyboard, toggles the emoji area
                    // (expandState) and closes the extra panel.
                    IconButton(
                        onClick = remember(listState) {
                            {
                                listState?.hide()
                                expandState.value = !expandState.value
                                panelState.value = false
                            }
                        },
                        modifier = Modifier.size(38.dp)
                    ) {
                        // Shows Keyboard while the emoji area is open, meaning a tap goes back to
                        // typing.
                        Icon(
                            imageVector = if (expandState.value) Icons.Default.Keyboard else Icons.Default.EmojiEmotions,
                            contentDescription = null
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // The field grows from 38dp up to 5 lines or 120dp. Edits go through an
                    // InputChangeHandler that is rebuilt only when chatType, chatRepository or
                    // groupId changes, and it gets the text, mention-picker and emoji holders.
                    ChatTextField(
                        value = inputText.value,
                        modifier = Modifier.weight(1f),
                        backgroundColor = AppColors.inputBackground(),
                        onValueChange = remember(chatType, chatRepository, groupId) {
                            InputChangeHandler(chatType, chatRepository, groupId, inputText, showSender, emojiVisible)
                        },
                        placeholder = "输入消息...",
                        minHeight = 38.dp,
                        cornerRadius = 20.dp,
                        singleLine = false,
                        fontSize = 14f,
                        showBorder = false,
                        maxLines = 5,
                        maxHeight = 120.dp,
                        trailingIcon = null
                    )
                    // Trailing slot: a send button when there is something to send, otherwise the
                    // same panel toggle used in voice mode.
                    Spacer(Modifier.width(8.dp))
                    // Send button only while there is text to send
                    if (inputText.value.isNotBlank()) {
                        IconButton(
                            onClick = remember(chatType, chatRepository, groupId, enableVoice) {
                                // The send action is rebuilt only when chatType, chatRepository,
                                // groupId or enableVoice changes. It gets the holders for the
                                // text, media picker, quoted message and attachment so it can work
                                // with the current composer state.
                                SendMessageAction(
                                    chatType,
                                    chatRepository,
                                    groupId,
                                    enableVoice,
                                    inputText,
                                    mediaPickerVisible,
                                    quotedMessage,
                                    attachmentVisible
                                )
                            },
                            modifier = Modifier
                                .size(38.dp)
                                .background(app.push3.U_2.m(listOf(AppColors.Primary, AppColors.Accent)), CircleShape)
                        ) {
                            // A white send icon drawn on the circular background given to the
                            // button above.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.Send,
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                    } else {
                        // Same panel toggle as in voice mode: it hides the keyboard, flips
                        // panelState and closes the emoji area.
                        IconButton(
                            onClick = remember(listState) {
                                {
                                    listState?.hide()
                                    panelState.value = !panelState.value
                                    expandState.value = false
                                }
                            },
                            modifier = Modifier.size(38.dp)
                        ) {
                            Icon(
                                imageVector = if (panelState.value) Icons.Default.Close else Icons.Default.Add,
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }
    }
}
