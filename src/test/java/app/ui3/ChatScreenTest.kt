package app.ui3

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import app.cache.RedPacketStore
import app.click
import app.nodes
import app.roots
import app.windows
import app.node
import app.run
import app.show
import app.tagged
import app.texts
import app.type
import app.waitFor
import app.api.ContactLookup
import app.api.SessionManager
import app.api.TestAccounts
import app.chat2.ChatViewModel
import app.chat2.selectedMessageIds
import com.belleno.app.data.model.Message
import com.belleno.app.BellenoApp
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.cache.WalletHolder
import com.belleno.app.data.model.WalletAccount
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowMediaRecorder
import android.media.MediaRecorder
import java.io.File
import server.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * The chat screen (CallMessageUtils.ChatScreen, the body of the `chat/..` route) with a friend on
 * the backend replacement: the app is signed in as B, the friend is A.
 */
/** A phone's media store with two pictures (and no video): their rows and their bytes, small PNGs. */
class TwoPictureMediaStore : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection).apply {
            if ("/images/" in uri.path!!) for (id in 7L..8L) addRow(projection!!.map { if (it == "_id") id else 2048L + id })
        }
    override fun getType(uri: Uri) = "image/png"
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(context!!.cacheDir, "gallery-${uri.lastPathSegment}.png")
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class, qualifiers = "w360dp-h780dp-xhdpi", shadows = [SpeakingRecorder::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChatScreenTest {
    companion object {
        // Started before the app: the API client's Retrofit keeps the server of its first use for the
        // /api paths that the bridge sends on unchanged (the wallet's). Its realtime server pushes to the app that MainActivity starts.
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule(realtime = true)
        private val server: BackendServer get() = backend.server
        private var phones = 13800000700L
    }

    private class Account(val token: String, val id: Int)

    @After
    fun stop() = app.api.ConnectionManager.stopConnection()

    /** Two new friends; the app is left signed in as the second. */
    private fun friends(): Pair<Account, Account> = strangers().also { befriend(it.first, it.second) }

    /** Two new users who are not friends; the app is left signed in as the second. */
    private fun strangers(): Pair<Account, Account> = runBlocking {
        val api = SessionManager.getAuthApi()
        val a = TestAccounts.register(server, (phones++).toString(), "pass-a").let { Account(it, api.getProfile().data!!.id) }
        val b = TestAccounts.register(server, (phones++).toString(), "pass-b").let { Account(it, api.getProfile().data!!.id) }
        SessionManager.saveUser(api.getProfile().data!!)
        Pair(a, b)
    }

    private fun befriend(a: Account, b: Account) = runBlocking {
        val api = SessionManager.getAuthApi()
        SessionManager.saveToken(a.token)
        assertTrue(api.sendFriendRequest(mapOf("friendId" to b.id, "message" to "hi")).success)
        SessionManager.saveToken(b.token)
        val request = api.getFriendRequests().data!!.received.single()
        assertTrue(api.handleFriendRequest(mapOf("requestId" to request.id, "action" to "accept")).success)
        SessionManager.saveUser(api.getProfile().data!!)
    }

    /** The conversation's messages on the server (a message of A's is posted with [post]). */
    private fun serverMessages(a: Account, post: String? = null, type: String = "text"): List<String> {
        val connection = URL(server.baseUrl() + "/v1/conversations/" + ContactLookup.conversationIdOf(a.id) + "/messages").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + a.token)
        if (post != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            val body = JSONObject().put("content", post).put("content_type", type).put("client_message_id", UUID.randomUUID().toString())
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val answer = JSONObject(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
        if (post != null) return emptyList()
        val items = answer.getJSONArray("items")
        return (0 until items.length()).map { items.getJSONObject(it).getString("content") }
    }

    /** The routes that the chat's callbacks asked for ("transfer" for the transfer action). */
    private val routes = ArrayList<Any?>()

    /** The chat with A on a phone-sized activity, as the chat route shows it. */
    private fun openChat(a: Account, vm: ChatViewModel, loaded: Boolean = true, secret: Boolean = false) = show {
            CallMessageUtils.ChatScreen(
                a.id, "Friend A", "", "private", false, false, "", secret, 0, vm,
                {}, { null }, {}, {}, {}, { null }, { routes += "transfer" }, {}, { routes += it; null }, currentComposer, 0, 0
            )
        }.also {
            // The chat is shown once its messages are loaded.
            if (loaded) assertTrue(waitFor { vm.visibleChatId == a.id }) else run(200)
        }

    /** The input bar's buttons (icons without text) before and after its text field, in their order. */
    private fun barButtons(): Pair<List<SemanticsNode>, List<SemanticsNode>> {
        val all = nodes()
        val field = all.indexOfFirst { it.config.getOrNull(SemanticsActions.SetText) != null }
        val clickable = { n: SemanticsNode -> n.config.getOrNull(SemanticsActions.OnClick) != null }
        return all.subList(0, field).filter(clickable) to all.subList(field + 1, all.size).filter(clickable)
    }

    private fun input() = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** Types [text] into the input and presses send. */
    private fun send(text: String) {
        input().config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        run(100)
        barButtons().second.first().config[SemanticsActions.OnClick].action!!()
        run(100)
    }

    /** A finger on the node that shows [text], moved by each offset (px) in turn and lifted. */
    private fun hold(text: String, vararg moves: Pair<Float, Float>) {
        val view = roots().first() as View
        val center = nodes().first { text in texts(it) }.boundsInRoot.center
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, dx: Float, dy: Float) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, center.x + dx, center.y + dy, 0))
            run(200)
        }
        touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        var last = 0f to 0f
        for (move in moves) touch(MotionEvent.ACTION_MOVE, move.first, move.second).also { last = move }
        touch(MotionEvent.ACTION_UP, last.first, last.second)
    }

    /** The chat in voice mode (the bar's first button, before the emoji one), with the microphone allowed. */
    private fun voiceMode(a: Account, vm: ChatViewModel) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openChat(a, vm)
        barButtons().first.let { it[it.size - 2] }.config[SemanticsActions.OnClick].action!!()
        run(200)
        assertTrue(waitFor { "按住 说话" in texts() })
    }

    /** The signed-in user's view model with the conversation list loaded, as the main screen leaves it. */
    private fun chat(): ChatViewModel = ChatViewModel().also { runBlocking { it.loadConversations() } }

    @Test
    fun openingTheChatShowsTheFriendsMessagesAndMarksThemRead() {
        val (a, _) = friends()
        val vm = chat()
        serverMessages(a, post = "hello B")
        serverMessages(a, post = "are you there")
        runBlocking { vm.loadConversations() }
        assertEquals(2, vm.findConversation(a.id, "private")!!.unreadCount)
        openChat(a, vm)
        assertTrue(texts().toString(), waitFor { "hello B" in texts() && "are you there" in texts() })
        assertTrue("Friend A" in texts())
        assertTrue(waitFor { runBlocking { vm.fetchConversations() }!!.single { it.targetId == a.id }.unreadCount == 0 })
    }

    @Test
    fun atTheTopOfTheChatOlderMessagesComeFromTheCache() {
        val (a, _) = friends()
        // Two loads of 50 leave 100 messages in the cache; a chat opens with the newest 80 of them.
        chat().let { vm ->
            repeat(50) { serverMessages(a, post = "old $it") }
            vm.openChat("private", a.id, false)
            assertTrue(waitFor { vm.loadLocalMessages(a.id, "private")?.size == 50 })
        }
        repeat(50) { serverMessages(a, post = "new $it") }
        chat().let { vm -> vm.openChat("private", a.id, false); assertTrue(waitFor { vm.loadLocalMessages(a.id, "private")?.size == 80 }) }
        val vm = chat()
        openChat(a, vm)
        // The chat opens at its newest message (ScrollToLastContinuation).
        assertTrue(texts().toString(), waitFor { "new 49" in texts() })
        nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!(0)
        // FlowCollector's collectPagingResults: near the top, ChatPageEmitter loads the page before "old 20"
        assertTrue(waitFor { vm.messages.any { it.content == "old 0" } })
        assertEquals(100, vm.messages.size)
    }

    @Test
    fun aSecretMessageReceivedInASecretChatBurnsOnceHeldAndLetGo() {
        val (a, _) = friends()
        val vm = chat()
        openChat(a, vm, secret = true)
        vm.messages.add(Message(id = 900001, senderId = a.id, chatType = "private", messageType = "text", content = "for your eyes", isSecret = true))
        assertTrue(waitFor { "for your eyes" in texts() })
        hold("for your eyes")
        assertTrue(waitFor { vm.messages.single { it.id == 900001 }.burnedAt != null })
        assertTrue("for your eyes" !in texts())
        // MessageItem shows a burned message as the burn notice row
        assertTrue(texts().toString(), waitFor { "密聊消息阅后即焚，不保存在服务器" in texts() })
    }

    @Test
    fun aSecretMessageThatAScrollTakesOverAtOnceIsNotBurntButOneHeldThenDraggedOffIs() {
        val (a, _) = friends()
        val vm = chat()
        openChat(a, vm, secret = true)
        vm.messages.add(Message(id = 900002, senderId = a.id, chatType = "private", messageType = "text", content = "not yet read", isSecret = true))
        vm.messages.add(Message(id = 900003, senderId = a.id, chatType = "private", messageType = "text", content = "read then dragged", isSecret = true))
        assertTrue(waitFor { "not yet read" in texts() && "read then dragged" in texts() })
        // Down, then 200 ms later a drag far off the bubble: the press ends well before the long-press timeout.
        hold("not yet read", 0f to -300f)
        run(500)
        assertEquals(null, vm.messages.single { it.id == 900002 }.burnedAt)
        assertTrue(texts().toString(), "not yet read" in texts())
        // Held still for 800 ms (read), then dragged off: burnt all the same.
        hold("read then dragged", 0f to 0f, 0f to 0f, 0f to 0f, 0f to -300f)
        assertTrue(waitFor { vm.messages.single { it.id == 900003 }.burnedAt != null })
    }

    @Test
    fun aTextWithoutAConversationStaysMarkedFailedAndATapSendsItAgain() {
        // B writes to A before they are friends: there is no conversation, so the text fails and stays marked.
        val (a, b) = strangers()
        val vm = chat()
        openChat(a, vm, loaded = false)
        // the page load replaces the list and keeps no failed copy that failedMessages lacks: let it end first
        assertTrue(waitFor { vm.chatJob?.isCompleted == true })
        send("late hello")
        assertTrue(waitFor { "发送失败" in texts() })
        // Once they are friends, a tap on the failed text (MessageHandler) sends it again.
        befriend(a, b)
        runBlocking { vm.loadConversations() }
        click("late hello")
        assertTrue(waitFor { (vm.messages.singleOrNull { it.content == "late hello" }?.id ?: 0) > 0 })
        assertEquals(null, vm.failedMessages["private_" + a.id])
        assertEquals(listOf("late hello"), serverMessages(a))
    }

    @Test
    fun aMessageSavedFromItsMenuShowsTheSavedNoticeUntilItsTimeRunsOutAndItsMenuThenRemovesIt() {
        val (a, _) = friends()
        val vm = chat()
        serverMessages(a, post = "keep this")
        openChat(a, vm)
        assertTrue(waitFor { "keep this" in texts() })
        // The menu is a popup that polls its place on every frame: frames come only as the clock moves (as in StartScreen).
        ShadowChoreographer.setPaused(true)
        try {
            // A long press opens the message's menu; its 收藏 saves it and FavoriteSaveRoutine's notice (AddressSelector) shows.
            tagged("message_" + vm.messages.single { it.content == "keep this" }.id).config[SemanticsActions.OnLongClick].action!!()
            run(200)
            click("收藏")
            assertTrue(texts().toString(), waitFor(1000) { "已收藏" in texts() })
            // A short notice is dismissed after its 4 s.
            assertTrue(waitFor(6000) { "已收藏" !in texts() })
            // Once saved, the menu offers 取消收藏 (ActionLambda): the server drops the favourite and its notice shows.
            val id = vm.messages.single { it.content == "keep this" }.id
            assertTrue(waitFor { id in vm.selectedMessageIds.value })
            tagged("message_$id").config[SemanticsActions.OnLongClick].action!!()
            run(200)
            click("取消收藏")
            assertTrue(texts().toString(), waitFor(1000) { "已取消收藏" in texts() })
            assertTrue(waitFor { id !in vm.selectedMessageIds.value })
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun aTypedTextIsSentAndReachesTheServer() {
        val (a, _) = friends()
        val vm = chat()
        openChat(a, vm)
        send("hi A")
        assertTrue(waitFor { vm.messages.any { it.content == "hi A" && it.id > 0 } && "hi A" in texts() })
        assertEquals(listOf("hi A"), serverMessages(a))
        assertEquals("", input().config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    @Test
    fun aTextRefusedForAnotherReasonThanTheFriendshipShowsTheServersReasonOnce() {
        val (a, b) = friends()
        runBlocking {
            SessionManager.saveToken(a.token)
            assertTrue(SessionManager.getAuthApi().blockFriend(b.id).success)
            SessionManager.saveToken(b.token)
        }
        val vm = chat()
        openChat(a, vm)
        send("hi A")
        // FriendMessageHandler shows the refusal in its snackbar, the chat's one display of a send error
        val reason = "消息已发出，但被对方拒收了"
        assertTrue(texts().toString(), waitFor { reason in texts() })
        assertEquals(1, texts().count { it == reason })
    }

    @Test
    fun aHeldVoiceClipIsSentAsAVoiceMessage() {
        val (a, _) = friends()
        val vm = chat()
        voiceMode(a, vm)
        hold("按住 说话")
        assertTrue(vm.messages.map { it.messageType + ":" + it.id }.toString() + vm.notice,
            waitFor { vm.messages.any { it.messageType == "voice" && it.id > 0 && it.mediaUrl != null } })
        assertEquals(1, serverMessages(a).size)
    }

    @Test
    fun aTappedVoiceMessagePlaysUntilItsEnd() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val (a, _) = friends()
        val vm = chat()
        voiceMode(a, vm)
        hold("按住 说话")
        assertTrue(waitFor { vm.messages.any { it.messageType == "voice" && it.id > 0 } })
        nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).any { it.startsWith("▶") } }.config[SemanticsActions.OnClick].action!!()
        run(200)
        assertEquals(vm.messages.single().id, vm.playingMessage)
        assertTrue(vm.mediaPlayer!!.isPlaying && texts().any { it.startsWith("■") })
        // The player's end (PlaybackCompletionListener) stops it.
        assertTrue(waitFor(3000) { vm.playingMessage == null && vm.mediaPlayer == null })
    }

    /** A tapped file card: downloadMessageAttachment keeps the file in the chat file cache and opens it. */
    @Test
    fun aTappedFileCardIsDownloadedIntoTheChatFileCacheAndOpened() {
        val (a, _) = friends()
        val vm = chat()
        val activity = openChat(a, vm).get()
        val file = File.createTempFile("report", ".pdf").also { it.writeBytes(ByteArray(4096) { i -> i.toByte() }) }
        vm.sendMediaMessage(BellenoApp.instance, "private", a.id, Uri.fromFile(file), "file", false, false)
        assertTrue(waitFor { vm.messages.any { it.messageType == "file" && it.id > 0 } && !vm.isUploading })
        val cache = File(BellenoApp.instance.cacheDir, "chat_files").also { it.deleteRecursively() }
        run(200)
        // The card shows the sent copy's name (MediaSaver's upload file).
        val name = com.xiaomi.push.service.O0_2.A(vm.messages.single { it.messageType == "file" }.content)
        nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && name in texts(n) }.config[SemanticsActions.OnClick].action!!()
        assertTrue(waitFor { cache.listFiles()?.any { it.length() == 4096L } == true })
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER })
    }

    @Test
    fun aFriendsVoiceShowsItsUnreadDotUntilItIsTappedAndTheTapIsKeptForTheUser() {
        val (a, b) = friends()
        val vm = chat()
        openChat(a, vm)
        vm.messages.add(Message(987654, a.id, b.id, null, "private", "voice", "", "/uploads/v.m4a", mediaDuration = 3))
        // MessageBubble's voice row: unread, then tapped (ActionThunk 3: its id and url to the chat's player)
        val unread = { runCatching { "未读" in bodyNode(987654).config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.getOrNull() }
        assertTrue(texts().toString(), waitFor { unread() == true })
        bodyNode(987654).config[SemanticsActions.OnClick].action!!()
        assertTrue(waitFor { unread() == false })
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("belleno_played_voices", 0)
        assertEquals(setOf("987654"), saved.getStringSet("ids_" + b.id, null))
    }

    /** A friend's video: its first frame is read through the chat's video cache (CachedMediaDataSource) and shown. */
    @Test
    fun aFriendsVideoShowsItsFirstFrameReadThroughTheVideoCache() {
        val (a, b) = friends()
        val vm = chat()
        openChat(a, vm)
        // The shadow keys every MediaDataSource as "MediaDataSource": no frame comes from a retriever given the url.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource("MediaDataSource"), 0L,
            android.graphics.Bitmap.createBitmap(160, 90, android.graphics.Bitmap.Config.ARGB_8888))
        vm.messages.add(Message(987655, a.id, b.id, null, "private", "video", "", "/uploads/v.mp4", mediaDuration = 3))
        assertTrue(texts().toString(), waitFor { nodes().any { "视频" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
    }

    @Test
    fun aClipReleasedToTextAsksForTheVoicePackAndSendsTheTypedText() {
        val (a, _) = friends()
        val vm = chat()
        voiceMode(a, vm)
        // Up past the cancel line, then right: "to text".
        hold("按住 说话", 0f to -200f, 200f to -200f)
        assertTrue(texts().toString(), waitFor { "还没下载语音包" in texts() && "下载语音包" in texts() })
        type(0, "晚上见")
        click("发送文字")
        assertTrue(waitFor { vm.messages.any { it.content == "晚上见" && it.id > 0 } })
        assertEquals(listOf("晚上见"), serverMessages(a))
    }

    @Test
    fun aClipDraggedToCancelIsDroppedUnsent() {
        val (a, _) = friends()
        val vm = chat()
        voiceMode(a, vm)
        hold("按住 说话", 0f to -200f, -200f to -200f)
        run(500)
        assertTrue(vm.messages.isEmpty())
        assertTrue(RuntimeEnvironment.getApplication().cacheDir.listFiles()!!.none { it.name.startsWith("voice_") })
    }

    /** The attach panel's 图片 opens the gallery picker (GalleryScreens' PhotoPickerContent, MediaLoader's pictures). */
    private fun pickFromGallery(vm: ChatViewModel, a: Account, count: Int) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        Robolectric.setupContentProvider(TwoPictureMediaStore::class.java, "media")
        openChat(a, vm)
        barButtons().second.first().config[SemanticsActions.OnClick].action!!() // the plus: the attach panel
        run(200)
        click("图片")
        assertTrue(texts().toString(), waitFor { "原图" in texts() && "发送" in texts() })
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() }.take(count)
            .forEach { it.config[SemanticsActions.OnClick].action!!(); run(100) }
        click("发送($count)")
    }

    /** The picked picture goes to MediaPickHandler, which closes the panel and sends it as an image. */
    @Test
    fun aPictureFromTheAttachPanelGoesIntoTheChatAsAnImage() {
        val (a, _) = friends()
        val vm = chat()
        pickFromGallery(vm, a, 1)
        assertTrue(texts().toString(), waitFor(3000) { "原图" !in texts() && "图片" !in texts() })
        // The picture is in the chat as an image on its way (its upload and send: ChatFileMessageTest).
        assertTrue(waitFor { vm.messages.any { it.messageType == "image" && it.localPreviewPath != null } })
    }

    /** Two pictures picked at once: SendImageMessageCoroutine uploads both (UploadFilesCoroutine) and sends one image message. */
    @Test
    fun twoPicturesPickedAtOnceGoIntoTheChatAsOneImageMessage() {
        val (a, _) = friends()
        val vm = chat()
        pickFromGallery(vm, a, 2)
        assertTrue(waitFor(40000) { vm.messages.any { it.id > 0 && it.mediaUrl != null } })
        val sent = vm.messages.single { it.id > 0 }
        assertTrue(sent.mediaUrl!!.startsWith(server.baseUrl()) && sent.localPreviewPath != null)
        assertEquals(1, serverMessages(a).size)
    }

    @Test
    fun aFriendsCardIsSharedIntoTheChat() {
        val (a, _) = friends()
        val vm = chat()
        openChat(a, vm)
        click("名片")
        // the picker (app.account.ui.FriendCardPicker): its title, search hint, then the friends
        assertTrue(waitFor { windows().last().flatMap { texts(it) }.size > 2 })
        val name = windows().last().flatMap { texts(it) }.first { it != "选择名片" && it != "搜索好友" }
        click(name)
        assertTrue(waitFor { vm.messages.any { it.content == "[名片] $name" && it.id > 0 } })
        assertEquals(listOf("[名片] $name"), serverMessages(a))
    }

    /** The signed-in account's real name and pay password (123456) set through the server's paths, and [yuan] paid in. */
    private fun walletReady(yuan: Double) = runBlocking {
        val api = SessionManager.getAuthApi()
        assertTrue(api.verifyRealName(com.belleno.app.data.model.RealNameVerifyRequest("张三", "11010519491231002X", "face", "f", "b", "h")).success)
        assertTrue(api.setPayPassword(SessionManager.generateNonce(), SessionManager.currentTimestamp(), mapOf("password" to "123456")).success)
        app.api.WalletAccounts.redeem(server, yuan)
    }

    @Test
    fun theRedPacketFormChecksTheAmountAndTheWalletThenSendsThePacketIntoTheChat() {
        val (a, _) = friends()
        openChat(a, chat())
        // ui2: the form's checks (app.ui2.ActionDispatcher kind 6); the wallet comes from the server, not verified yet.
        WalletHolder.wallet = null
        click("红包")
        type("0", "", "123456")
        click("塞钱进红包")
        assertTrue(texts().toString(), "请输入有效金额" in texts())
        type("8.88", "", "123456")
        click("塞钱进红包")
        click("去认证")
        assertEquals(listOf<Any?>("realNameVerify"), routes)
        click("取消")
        walletReady(20.0)
        WalletHolder.wallet = null
        click("红包")
        type("8.88", "", "123456")
        click("塞钱进红包")
        // The server took the packet from the balance; the packet's message is in the conversation.
        assertTrue(texts().toString(), waitFor { "发红包" !in texts() })
        assertEquals(11.12, app.api.WalletAccounts.balance(), 0.001)
        assertTrue(serverMessages(a).toString(), serverMessages(a).any { "redPacketId" in it && "8.88" in it })
    }

    @Test
    fun aRedPacketInTheChatIsGrabbedAndOnesOwnShowsItsDetail() {
        val (a, b) = friends()
        // A sends B a packet of ¥2.00 (A's wallet set up through the server's paths).
        SessionManager.saveToken(a.token)
        walletReady(5.0)
        val id = runBlocking {
            SessionManager.getAuthApi().sendRedPacket(SessionManager.generateNonce(), SessionManager.currentTimestamp(),
                com.belleno.app.data.model.RedPacketSendRequest("normal", 2.0, 1, "新年快乐", "private", b.id.toString(), "123456")).data!!.redPacketId
        }
        SessionManager.saveToken(b.token)
        val vm = chat()
        openChat(a, vm)
        val packet = """{"redPacketId":$id,"message":"新年快乐"}"""
        vm.messages.add(Message(-5, a.id, b.id, null, "private", "red_packet", packet))
        vm.messages.add(Message(-6, b.id, a.id, null, "private", "red_packet", packet.replace("$id", "6")))
        assertTrue(waitFor { "新年快乐" in texts() })
        bodyNode(-5).config[SemanticsActions.OnClick].action!!()
        run(200)
        click("开")
        assertTrue(texts().toString(), waitFor { "¥2.00" in texts() && "查看详情" in texts() })
        assertEquals(2.0, app.api.WalletAccounts.balance(), 0.001)
        click("关闭")
        // A packet grabbed before opens as claimed, without its "开".
        bodyNode(-5).config[SemanticsActions.OnClick].action!!()
        assertTrue(texts().toString(), waitFor { "¥2.00" in texts() && "查看详情" in texts() } && "开" !in texts())
        click("关闭")
        bodyNode(-6).config[SemanticsActions.OnClick].action!!()
        // MessageItem hands a card's tap to the chat as its moreAction state, which the chat then opens
        assertTrue(routes.toString(), waitFor { routes == listOf<Any?>("redPacketDetail/6") })
        click("转账")
        assertEquals("transfer", routes.last())
    }

    /** The clickable row or card that MessageBubble draws in the message's bubble. */
    private fun bodyNode(id: Int): SemanticsNode {
        fun find(n: SemanticsNode): SemanticsNode? =
            n.children.firstNotNullOfOrNull { if (it.config.getOrNull(SemanticsActions.OnClick) != null) it else find(it) }
        return find(tagged("message_$id"))!!
    }

    @Test
    fun aTransferInTheChatOpensItsDetail() {
        val (a, b) = friends()
        val vm = chat()
        openChat(a, vm)
        vm.messages.add(Message(-7, a.id, b.id, null, "private", "wallet_transfer", """{"amount":8,"transferId":7,"status":"pending"}"""))
        assertTrue(texts().toString(), waitFor { "8.00" in texts() && "待收款" in texts() })
        bodyNode(-7).config[SemanticsActions.OnClick].action!!()
        assertTrue(routes.toString(), waitFor { routes == listOf<Any?>("transferDetail/7") })
    }

    /** MainActivity from its start, its notices out of the way, on the chat route with A. */
    private fun mainOnChat(a: Account): androidx.navigation.NavController {
        com.belleno.app.MainActivity.notificationPromptShown = true
        RuntimeEnvironment.getApplication().getSharedPreferences("youzi_keepalive", android.content.Context.MODE_PRIVATE).edit()
            .putLong("guide_snooze_until", System.currentTimeMillis() + 3_600_000).commit()
        val nav = app.navController(app.startMain())
        assertTrue(waitFor { nav.currentDestination?.route == "main" })
        nav.navigate(app.navigation.ChatRoute.buildChatRoute(a.id, "Friend A", ""))
        return nav
    }

    @Test
    fun aFriendsRedPacketAndTransferShowAsCardsWhoseTapsGrabAndAcceptThem() {
        val (a, b) = friends()
        // B's wallet verified (a transfer is taken only into one), A's with ¥20.
        walletReady(1.0)
        SessionManager.saveToken(a.token)
        walletReady(20.0)
        // With A's conversations loaded, A sends both through the chat's send code (the bridge posts them as file messages).
        chat()
        runBlocking {
            SendRedPacketAction(2.0, 1, "private", b.id, "123456", { _, _, _, _, _ -> }, mutableStateOf(false), mutableStateOf(null),
                mutableStateOf("新年快乐"), mutableStateOf("normal"), mutableStateOf(true))()
            sendWalletTransferCoroutine(b.id, "123456", mutableStateOf(false), mutableStateOf(null), mutableStateOf("8"), mutableStateOf(""),
                "B", mutableStateOf(true), mutableStateOf(0), mutableStateOf(0.0), mutableStateOf(""), mutableStateOf(false))
        }
        SessionManager.saveToken(b.token)
        val nav = mainOnChat(a)
        // B's chat shows both as cards: the packet's tap opens it, the transfer's its detail page.
        assertTrue(texts().toString(), waitFor { "新年快乐" in texts() && "待收款" in texts() })
        click("新年快乐")
        click("开")
        assertTrue(texts().toString(), waitFor { "¥2.00" in texts() })
        click("关闭")
        click("待收款")
        assertTrue(waitFor { nav.currentDestination?.route == "transferDetail/{id}" && "收款" in texts() })
        click("收款")
        assertTrue(texts().toString(), waitFor { "已收款" in texts() })
        assertEquals(11.0, app.api.WalletAccounts.balance(), 0.001)
        SessionManager.saveToken(a.token)
        assertEquals(10.0, app.api.WalletAccounts.balance(), 0.001)
    }

    /** POSTs /api/wallet/transfer/{id}/[action] as [a], a's tap on the transfer's 收款 or 退回. */
    private fun settle(a: Account, id: Int, action: String) {
        val connection = URL(server.baseUrl() + "/api/wallet/transfer/$id/$action").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Authorization", "Bearer " + a.token)
        connection.setRequestProperty("Content-Type", "application/json")
        connection.doOutput = true
        connection.outputStream.use { it.write("{}".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun aTransferCardInTheOpenChatFollowsTheFriendsAcceptOrReturn() {
        val (a, _) = friends()
        walletReady(20.0)
        chat()
        // B sends A ¥8 and ¥5 through the chat's transfer code, then opens the chat.
        val ids = listOf("8", "5").map { yuan ->
            val id = mutableStateOf(0)
            runBlocking {
                sendWalletTransferCoroutine(a.id, "123456", mutableStateOf(false), mutableStateOf(null), mutableStateOf(yuan), mutableStateOf(""),
                    "A", mutableStateOf(true), id, mutableStateOf(0.0), mutableStateOf(""), mutableStateOf(false))
            }
            id.value
        }
        val nav = mainOnChat(a)
        assertTrue(texts().toString(), waitFor { texts().count { it == "等待对方收款" } == 2 })
        // A takes the first and returns the second: B's open chat follows each without reopening.
        settle(a, ids[0], "accept")
        assertTrue(texts().toString(), waitFor { "已收款" in texts() && texts().count { it == "等待对方收款" } == 1 })
        settle(a, ids[1], "reject")
        assertTrue(texts().toString(), waitFor { "已退回" in texts() && "等待对方收款" !in texts() })
        // Reopened, the chat reads both from the server's messages, which A's side loads too.
        nav.popBackStack()
        nav.navigate(app.navigation.ChatRoute.buildChatRoute(a.id, "Friend A", ""))
        assertTrue(texts().toString(), waitFor { "已收款" in texts() && "已退回" in texts() && "等待对方收款" !in texts() })
        val stored = serverMessages(a).toString()
        assertTrue(stored, "completed" in stored && "failed" in stored && "pending" !in stored)
    }

    @Test
    fun aClearedHistoryLeavesTheChatEmptyForTheNextMessage() {
        val (a, _) = friends()
        chat()
        serverMessages(a, post = "old news")
        val nav = mainOnChat(a)
        assertTrue(waitFor { "输入消息..." in texts() && "old news" in texts() })
        // The chat's settings: 清空聊天记录, confirmed, then back to the chat.
        click("设置")
        click("清空聊天记录")
        click("确定")
        assertTrue(waitFor { "确定" !in texts() })
        nav.popBackStack()
        assertTrue(waitFor { "聊天设置" !in texts() && "输入消息..." in texts() })
        assertTrue(texts().toString(), "old news" !in texts())
        send("fresh start")
        assertTrue(waitFor { "fresh start" in texts() })
        assertTrue(texts().toString(), "old news" !in texts())
    }

    @Test
    fun aTextAfterTheFriendshipEndedLeavesASystemNoticeWhoseTapOpensTheContactsProfile() {
        val (a, b) = friends()
        chat()
        serverMessages(a, post = "bye")
        // A ends the friendship; the conversation stays and the server refuses B's texts
        runBlocking {
            SessionManager.saveToken(a.token)
            assertTrue(SessionManager.getAuthApi().deleteFriend(b.id).success)
            SessionManager.saveToken(b.token)
        }
        val nav = mainOnChat(a)
        assertTrue(waitFor { "输入消息..." in texts() && "bye" in texts() })
        run(1000)
        send("still there?")
        // FriendMessageHandler turns the refusal into MessageItem's system notice; its tap opens A's profile
        val notice = "好友关系已解除，重新添加后再继续聊聊吧。"
        assertTrue(texts().toString(), waitFor { notice in texts() })
        click(notice)
        assertTrue(waitFor { nav.currentDestination?.route?.startsWith("userProfile/") == true })
        assertEquals(a.id, nav.currentBackStackEntry?.arguments?.getInt("userId"))
    }
}

/** Stands for the microphone: a recording that stops leaves some bytes in its file (the recorder's shadow writes none). */
@Implements(MediaRecorder::class)
class SpeakingRecorder : ShadowMediaRecorder() {
    @Implementation
    public override fun stop() {
        super.stop()
        File(outputPath).writeBytes(ByteArray(4000) { it.toByte() })
    }
}
