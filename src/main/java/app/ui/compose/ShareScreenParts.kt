package app.ui.compose

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.ui.ShareDialog
import app.asr.CallAlertManager
import app.chat2.ChatViewModel
import app.chat2.ConversationItem
import app.ui3.SaveQrToGalleryTask
import app.ui3.fetchUnreadMoments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * What app/ui/CircleScreens.kt calls and no file holds, written from its calls: the discover tab's
 * circle route and its unread watch, and the share page (route shareYouzi) with its download link
 * (the link that app.ui3's share card shows), QR code, save, copy and share actions.
 */

/** The download page that the share page's QR code and link carry. */
const val SHARE_LINK = "https://appsite.example"

val PublicIcon: ImageVector get() = Icons.Filled.Public

/** The route of a circle card: the friends' moments or the World feed (ShareActionHandler's names). */
fun circleRoute(type: CircleType): String = if (type == CircleType.FRIENDS) "moments" else "world"

/** While the owner is resumed, the friends circle's unread count and latest avatars, refreshed on each resume. */
suspend fun observeCircleUpdates(owner: LifecycleOwner, scope: CoroutineScope, unreadCount: MutableIntState, friendAvatars: MutableState<List<String>>) {
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        scope.launch { fetchUnreadMoments(unreadCount as S0.b0_2, friendAvatars) }
    }
}

/** The share page's QR code of the download link (null when it can't be drawn). */
suspend fun generateShareQrCode(context: Context): ImageBitmap? = withContext(Dispatchers.Default) {
    try {
        CallAlertManager.generateQrWithLogo(context, SHARE_LINK).asImageBitmap()
    } catch (e: Exception) {
        null
    }
}

/** A shown message goes away after two seconds: ClearAfterDelayCoroutine (app.ui3), under the name CircleScreens calls. */
suspend fun dismissMessageLater(message: MutableState<String?>) = app.ui3.ClearAfterDelayCoroutine(message)

/**
 * LaunchActionRunner variant 1 (its four arguments, in order): once the QR code is drawn,
 * SaveQrToGalleryTask saves it to the gallery on the IO dispatcher and says how it went; before that, nothing.
 */
fun saveShareCard(qr: State<ImageBitmap?>, message: MutableState<String?>, scope: CoroutineScope, context: Context) {
    val bitmap = qr.value ?: return
    @Suppress("UNCHECKED_CAST")
    scope.launch(Dispatchers.IO) { SaveQrToGalleryTask(context, bitmap, message as MutableState<String>).run() }
}

/** Copies the download link; the page shows the copied message. */
fun copyShareLink(clipboard: ClipboardManager, copiedMessage: String, message: MutableState<String?>) {
    clipboard.setText(AnnotatedString(SHARE_LINK))
    message.value = copiedMessage
}

/** The system's share sheet with the download link. */
fun shareToOtherApps(context: Context) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, SHARE_LINK)
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * The share page's 发送给朋友: ShareDialog (app/account/ui/ShareDialogKt.kt) over the
 * chat list of the app's ChatViewModel, refreshed when it opens; the picked chat gets the download link
 * and then the note, when one is written, as text messages (ChatViewModel.sendTextMessage).
 */
@Composable
fun ShareToChatDialog(onDismiss: () -> Unit) {
    val chats = viewModel<ChatViewModel>(LocalContext.current as ViewModelStoreOwner)
    LaunchedEffect(Unit) { chats.refreshConversations() }
    val send: suspend (ConversationItem, String) -> Unit = { chat, note ->
        chats.sendTextMessage(chat.chatType, chat.id, SHARE_LINK)
        if (note.isNotBlank()) chats.sendTextMessage(chat.chatType, chat.id, note)
    }
    ShareDialog(chats.chatSessions, SHARE_LINK, null, onDismiss, send as Function3<*, *, *, *>, currentComposer, 0)
}

/** The labels of the share page's buttons. */
object ShareScreenContents {
    val saveButton: @Composable RowScope.() -> Unit = { Text("保存二维码") }
    val copyButton: @Composable RowScope.() -> Unit = { Text("复制链接") }
    val sendButton: @Composable RowScope.() -> Unit = { Text("发送给朋友") }
    val moreButton: @Composable () -> Unit = { Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("分享到其他应用") } }
}
