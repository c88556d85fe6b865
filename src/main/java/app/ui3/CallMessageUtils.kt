package app.ui3

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat2.ChatViewModel
import app.chat2.recallMessage
import app.chat2.selectedMessageIds
import com.belleno.app.data.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The chat screen's file: the chat screen itself, the message bubble, the small labels and rows
 * that the chat's pieces draw, and the accessors of the screen's remembered states. Callers outside
 * Compose's own compiled code hand the composer in; those members run their content in it.
 */
object CallMessageUtils {
    /** Corner radius of a message bubble (dp). */
    @JvmField val BubbleRadius = 12f

    /** Base text size of the chat (sp). */
    @JvmField val baseSize = 16f

    /** Space between two rows of the message list (dp). */
    @JvmField val itemSpacing = 8f

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) =
        (content as Any as Function2<Composer, Int, Unit>).invoke(composer, 1)

    @Suppress("UNCHECKED_CAST")
    private fun MutableState<*>.set(value: Any?) {
        (this as MutableState<Any?>).value = value
    }

    // Accessors of the screens' remembered Boolean and Int states.
    @JvmStatic fun readBooleanState(state: MutableState<*>) = state.value as Boolean
    @JvmStatic fun readBooleanState9(state: MutableState<*>) = state.value as Boolean
    @JvmStatic fun readBooleanState10(state: MutableState<*>) = state.value as Boolean
    @JvmStatic fun readVisibleState(state: MutableState<*>) = state.value as Boolean
    @JvmStatic fun readFlag(state: MutableState<*>) = state.value as Boolean
    @JvmStatic fun writeBooleanState(state: MutableState<*>, value: Boolean) = state.set(value)
    @JvmStatic fun writeBooleanState2(state: MutableState<*>, value: Boolean) = state.set(value)
    @JvmStatic fun writeBooleanState3(state: MutableState<*>, value: Boolean) = state.set(value)
    @JvmStatic fun writeBooleanState22(state: MutableState<*>, value: Boolean) = state.set(value)
    @JvmStatic fun writeFlag(state: MutableState<*>, value: Boolean) = state.set(value)
    @JvmStatic fun writeSecondFlag(state: MutableState<*>, value: Boolean) = state.set(value)
    @JvmStatic fun writeIntState(state: MutableIntState, value: Int) {
        state.intValue = value
    }

    /** The first character of a name (transfer cards show "A → B"); "?" for a blank one. */
    @JvmStatic
    fun shortName(name: String): String = name.trim().take(1).ifEmpty { "?" }

    /** A grey centred notice in the message list (group events, system messages). */
    @JvmStatic
    fun ShowNoticeText(text: String, composer: Composer, changed: Int) = compose(composer) { Notice(text) }

    /** A notice without a bubble (red packet notices). */
    @JvmStatic
    fun EmptyPlaceholder(text: String, composer: Composer, changed: Int) =
        compose(composer) { Notice(text, Color(0xFFE5533D)) }

    /** A system notice that can be tapped (MessageItem's system_notice, e.g. a friendship ended). */
    @Composable
    fun RetryPrompt(text: String, onClick: () -> Unit) {
        Box(Modifier.clickable(onClick = onClick)) { Notice(text, Color(0xFF158471)) }
    }

    @Composable
    private fun Notice(text: String, color: Color = Color(0xFF9CA3AF)) {
        Box(Modifier.fillMaxWidth().padding(vertical = 6.dp), contentAlignment = Alignment.Center) {
            Text(text, color = color, fontSize = 12.sp)
        }
    }

    /** A message text in the given colour and size; bit 2 of defaults leaves the modifier out. */
    @JvmStatic
    fun richText(text: String, color: Long, modifier: Modifier?, textSize: Float, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            Text(text, (if (defaults and 4 != 0) null else modifier) ?: Modifier, Color(color.toULong()), fontSize = textSize.sp)
        }

    /** The date line above a plain-text bubble, on the sender's side. */
    @JvmStatic
    fun headerLabel(label: String, isMine: Boolean, composer: Composer) = compose(composer) {
        Text(label, Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 4.dp),
            Color(0xFF9CA3AF), fontSize = 11.sp, textAlign = if (isMine) androidx.compose.ui.text.style.TextAlign.End else null)
    }

    /** One line of text; bit 2 of defaults leaves the modifier out. */
    @JvmStatic
    fun messageLabel(text: String, color: Long, modifier: Modifier?, fontSize: Float, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            Text(text, (if (defaults and 4 != 0) null else modifier) ?: Modifier, Color(color.toULong()), fontSize = fontSize.sp,
                maxLines = 1, overflow = TextOverflow.Ellipsis)
        }

    /** An item of a message's action menu: icon over label; bits 2 and 3 of defaults leave the colours out. */
    @JvmStatic
    fun iconLabel(icon: ImageVector, label: String, tint: Long, textColor: Long, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            val iconColor = if (defaults and 4 != 0) Color(0xFF374151) else Color(tint.toULong())
            val labelColor = if (defaults and 8 != 0) Color(0xFF374151) else Color(textColor.toULong())
            Column(Modifier.clickable(onClick = onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(icon, label, Modifier.size(22.dp), iconColor)
                Text(label, color = labelColor, fontSize = 11.sp)
            }
        }

    /** A titled entry with an icon (pin pad keys, menu entries). */
    @JvmStatic
    fun TitledContent(icon: ImageVector, label: String, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) =
        compose(composer) {
            Row(modifier.clickable(onClick = onClick).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, Modifier.size(22.dp))
                Spacer(Modifier.width(10.dp))
                Text(label, fontSize = 15.sp)
            }
        }

    /** A call-type entry (voice call, video call): icon and title on the given colours. */
    @JvmStatic
    fun ListWithHeader(changed: Int, onClick: () -> Unit, composer: Composer, title: String, colors: List<Color>, icon: ImageVector) =
        compose(composer) {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(icon, title, Modifier.size(24.dp), colors.firstOrNull() ?: Color.Unspecified)
                Spacer(Modifier.width(12.dp))
                Text(title, color = colors.lastOrNull() ?: Color.Unspecified, fontSize = 16.sp)
            }
        }

    /** A message with one button that closes it. */
    @JvmStatic
    fun CallMessage(message: String, onDismiss: () -> Unit, composer: Composer, changed: Int) = compose(composer) {
        AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onDismiss) { Text("确定") } }, text = { Text(message) })
    }

    /** A page position (value of limit) with steps back and forth and a close button. */
    @JvmStatic
    fun MemberSearchList(value: Int, limit: Int, changed: Int, onDismiss: () -> Unit, composer: Composer, onChange: (Int) -> Unit) =
        compose(composer) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton({ onChange(value - 1) }, enabled = value > 0) { Text("上一个") }
                Text("${value + 1}/$limit", Modifier.weight(1f), textAlign = androidx.compose.ui.text.style.TextAlign.Center)
                TextButton({ onChange(value + 1) }, enabled = value + 1 < limit) { Text("下一个") }
                TextButton(onDismiss) { Text("关闭") }
            }
        }

    /** A member's status line: name and status, the row opens the member. */
    @Composable
    @JvmStatic
    fun ShowMemberStatus(index: Int, onClick: () -> Unit, name: String, status: String) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text(name, Modifier.weight(1f), fontSize = 15.sp)
            Text(status, color = Color(0xFF9CA3AF), fontSize = 13.sp)
        }
    }

    /** An upload's progress (0 to 1) as a bar. */
    @JvmStatic
    fun uploadProgress(progress: Float, composer: Composer, changed: Int) = compose(composer) {
        LinearProgressIndicator({ progress }, Modifier.fillMaxWidth().padding(4.dp))
    }

    /** An upload's progress over a media bubble. */
    @JvmStatic
    fun uploadProgressOverlay(progress: Float, composer: Composer) = compose(composer) {
        Box(Modifier.fillMaxWidth().background(Color(0x66000000)).padding(8.dp), contentAlignment = Alignment.Center) {
            Text("${(progress * 100).toInt()}%", color = Color.White, fontSize = 13.sp)
        }
    }

    /** A voice message: its length in seconds, playing or not; an unplayed incoming one has a red dot. */
    @JvmStatic
    fun voiceMessage(isMine: Boolean, seconds: Int, isPlaying: Boolean, isUnread: Boolean, onPlay: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        compose(composer) {
            Row(modifier.clickable(onClick = onPlay), verticalAlignment = Alignment.CenterVertically) {
                Text((if (isPlaying) "■ " else "▶ ") + seconds + "\"", color = if (isMine) Color.White else Color(0xFF111827))
                if (isUnread) {
                    Spacer(Modifier.width(6.dp))
                    Box(Modifier.size(6.dp).background(Color.Red, CircleShape).semantics { contentDescription = "未读" })
                }
            }
        }

    @JvmStatic
    fun voiceMessageDefault(isMine: Boolean, seconds: Int, isPlaying: Boolean, isUnread: Boolean, onPlay: () -> Unit, modifier: Modifier, composer: Composer) =
        voiceMessage(isMine, seconds, isPlaying, isUnread, onPlay, modifier, composer, 0)

    /**
     * One message row: avatar side and name, the bubble (quoted text, body), read mark. A tap on the
     * avatar calls onAvatarClick with the sender, a long press onLongPress with the message, a tap
     * on a voice message onVoice, on a failed one onRetry.
     */
    @Composable
    @JvmStatic
    fun MessageBubble(
        message: Message,
        quoted: String?,
        isMine: Boolean,
        avatar: String,
        nickname: String,
        showNickname: Boolean,
        showReadStatus: Boolean,
        showAvatar: Boolean,
        playingId: Int?,
        playedIds: Set<Int>,
        onVoice: ((Message, String) -> Unit)?,
        onAvatarClick: ((Int) -> Unit)?,
        onQuote: ((Message?, Any?, Any?) -> Unit)?,
        onPress: ((Boolean) -> Unit)?,
        onRetry: (() -> Unit)?,
        onAction: ((Int) -> Unit)?,
        onDismiss: ((Any?) -> Unit)?,
        onHover: ((Any?) -> Unit)?,
        onLongPress: ((Message) -> Unit)?,
        onSend: ((String) -> Unit)?,
        onMore: (() -> Unit)?,
    ) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = (itemSpacing / 2).dp),
            horizontalArrangement = if (isMine) Arrangement.End else Arrangement.Start
        ) {
            if (showAvatar && !isMine) Avatar(nickname) { onAvatarClick?.invoke(message.senderId) }
            Column(Modifier.padding(horizontal = 8.dp), horizontalAlignment = if (isMine) Alignment.End else Alignment.Start) {
                if (showNickname && !isMine && nickname.isNotBlank()) Text(nickname, color = Color(0xFF6B7280), fontSize = 12.sp)
                Surface(
                    color = if (message.isRevoked) Color.Transparent else if (isMine) Color(0xFFD1FAE5) else Color(0xFFF3F4F6),
                    shape = RoundedCornerShape(BubbleRadius.dp),
                    modifier = Modifier.testTag("message_" + message.id).combinedClickable(
                        onClick = { if (message.localFailed) onRetry?.invoke() }, // the body's own rows and cards take their taps
                        onLongClick = { onLongPress?.invoke(message) }
                    )
                ) {
                    Column {
                        if (quoted != null) Text(quoted, Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp), color = Color(0xFF9CA3AF), fontSize = 12.sp, maxLines = 1)
                        if (message.isRevoked) Text(if (isMine) "你撤回了一条消息" else "对方撤回了一条消息", Modifier.padding(horizontal = 12.dp, vertical = 8.dp), color = Color(0xFF9CA3AF), fontSize = 12.sp)
                        // the body is MessageBubble (by message type: voice row, sticker, pictures,
                        // video, file, location, card, transfer and red packet cards, password notice, text); a tap on a voice
                        // row plays it, on a transfer or red packet card runs onMore, on a card opens the friend's page
                        else Box { (app.ui3.MessageBubble(
                            message, isMine, playingId, playedIds, { _: Any?, _: Any? -> onVoice?.invoke(message, "play") },
                            { _: Any? -> }, message.messageType == "video", { id, _, _ -> onAvatarClick?.invoke(id) },
                            { onMore?.invoke() }, { onMore?.invoke() }, baseSize, {}, null
                        ) as Any as Function2<Composer, Int, Unit>).invoke(currentComposer, 0) }
                    }
                }
                if (message.localFailed) Text("发送失败", color = Color.Red, fontSize = 11.sp)
                else if (showReadStatus && isMine && message.id > 0) Text(if (message.isRead) "已读" else "未读", color = Color(0xFF9CA3AF), fontSize = 11.sp)
            }
            if (showAvatar && isMine) Avatar(nickname) { onAvatarClick?.invoke(message.senderId) }
        }
    }

    @Composable
    private fun Avatar(name: String, onClick: () -> Unit) {
        Box(
            Modifier.size(36.dp).background(Color(0xFF9CA3AF), CircleShape).clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) { Text(shortName(name), color = Color.White) }
    }

    /**
     * The chat body's background for a stored choice: the presets of the chat settings' 聊天背景 sheet
     * (app/ui3/ReportScreenKt.kt, its keys and gradient colours), or a "custom:" picture, drawn cropped.
     */
    private fun Modifier.chatBackground(choice: String): Modifier {
        val colors = when (choice) {
            "淡蓝" -> listOf(Color(0xFFEFF6FF), Color(0xFFDBEAFE))
            "淡绿" -> listOf(Color(0xFFF0FDF4), Color(0xFFDCFCE7))
            "淡粉" -> listOf(Color(0xFFFFF1F2), Color(0xFFFFE4E6))
            "暗灰" -> listOf(Color(0xFF4B5563), Color(0xFF1F2937))
            "暖黄" -> listOf(Color(0xFFFFFBEB), Color(0xFFFEF3C7))
            else -> null
        }
        if (colors != null) return background(Brush.verticalGradient(colors))
        val picture = app.ui.ChatBackgroundUtils.resolveCustomPath(choice)?.let { android.graphics.BitmapFactory.decodeFile(it) }
            ?: return background(Color.White)
        return background(Color.White).paint(androidx.compose.ui.graphics.painter.BitmapPainter(picture.asImageBitmap()),
            contentScale = androidx.compose.ui.layout.ContentScale.Crop)
    }

    /**
     * The chat with one friend or group: opens the chat in the view model (cached messages, then
     * the server's, which marks them read), lists them, sends text, pictures and files, recalls
     * one's own messages from the long-press menu and searches the open chat. onBack leaves,
     * onSettings(chatType) opens the chat's settings, onOpenUser(id) a user's page.
     */
    @JvmStatic
    fun ChatScreen(
        contactId: Int,
        contactName: String,
        contactAvatar: String,
        chatType: String,
        isOnline: Boolean,
        callSupport: Boolean,
        prefill: String,
        secret: Boolean,
        sessionId: Int,
        viewModel: ChatViewModel,
        onBack: () -> Unit,
        onSettings: (Any?) -> Any?,
        onChatAction: () -> Unit,
        onVoiceCall: () -> Unit,
        onVideoCall: () -> Unit,
        onOpenUser: (Any?) -> Any?,
        onThirdAction: () -> Unit,
        onTrailingAction: () -> Unit,
        onAnnotated: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) = compose(composer) {
        ChatScreenBody(contactId, contactName, contactAvatar, chatType, isOnline, prefill, secret, viewModel, onBack, onSettings, onOpenUser, onThirdAction, onAnnotated, onVoiceCall, onVideoCall)
    }

    /**
     * Plays a voice message through the view model's player; a tap on the one that plays stops it.
     * The player's end or error stops it too (PlaybackCompletionListener, PlaybackErrorListener).
     */
    @JvmStatic
    fun playVoice(viewModel: ChatViewModel, message: Message) {
        val playing = viewModel.playingMessage
        viewModel.stopVoicePlayback()
        val url = message.mediaUrl
        if (playing == message.id || url.isNullOrBlank()) return
        var player: android.media.MediaPlayer? = null
        try {
            player = android.media.MediaPlayer()
            player.setDataSource(app.api.SessionManager.resolveUrl(url))
            player.setOnPreparedListener { it.start() }
            player.setOnCompletionListener(app.chat2.PlaybackCompletionListener(viewModel))
            player.setOnErrorListener(app.chat2.PlaybackErrorListener(viewModel))
            player.prepareAsync()
            viewModel.mediaPlayer = player
            viewModel.playingMessage = message.id
        } catch (e: Exception) {
            if (viewModel.mediaPlayer !== player) player?.release()
            viewModel.stopVoicePlayback()
        }
    }

    @Composable
    private fun ChatScreenBody(
        contactId: Int,
        contactName: String,
        contactAvatar: String,
        chatType: String,
        isOnline: Boolean,
        prefill: String,
        secret: Boolean,
        viewModel: ChatViewModel,
        onBack: () -> Unit,
        onSettings: (Any?) -> Any?,
        onOpenUser: (Any?) -> Any?,
        onTransfer: () -> Unit,
        onRoute: (Any?) -> Any?,
        onVoiceCall: () -> Unit,
        onVideoCall: () -> Unit,
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val input = remember(contactId, chatType) { mutableStateOf(prefill) }
        val menuState = remember { mutableStateOf<Message?>(null) } // closed by ActionLambda's favourite toggle
        var menuFor by menuState
        var searching by remember { mutableStateOf(false) }
        var callTypes by remember { mutableStateOf(false) }
        var keyword by remember { mutableStateOf("") }
        var error by remember { mutableStateOf<String?>(null) }
        var packetForm by remember { mutableStateOf(false) }
        var packetOpen by remember { mutableStateOf<Pair<Int, String>?>(null) }
        val notices = remember { app.shop.ui.AddressSelector() } // the snackbar host state (FavoriteSaveRoutine's)
        // the chat opens through LoadPreferencesCoroutine: the realtime connection, the last
        // send's error and failed key cleared, then openChat
        LaunchedEffect(contactId, chatType, block = LoadPreferencesCoroutine(contactId, null, chatType, viewModel) as suspend CoroutineScope.() -> Unit)
        DisposableEffect(contactId, chatType) {
            onDispose {
                if (viewModel.currentChatId == contactId && viewModel.currentChatType == chatType) {
                    viewModel.visibleChatId = null
                    viewModel.visibleChatType = null
                }
            }
        }
        // the attach panel's pickers hand their picks to the callbacks: MediaPickHandler
        // (pictures and videos, from the gallery picker below; it closes the panel) and UriSelectedCallback (a file)
        // The input bar's states (ChatInputBar): text or hold-to-talk, the attach panel, the quoted message, the recording.
        val inputBar = remember(contactId, chatType) { InputBarStates(context) }
        @Suppress("UNCHECKED_CAST")
        val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(),
            UriSelectedCallback(viewModel, context, chatType, contactId, secret) as (Uri?) -> Unit)
        // ui2: the location picker (LocationPicker, its pick sent by MediaSendCallback's location kind) and the sticker panel
        val picking = remember { mutableStateOf(false) }
        val stickers = remember { mutableStateOf(false) }
        if (picking.value) return app.ui2.LocationPicker({ picking.value = false }, MediaSendCallback(viewModel, chatType, contactId, secret, picking, picking))
        // "图片" shows the gallery picker (PhotoPickerContent); its send, with the 原图 choice, is MediaPickHandler's
        val gallery = remember { mutableStateOf(false) }
        if (gallery.value) return app.ui2.PhotoPickerContent({ gallery.value = false }, { uris: List<Uri>, original: Boolean ->
            gallery.value = false
            MediaPickHandler(viewModel, context, chatType, contactId, secret, inputBar.panel)(uris, original)
        }, Int.MAX_VALUE)
        // end ui2
        // the played voices (no unread dot), the current user's from PlayedVoiceCache, as MessageItem keeps them
        val playedVoices = remember { mutableStateOf(app.cache.PlayedVoiceCache.getPlayedIds()) }
        val cardPicker = remember { mutableStateOf(false) }
        val askMicrophone = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            inputBar.canRecord.value = granted
            inputBar.askedToRecord.value = false
        }
        LaunchedEffect(inputBar.askedToRecord.value) {
            if (inputBar.askedToRecord.value) askMicrophone.launch(android.Manifest.permission.RECORD_AUDIO)
        }
        val shown = ArrayList(viewModel.messages.filter { keyword.isBlank() || (!it.isRevoked && it.content.contains(keyword, true)) })
        val listState = rememberLazyListState()
        // ScrollToLastContinuation: the last message in view.
        LaunchedEffect(shown.size) { if (shown.isNotEmpty()) ScrollToLastContinuation(listState, shown)(this) }
        // near the top of the list collectPagingResults (FlowCollector.kt) loads older
        // messages; this chat knows no blocked state, so its flag stays false
        val noHistoryBlock = remember { mutableStateOf(false) }
        LaunchedEffect(contactId, chatType) { collectPagingResults(listState, viewModel, chatType, contactId, noHistoryBlock) }
        val myId = app.api.SessionManager.getCurrentUser()?.id ?: -1
        // the states that MessageItem rows share; the chat has no multi-select,
        // so those stay as they start
        val friendAction = remember { mutableStateOf(false) }
        // a send's error in this chat goes through FriendMessageHandler (a snackbar, or a
        // system notice for a blocked or ended friendship); a tap on the notice (friendAction) opens the contact's profile
        val snackbar = remember { androidx.compose.material3.SnackbarHostState() }
        LaunchedEffect(viewModel.notice) {
            FriendMessageHandler(viewModel, viewModel.notice, chatType + "_" + contactId, chatType, snackbar, contactId, input)(this)
        }
        LaunchedEffect(friendAction.value) {
            if (friendAction.value) { friendAction.value = false; onOpenUser(contactId) }
        }
        val selectedIds = remember { mutableStateListOf<Int>() }
        val positions = remember { mutableMapOf<Int, androidx.compose.ui.layout.LayoutCoordinates>() }
        val selecting = remember { mutableStateOf(false) }
        val pressedAt = remember { mutableStateOf<androidx.compose.ui.layout.LayoutCoordinates?>(null) }
        // a group's member avatars and nicknames (kept in the sender cache) by GroupMembersLoader
        val avatars = remember { mutableStateOf(emptyMap<Int, String>()) }
        val nicknames = remember { mutableStateOf(emptyMap<Int, String>()) }
        LaunchedEffect(contactId, chatType) { GroupMembersLoader(chatType, contactId, avatars, nicknames).load() }
        val rowAction = remember { mutableIntStateOf(0) }
        val rowActionOn = remember { mutableStateOf<Message?>(null) }
        val moreAction = remember { mutableStateOf<Message?>(null) }
        LaunchedEffect(moreAction.value) {
            val message = moreAction.value ?: return@LaunchedEffect
            moreAction.value = null
            val isMine = if (chatType == "group") message.senderId == myId else message.senderId != contactId
            // a transfer opens its detail (accept or send back)
            transferOf(message)?.let { onRoute("transferDetail/" + it.first); return@LaunchedEffect }
            // A red packet: one's own in a private chat shows its detail, any other is opened (grabbed).
            val packet = redPacketOf(message)
            if (packet != null && isMine && chatType == "private") onRoute("redPacketDetail/" + packet.first)
            else packetOpen = packet
        }
        // a tapped voice (MessageItem adds it to the played set) is kept for the user
        LaunchedEffect(playedVoices.value) { playedVoices.value.forEach(app.cache.PlayedVoiceCache::markPlayed) }
        // The chat's background that its settings picked (ChatBackgroundUtils), read again on each resume by
        // StringResumeObserver: a preset's colours or the picked picture; 默认 stays white.
        val chatBackground = remember(contactId) { mutableStateOf<Any?>(app.ui.ChatBackgroundUtils.getChatBackground(context, contactId)) }
        val lifecycle = androidx.lifecycle.compose.LocalLifecycleOwner.current.lifecycle
        DisposableEffect(lifecycle, contactId) {
            val observer = StringResumeObserver(contactId, chatBackground, context)
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
        Column(Modifier.fillMaxSize().chatBackground(chatBackground.value as String)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                // The chat bar (ChatItemContent2): back, the title and 在线/离线/群聊; the title opens the
                // user or, as 更多 does, the chat's settings (a group's info).
                Box(Modifier.weight(1f)) {
                    ChatItemContent2(androidx.compose.ui.platform.LocalSoftwareKeyboardController.current, onBack, false, chatType,
                        { onSettings(chatType) }, { onOpenUser(it) }, contactId, isOnline, contactName, { onSettings(chatType) })
                }
                TextButton({ searching = !searching; keyword = "" }) { Text(if (searching) "取消" else "搜索") }
                // a private chat's calls, the two entries of CallTypeSelector
                if (chatType == "private") TextButton({ callTypes = !callTypes }) { Text("通话") }
                TextButton({ onSettings(chatType) }) { Text("设置") }
            }
            if (callTypes) {
                val colors = listOf(Color.Black, Color.Black)
                ListWithHeader(48, { callTypes = false; onVoiceCall() }, currentComposer, "语音通话", colors, Icons.Filled.Call)
                ListWithHeader(48, { callTypes = false; onVideoCall() }, currentComposer, "视频通话", colors, app.dispatch2.CameraIcon.icon)
            }
            if (searching) {
                OutlinedTextField(keyword, { keyword = it }, Modifier.fillMaxWidth().padding(horizontal = 8.dp).testTag("chat_search"),
                    placeholder = { Text("搜索聊天记录") }, singleLine = true)
            }
            error?.let { Notice(it, Color(0xFFE5533D)) } // a send's error (notice) shows in FriendMessageHandler's snackbar
            // each row is MessageItem (time header, notices, burned and secret
            // messages, the bubble); its long press opens the menu below, a failed message's tap sends it again,
            // a transfer or red packet card's tap (moreAction) opens it
            LazyColumn(Modifier.weight(1f).fillMaxWidth(), listState) {
                items(shown.size, { shown[it].id }) { i ->
                    val message = shown[i]
                    val isMine = if (chatType == "group") message.senderId == myId else message.senderId != contactId
                    Box {
                        MessageItem(
                            shown, shown, app.api.SessionManager.getCurrentUser(), contactId, chatType, friendAction,
                            selectedIds, positions, selecting, menuState, pressedAt, secret,
                            contactAvatar, contactName, { onOpenUser(it) }, viewModel, chatType == "private", true,
                            { MessageHandler(viewModel, chatType + "_" + contactId, chatType, contactId, secret)(it ?: message) }, // a failed message's retry
                            {}, {}, keyword, avatars, nicknames, playedVoices, rowAction, rowActionOn,
                            menuState, moreAction
                        )(this@items, i)
                        DropdownMenu(menuFor?.id == message.id && !message.isRevoked, { menuFor = null }) {
                            DropdownMenuItem({ Text("复制") }, {
                                menuFor = null
                                (context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
                                    .setPrimaryClip(android.content.ClipData.newPlainText("message", message.content))
                            })
                            if (message.messageType == "image" && !message.mediaUrl.isNullOrBlank()) {
                                DropdownMenuItem({ Text("保存到相册") }, {
                                    menuFor = null
                                    scope.launch(kotlinx.coroutines.Dispatchers.IO) { ImageSaver(context.applicationContext, app.api.SessionManager.resolveUrl(message.mediaUrl)).save() }
                                })
                            }
                            if (message.id > 0) {
                                // ActionLambda saves a message or, once saved (selectedMessageIds), removes it
                                val saved = message.id in viewModel.selectedMessageIds.value
                                DropdownMenuItem({ Text(if (saved) "取消收藏" else "收藏") }, ActionLambda(saved, viewModel, message, scope, notices, menuState))
                            }
                            DropdownMenuItem({ Text("引用") }, {
                                menuFor = null
                                inputBar.quoted.value = message
                            })
                            if (isMine && message.id > 0) {
                                DropdownMenuItem({ Text("撤回") }, {
                                    menuFor = null
                                    scope.launch { recallMessage(message.id, viewModel) { error = it } }
                                })
                            }
                        }
                    }
                }
            }
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                TextButton({ stickers.value = !stickers.value }) { app.ui2.EmojiScreenContent.emojiEmotionsIcon(currentComposer, 0); Text("表情") } // ui2; its icon
                TextButton({ picking.value = true }) { Text("位置") } // ui2
                TextButton({ packetForm = true }) { Text("红包") }
                if (chatType == "private") TextButton(onTransfer) { Text("转账") }
                TextButton({ viewModel.loadFriends(); cardPicker.value = true }) { Text("名片") }
            }
            Box(Modifier.testTag("chat_input")) { ChatInputBar(
                chatType, contactId, app.api.SessionManager.getCurrentUser(), inputBar.mentioning, input, inputBar.quoted,
                inputBar.recorder, androidx.compose.ui.platform.LocalHapticFeedback.current, context, viewModel, secret,
                androidx.compose.ui.platform.LocalSoftwareKeyboardController.current, inputBar.voiceMode, inputBar.panel, stickers,
                inputBar.recording, inputBar.action, inputBar.canRecord, inputBar.askedToRecord, inputBar.transcription,
                inputBar.typing, inputBar.muted, inputBar.lastSent
            )() }
            if (inputBar.panel.value) Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                TextButton({ gallery.value = true }) { Text("图片") }
                TextButton({ pickFile.launch("*/*") }) { Text("文件") }
            }
            if (stickers.value) app.ui2.StickerPanel(StickerPickHandler(viewModel, context, chatType, contactId, secret, stickers)) { onRoute("stickerStudio") } // ui2; 管理 opens the sticker studio
            app.shop.ui.AddressSelectorHost(notices)
            androidx.compose.material3.SnackbarHost(snackbar)
        }
        inputBar.transcription.value?.let { VoiceTextDialog(it, inputBar, viewModel, chatType, contactId, secret) }
        // the card's friend is picked in app.account.ui.FriendCardPicker (search, the
        // friends as GET /api/friends gives them), over the chat in a window of its own
        if (cardPicker.value) androidx.compose.ui.window.Dialog({ cardPicker.value = false }, androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false)) {
            app.account.ui.FriendCardPicker({ cardPicker.value = false }) { friend, _, name ->
                ShareCardAction(viewModel, chatType, contactId, secret, cardPicker, cardPicker)(friend.id, name, friend.avatar ?: "")
            }
        }
        if (packetForm) RedPacketSendDialog(chatType, contactId, { packetForm = false }, { onRoute(it) }) {
            packetForm = false
            viewModel.refreshCurrentChat()
        }
        packetOpen?.let { (id, greeting) ->
            RedPacketGrabDialog(id, greeting, { packetOpen = null }) {
                packetOpen = null
                onRoute("redPacketDetail/$id")
            }
        }
    }
}
