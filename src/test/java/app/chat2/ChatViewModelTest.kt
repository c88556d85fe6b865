/*
 * Exercises ChatViewModel end to end against a class-wide test server that has realtime on. It
 * covers the conversation list, sending, socket events (new messages, reads, revokes, profile
 * updates), the local message database and its migration, history paging, and conversation actions
 * through their helper calls. friends() registers two fresh users, makes them friends and leaves
 * the second signed in. sendAs and serverCall call the server's REST endpoint directly with the
 * other user's token to play the far side. waitFor pumps the main looper for up to 15 s, and
 * @After stops any realtime connection a test started.
 */
package app.chat2

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.api.ConnectionManager
import app.api.ContactLookup
import app.api.RealtimeClient
import app.api.SessionManager
import app.api.TestAccounts
import com.belleno.app.BellenoApp
import com.belleno.app.data.model.Message
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The chat jobs through ChatViewModel against the backend replacement and its realtime server:
 * two friends, A and B; the app is signed in as the user whose token is saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChatViewModelTest {
    companion object {
        /**
         * realtime = true also starts the realtime server that ConnectionManager connects to.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule(realtime = true)
        private val server get() = backend.server
        /**
         * Shared across tests so each friends() call takes two unused numbers: the first call uses
         * 13800000400 and 13800000401, the next 13800000402 and 13800000403. A Long holds these
         * 11-digit values.
         */
        private var phones = 13800000400L
    }

    /**
     * A user's bearer token and server id, enough to act as that user through serverCall.
     */
    private class Account(val token: String, val id: Int)

    /**
     * Stops the socket after each test, so a connection opened by one test does not deliver events
     * into the next.
     */
    @After
    fun stop() = ConnectionManager.stopConnection()

    /**
     * Polls a condition for up to 15 s, idling the main looper before each check; false on
     * timeout.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun signIn(account: Account) = runBlocking {
        // The token goes first: getProfile runs under the saved token, so the profile saved is
        // that account's.
        SessionManager.saveToken(account.token)
        SessionManager.saveUser(SessionManager.getAuthApi().getProfile().data!!)
    }

    /** Two new users who are friends; the app is left signed in as the second. */
    private fun friends(): Pair<Account, Account> = runBlocking {
        // Post-increment hands out two consecutive numbers per call.
        val phoneA = (phones++).toString()
        val phoneB = (phones++).toString()
        val tokenA = TestAccounts.register(server, phoneA, "pass-a")
        val idA = SessionManager.getAuthApi().getProfile().data!!.id
        val tokenB = TestAccounts.register(server, phoneB, "pass-b")
        val idB = SessionManager.getAuthApi().getProfile().data!!.id
        val api = SessionManager.getAuthApi()
        SessionManager.saveToken(tokenA)
        assertTrue(api.sendFriendRequest(mapOf("friendId" to idB, "message" to "hi")).success)
        SessionManager.saveToken(tokenB)
        val request = api.getFriendRequests().data!!.received.single()
        // B accepts the single request it received, which makes A and B friends.
        assertTrue(api.handleFriendRequest(mapOf("requestId" to request.id, "action" to "accept")).success)
        val b = Account(tokenB, idB)
        // B is left signed in, with both token and profile saved.
        signIn(b)
        Pair(Account(tokenA, idA), b)
    }

    /** A message of another user, sent straight to the server's conversation (the app holds one user's ids). */
    private fun sendAs(from: Account, to: Account, text: String, replyTo: String? = null) {
        // When replyTo is null, put removes the key, so the body then carries no reply field.
        val body = JSONObject().put("content", text).put("content_type", "text").put("client_message_id", UUID.randomUUID().toString())
            .put("reply_to_message_id", replyTo)
        // The conversation is found by the other party's id in the app's lookup; the !! fails the
        // test if the lookup has none.
        val answer = serverCall(from, "POST", ContactLookup.conversationIdOf(from.id)!!, body.toString())
        // The server's reply must contain a "message" key, otherwise the failure shows the whole
        // reply.
        assertTrue(answer, answer.contains("\"message\""))
    }

    /** The messages of the chat with peer, as peer reads them from the server. */
    private fun serverMessages(peer: Account): List<String> {
        // Reads the conversation as peer sees it and keeps only each item's content, in the
        // server's order.
        val items = JSONObject(serverCall(peer, "GET", ContactLookup.conversationIdOf(peer.id)!!, null)).getJSONArray("items")
        return (0 until items.length()).map { items.getJSONObject(it).getString("content") }
    }

    private fun serverCall(user: Account, method: String, conversation: String, body: String?): String {
        // One endpoint serves both calls: GET reads the messages and POST adds one.
        val connection = URL(server.baseUrl() + "/v1/conversations/" + conversation + "/messages").openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer " + user.token)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // The body is written before the response is read; the response stream throws on an
            // HTTP error status, which fails the test.
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** A view model of the signed-in user with the conversation list loaded. */
    private fun chat(): ChatViewModel {
        val vm = ChatViewModel()
        // The list is loaded at once, so later lookups by conversation find the friend.
        runBlocking { vm.loadConversations() }
        return vm
    }

    @Test
    fun theConversationListShowsTheFriendWithUnreadCountAndPreview() {
        val (a, b) = friends()
        val vm = chat()
        sendAs(a, b, "first")
        sendAs(a, b, "second")
        // A reload after two messages from A must show unread 2 and the newer text as the preview.
        runBlocking { vm.loadConversations() }
        val item = vm.conversations.single { it.targetId == a.id }
        assertEquals("private", item.chatType)
        assertEquals(2, item.unreadCount)
        assertEquals("second", item.lastMessage)
        // The loaded flag is set once the list has arrived.
        assertTrue(vm.conversationsLoaded)
    }

    @Test
    fun aSentTextIsShownUnderTheServersIdAndCachedAndTheFriendReceivesIt() {
        val (a, b) = friends()
        val vm = chat()
        vm.openChat("private", a.id, false)
        vm.sendMessage("private", a.id, "hello A")
        // The message counts as sent once it carries a server id above 0 and sending has finished.
        assertTrue(waitFor { vm.messages.any { it.content == "hello A" && it.id > 0 } && !vm.isSending })
        assertNull(vm.notice)
        // The local copy and the server's copy must end up as a single row.
        assertEquals(1, vm.messages.count { it.content == "hello A" })
        // the list shows the server's copy before the IO write of the cache ends
        assertTrue(waitFor { vm.loadLocalMessages(a.id, "private") != null })
        assertEquals(listOf("hello A"), vm.loadLocalMessages(a.id, "private")!!.map { it.content })
        assertEquals(listOf("hello A"), serverMessages(a))
    }

    @Test
    fun aTextWithoutAConversationIsMarkedFailedUnderItsChatsKey() {
        // The first user of one pair becomes a stranger once the second pair signs in a new user
        // who is not their friend.
        val stranger = friends().first
        friends()
        val vm = chat()
        vm.openChat("private", stranger.id, false)
        // the page load replaces the list and keeps no failed copy that failedMessages lacks: let it end first
        assertTrue(waitFor { vm.chatJob?.isCompleted == true })
        vm.sendMessage("private", stranger.id, "who are you")
        assertTrue(waitFor { vm.notice != null })
        // The unsent text stays in the list, flagged as failed.
        assertTrue(vm.messages.single { it.content == "who are you" }.localFailed)
        // the key of the chat whose send failed, which the chat screen's FriendMessageHandler reads
        assertEquals("private_" + stranger.id, vm.chatKey)
        // A failed send writes nothing to the local cache.
        assertNull(vm.loadLocalMessages(stranger.id, "private"))
    }

    @Test
    fun aMessageFromTheSocketEntersTheOpenChatAndTheListOfAnother() {
        val (a, b) = friends()
        val vm = chat()
        sendAs(a, b, "before")
        ConnectionManager.startConnection()
        // The chat is opened only after the socket is connected, so the live message is not
        // missed.
        assertTrue(waitFor { RealtimeClient.connected })
        vm.openChat("private", a.id, false)
        assertTrue(waitFor { vm.messages.any { it.content == "before" } })
        sendAs(a, b, "live")
        assertTrue(waitFor { vm.messages.any { it.content == "live" } })
        assertEquals("live", vm.conversations.single { it.targetId == a.id }.lastMessage)
        // Switching to another chat means the next message only updates A's row in the list.
        vm.openChat("group", 999, false)
        sendAs(a, b, "while away")
        assertTrue(waitFor { vm.conversations.single { it.targetId == a.id }.lastMessage == "while away" })
        assertFalse(vm.messages.any { it.content == "while away" })
        // Only the message sent while away counts as unread, since the earlier ones arrived with
        // the chat open.
        assertEquals(1, vm.conversations.single { it.targetId == a.id }.unreadCount)
    }

    @Test
    fun aGroupMessageNamingMeOutsideItsChatCountsAsUnreadAndMentioned() {
        friends()
        val me = SessionManager.getCurrentUser()!!
        val vm = ChatViewModel()
        // The group row is added by hand, with no server call, so the event below can find it by
        // id 77.
        vm.conversations.add(ConversationItem(id = 77, conversationId = 77, chatType = "group", name = "g", avatar = "", lastMessage = "",
            time = "", unread = 0, isOnline = false, isPinned = false, isMuted = false, isVip = false, ipCity = "", hideIP = false,
            category = "group", hasMention = false))
        // A sender id offset by 1000 from the user's own is not the user, and the text names the
        // user with @nickname.
        val event = JSONObject().put("senderId", me.id + 1000).put("groupId", 77).put("chatType", "group").put("content", "@" + me.nickname + " hi")
        ConnectionManager.dispatchEvent(event, "new_message")
        assertTrue(waitFor { vm.conversations.single { it.id == 77 }.hasMention })
        assertEquals(1, vm.conversations.single { it.id == 77 }.unread)
        // The mention also becomes the conversation's preview.
        assertEquals("@" + me.nickname + " hi", vm.conversations.first().lastMessage)
    }

    @Test
    fun aReadReceiptFromTheSocketMarksTheSentMessageRead() {
        val (a, _) = friends()
        val vm = chat()
        vm.openChat("private", a.id, false)
        vm.sendMessage("private", a.id, "read me")
        assertTrue(waitFor { vm.messages.any { it.content == "read me" && it.id > 0 } })
        val sent = vm.messages.single { it.content == "read me" }
        assertFalse(sent.isRead)
        // A message_read event for the sent id; readAt is copied onto the message unchanged.
        ConnectionManager.dispatchEvent(JSONObject().put("messageId", sent.id).put("readAt", "2026-12-18T08:00:00Z"), "message_read")
        assertTrue(waitFor { vm.messages.single { it.content == "read me" }.isRead })
        assertEquals("2026-12-18T08:00:00Z", vm.messages.single { it.content == "read me" }.readAt)
    }

    @Test
    fun openedChatsAreCachedAndReadBackAndClearedPerConversation() {
        val (a, b) = friends()
        val vm = chat()
        for (i in 1..3) sendAs(a, b, "m$i")
        vm.openChat("private", a.id, false)
        // Waits for both the list and the cache to hold all three messages, since the cache write
        // ends later.
        assertTrue(waitFor { vm.messages.size == 3 && vm.loadLocalMessages(a.id, "private")?.size == 3 })
        assertEquals(listOf("m1", "m2", "m3"), vm.loadLocalMessages(a.id, "private")!!.map { it.content })
        // a second view model opens the chat from the cache before the server answers
        val again = ChatViewModel()
        again.openChat("private", a.id, false)
        // No wait here: the three messages are already present right after openChat, read from the
        // cache.
        assertEquals(3, again.messages.size)
        // a newer cached row that the search's LIKE finds, with a JSON null text, reads as "" (MessageDatabaseGson1):
        // the search goes on past it
        vm.messageDb.writableDatabase.execSQL("INSERT INTO messages VALUES (?, ?, ?, ?)", arrayOf<Any>("private_" + a.id, 99,
            "2999-01-01", """{"id":99,"senderId":${a.id},"chatType":"private","messageType":"text","content":null,"mediaUrl":"m2.jpg"}"""))
        assertEquals(listOf("m2"), vm.searchGlobal("m2").map { it.content })
        vm.clearChatCache(a.id, "private")
        // Clearing one conversation's cache makes its load return null.
        assertNull(vm.loadLocalMessages(a.id, "private"))
    }

    @Test
    fun aQuotedMessageMissingFromTheOpenedPageIsLoadedFromTheCache() {
        val (a, b) = friends()
        val vm = chat()
        // Caches one text from A under the local id that the remote id string maps to.
        fun cache(remoteId: String, text: String) = vm.cacheMessages(listOf(Message(ContactLookup.localId(remoteId), a.id,
            chatType = "private", messageType = "text", content = text, createdAt = "2024-01-01 10:00:00")), "private", a.id)
        // the chat's cached messages are read ahead once (CacheFillAction); the quote is cached after that
        cache("424241", "earlier")
        runBlocking { vm.loadConversations() }
        // The read-ahead after loading conversations fills preloadedMessages under the "private_"
        // key with "earlier".
        assertTrue(waitFor { vm.preloadedMessages.containsKey("private_" + a.id) })
        cache("424242", "quoted")
        // A replies to remote id 424242, which was cached only after the read-ahead.
        sendAs(a, b, "answer", replyTo = "424242")
        // a refresh shows the server's page with the read-ahead (MessagePageLoader); its quote comes from the cache
        // (LoadNewMessagesTask)
        vm.openChat("private", a.id, true)
        // The quoted message appears in messagesById though it is not among the page's messages.
        assertTrue(waitFor { vm.messagesById[ContactLookup.localId("424242")]?.content == "quoted" })
        // Sorted because only the set of shown texts is checked, not their order.
        assertEquals(listOf("answer", "earlier"), vm.messages.map { it.content }.sorted())
    }

    @Test
    fun olderMessagesComeFromTheLocalCacheInOrder() {
        val (a, b) = friends()
        val vm = chat()
        for (i in 1..4) sendAs(a, b, "m$i")
        vm.openChat("private", a.id, false)
        assertTrue(waitFor { vm.messages.size == 4 && vm.loadLocalMessages(a.id, "private")?.size == 4 })
        // as in a chat longer than a page, the page on screen starts at m4: the three older ones come
        // back from the cache (QueryMessagePage) before the server is asked
        vm.messages.removeRange(0, 3)
        vm.noMoreHistoryKeys.clear()
        assertEquals(3, runBlocking { vm.loadOlderMessages(a.id, "private") })
        assertEquals(listOf("m1", "m2", "m3", "m4"), vm.messages.map { it.content })
        // a page the cache lacks comes from the server and is cached in turn (FilterMessagesCoroutine)
        val key = vm.conversationKey(a.id, "private")
        // After updatePosition on the three older rows, the cache no longer serves them: they come
        // from the server, and the cache count is back at 4.
        vm.messages.take(3).forEach { vm.messageDb.updatePosition(it.id, key) }
        vm.messages.removeRange(0, 3)
        vm.noMoreHistoryKeys.clear()
        assertEquals(3, runBlocking { vm.loadOlderMessages(a.id, "private") })
        assertEquals(4, vm.loadLocalMessages(a.id, "private")?.size)
    }

    @Test
    fun legacyCachedListsMoveIntoTheDatabaseOnceAndPrivateChatsArePurged() {
        val prefs = ChatViewModel.getCachePreferences()!!
        // One legacy cache entry: a JSON list with a single text message of the given chat type.
        fun list(text: String, type: String) =
            """[{"id":5,"senderId":7,"chatType":"$type","messageType":"text","content":"$text","createdAt":"2024-01-01 10:00:00"}]"""
        prefs.edit().putString("msg_cache_group_3", list("kept", "group")).putString("msg_cache_private_7", list("leaked", "private"))
            .putString("msg_cache_group_4", "not json").commit()
        val vm = ChatViewModel()
        // The purge flag is awaited; the migration flag must be set by then too.
        assertTrue(waitFor { prefs.getBoolean("group_leak_purged_v1", false) })
        assertTrue(prefs.getBoolean("msgdb_migrated_v1", false))
        assertEquals(listOf("kept"), vm.loadLocalMessages(3, "group")!!.map { it.content })
        // migrated, then purged with the private chats' entries
        assertNull(vm.loadLocalMessages(7, "private"))
        assertFalse(prefs.contains("msg_cache_private_7"))
        // The private entry is gone from the preferences, while the group entry stays.
        assertTrue(prefs.contains("msg_cache_group_3"))
    }

    @Test
    fun aCachedMessageOfNeitherSideLeavesAPrivateChatAndItsCacheUnlessItHasNoId() {
        val a = friends().first
        val vm = ChatViewModel()
        // The seconds of createdAt are id+5 as two digits: id 1 gives "06", id 2 gives "07", id -3
        // gives "02".
        fun message(id: Int, sender: Int) = Message(id, sender, chatType = "private", messageType = "text", content = "m$id", createdAt = "2024-01-01 10:00:0${id + 5}")
        // Messages from A, from 999999 (neither side) with id 2, and from 999999 with id -3.
        vm.cacheMessages(listOf(message(1, a.id), message(2, 999999), message(-3, 999999)), "private", a.id)
        assertEquals(listOf("m1"), vm.loadLocalMessages(a.id, "private")!!.map { it.content })
        val cached = { vm.messageDb.queryMessages("SELECT payload FROM messages WHERE conv_key = ?", arrayOf("private_" + a.id)).map { it.id }.sorted() }
        // The database keeps ids -3 and 1; id 2, with a positive id and neither side as sender, is
        // removed.
        assertTrue(waitFor { cached() == listOf(-3, 1) })
    }

    @Test
    fun openingAChatMarksItsMessagesReadOnTheServer() {
        val (a, b) = friends()
        val vm = chat()
        sendAs(a, b, "unread")
        vm.openChat("private", a.id, false)
        assertTrue(waitFor { vm.messages.any { it.content == "unread" } })
        // the bridge reports the read position in the background
        assertTrue(waitFor { runBlocking { vm.fetchConversations() }!!.single { it.targetId == a.id }.unreadCount == 0 })
    }

    @Test
    fun theFriendListIsCachedAndTheNextViewModelStartsWithIt() {
        val (a, _) = friends()
        val vm = chat()
        vm.loadFriends()
        // The friend list is saved to the cache preferences under "friends_json".
        assertTrue(waitFor { vm.cachePrefs()!!.contains("friends_json") })
        // SaveFriendsCoroutine wrote it, LoadFriendsCoroutine reads it back at the next start
        val next = ChatViewModel()
        // A fresh view model reads the cached friends at start, with no loadFriends call.
        assertTrue(waitFor { next.friends.any { it.id == a.id } })
    }

    @Test
    fun aRevokeFromTheSocketMarksTheFriendsMessageRevokedAndThePreview() {
        val (a, b) = friends()
        val vm = chat()
        sendAs(a, b, "take back")
        vm.openChat("private", a.id, false)
        assertTrue(waitFor { vm.messages.any { it.content == "take back" } })
        val id = vm.messages.single { it.content == "take back" }.id
        // the friend's revoke (SocketEventHandler 10)
        val event = JSONObject().put("messageId", id).put("chatType", "private").put("senderId", a.id).put("receiverId", b.id)
        ConnectionManager.dispatchEvent(event, "message_revoked")
        assertTrue(waitFor { vm.messages.single { it.id == id }.isRevoked })
        // The preview becomes a fixed revoke text for a friend's message.
        assertEquals("对方撤回了一条消息", vm.findConversation(a.id, "private")!!.lastMessage)
    }

    /** A friend's profile change from the socket (SocketEventHandler 1, UpdateAvatarCoroutine): the
     *  avatar that the user lookup gives (the friend's profile as the app last saw it) goes into the conversation. */
    @Test
    fun aFriendsProfileUpdateFromTheSocketTakesTheirNewAvatarIntoTheList() {
        val (a, b) = friends()
        val vm = chat()
        signIn(a)
        // A new avatar is uploaded as A, so A's server profile changes.
        val part = MultipartBody.Part.createFormData("file", "avatar_a.png", ByteArray(64).toRequestBody("image/png".toMediaType()))
        // The avatar URL from the upload result is what the list row must show.
        val url = runBlocking { SessionManager.getUserApi().uploadFile(part, null) }.data!!["avatar"].toString()
        signIn(b)
        // Back as B, loading friends fetches A's new profile, which the event handler's lookup
        // then uses.
        runBlocking { SessionManager.getAuthApi().getFriends() }
        // The event carries only A's id.
        ConnectionManager.dispatchEvent(JSONObject().put("userId", a.id), "user_profile_updated")
        assertTrue(waitFor { vm.findConversation(a.id, "private")!!.avatar == url })
    }

    private fun sentText(vm: ChatViewModel, a: Account, text: String): Int {
        vm.openChat("private", a.id, false)
        // Waits for the chat to be the visible one before sending.
        assertTrue(waitFor { vm.visibleChatId == a.id })
        vm.sendMessage("private", a.id, text)
        assertTrue(waitFor { vm.messages.any { it.content == text && it.id > 0 } })
        // the page load's and the send's cache writes run on IO after the list shows: let both end
        assertTrue(waitFor { vm.chatJob?.isCompleted == true && vm.loadLocalMessages(a.id, "private")?.any { it.content == text } == true })
        return vm.messages.single { it.content == text }.id
    }

    @Test
    fun aRecalledMessageIsRevokedOnTheServerAndInTheListPreview() {
        val (a, _) = friends()
        val vm = chat()
        val id = sentText(vm, a, "oops")
        var error: String? = null
        // The callback receives an error text; it is never called on success.
        runBlocking { recallMessage(id, vm) { error = it } }
        assertNull(error)
        assertTrue(vm.messages.single { it.id == id }.isRevoked)
        assertEquals("你撤回了一条消息", vm.findConversation(a.id, "private")!!.lastMessage)
        // The server keeps the revoked message with empty content.
        assertEquals(listOf(""), serverMessages(a))
    }

    @Test
    fun clearingTheHistoryEmptiesTheOpenChatAndItsCache() {
        val (a, b) = friends()
        val vm = chat()
        sendAs(a, b, "old")
        sentText(vm, a, "older")
        var cleared = false
        // The call object runs when invoked; the callback reports that the clear is done.
        runBlocking { ChatClearCall("private", a.id, vm) { cleared = true }() }
        assertTrue(cleared)
        assertTrue(vm.messages.isEmpty())
        assertNull(vm.loadLocalMessages(a.id, "private"))
        // Clearing also drops the open chat's target.
        assertNull(vm.getCurrentTargetId())
    }

    @Test
    fun aConversationIsPinnedMutedAndDeleted() {
        val (a, b) = friends()
        val vm = chat()
        sendAs(a, b, "hi")
        runBlocking { vm.loadConversations() }
        val item = vm.findConversation(a.id, "private")!!
        // The pending token 1L matches the update's token, so the pin result is applied and the
        // entry is removed.
        vm.pendingFetches["pin"] = 1L
        var pinned: Boolean? = null
        runBlocking { ChatPinUpdate(item, true, vm, "pin", 1L) { pinned = it }() }
        assertEquals(true, pinned)
        // Muting runs as a separate job on the same row, and the row must end both pinned and
        // muted.
        runBlocking { muteConversationJob(item.conversationId, true, vm) }
        val changed = vm.findConversation(a.id, "private")!!
        assertTrue(changed.isPinned && changed.isMuted)
        assertFalse(vm.pendingFetches.containsKey("pin"))
        // Deleting the conversation removes it from the list.
        runBlocking { ChatDeleteCall(item.conversationId, vm, null, null)() }
        assertNull(vm.findConversation(a.id, "private"))
    }

    @Test
    fun aMuteToggleThatANewerOneReplacedIsDropped() {
        val (a, b) = friends()
        val vm = chat()
        sendAs(a, b, "hi")
        runBlocking { vm.loadConversations() }
        val item = vm.findConversation(a.id, "private")!!
        // The newest token for "mute" is 2L, so an update carrying 1L is stale.
        vm.draftMap["mute"] = 2L
        var stale: Boolean? = null
        runBlocking { ChatMuteUpdate(item, true, vm, "mute", 1L) { stale = it }() }
        // The stale update neither calls back nor changes the row.
        assertNull(stale)
        assertFalse(vm.findConversation(a.id, "private")!!.isMuted)
        var latest: Boolean? = null
        // The update with the current token 2L applies the mute and removes the token entry.
        runBlocking { ChatMuteUpdate(item, true, vm, "mute", 2L) { latest = it }() }
        assertEquals(true, latest)
        assertTrue(vm.findConversation(a.id, "private")!!.isMuted)
        assertFalse(vm.draftMap.containsKey("mute"))
    }

    /** The picker's sender of an uploaded picture (app.ui3.ImageMessageSender2): the friend gets it as an image with its file. */
    @Test
    fun anUploadedImageSentToAFriendArrivesWithItsFile() {
        val (a, _) = friends()
        chat()
        val part = MultipartBody.Part.createFormData("file", "photo.jpg", ByteArray(2048) { it.toByte() }.toRequestBody("image/jpeg".toMediaType()))
        // The upload runs as B, and its "url" is what the image message carries.
        val url = runBlocking { SessionManager.getUserApi().uploadFile(part, null) }.data!!["url"] as String
        runBlocking { app.ui3.ImageMessageSender2(a.id, "private", url) }
        // Reads the chat with A from the server, which must hold exactly this one image message.
        val sent = runBlocking { SessionManager.getAuthApi().getMessages(a.id, "private", null, 50) }.data!!.single()
        assertEquals("image", sent.messageType)
        assertNotNull(sent.mediaUrl)
    }

    @Test
    fun aFavouritedMessageIsListedAndRemoved() {
        val (a, _) = friends()
        val vm = chat()
        val id = sentText(vm, a, "keep this")
        // Favouriting the message puts its id into selectedIds.
        runBlocking { FavoriteMessageTask(vm.messages.single { it.id == id }, vm).run() }
        assertEquals(setOf(id), vm.selectedIds)
        // Clearing the id empties the set again.
        runBlocking { ClearIdFromStateSet(id, vm)() }
        assertTrue(vm.selectedIds.isEmpty())
    }
}
