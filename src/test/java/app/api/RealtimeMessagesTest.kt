package app.api

import android.os.Looper
import app.chat2.ChatViewModel
import com.belleno.app.BellenoApp
import com.belleno.app.data.model.SendMessageRequest
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Two users of the backend replacement with its realtime server beside it: a friend request and messages
 * sent over HTTP through the app's API client reach the other user's RealtimeClient and ConnectionManager's
 * listeners while online, and the next connection's pull after being offline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class, qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class RealtimeMessagesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule(realtime = true)
        private val server get() = backend.server
    }

    @After
    fun stop() {
        ConnectionManager.stopConnection()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun aFriendRequestAndMessagesReachTheOtherUserOnlineAndAfterwards() = runBlocking {
        val tokenA = TestAccounts.register(server, "13800000101", "pass-a")
        val tokenB = TestAccounts.register(server, "13800000102", "pass-b")
        val requests = ArrayList<JSONObject>()
        val messages = ArrayList<JSONObject>()
        ConnectionManager.addListener("friend_request") { requests.add(it) }
        ConnectionManager.addListener("new_message") { messages.add(it) }
        ConnectionManager.startConnection()
        assertTrue(waitFor { RealtimeClient.connected })

        // A finds B and asks to be friends; B is told at once.
        SessionManager.saveToken(tokenA)
        val api = SessionManager.getAuthApi()
        @Suppress("UNCHECKED_CAST")
        val found = (api.searchUsers("13800000102").data!!["users"] as List<Map<String, Any>>).single()
        val userB = (found["id"] as Number).toInt()
        assertTrue(api.sendFriendRequest(mapOf("friendId" to userB, "message" to "hi")).success)
        assertTrue(waitFor { requests.isNotEmpty() })
        assertEquals("friend_request", requests[0].getString("type"))

        // B accepts; A sends a message, which B's client receives without asking.
        SessionManager.saveToken(tokenB)
        val request = api.getFriendRequests().data!!.received.single()
        assertTrue(api.handleFriendRequest(mapOf("requestId" to request.id, "action" to "accept")).success)
        // B's chat screen is open on A (the chat view model listens to the socket through ConnectionManager).
        val chat = ChatViewModel()
        chat.currentChatType = "private"
        chat.currentChatId = request.fromUserId
        SessionManager.saveToken(tokenA)
        // Besides the customer-service account (21) that each user has as a friend.
        assertEquals(listOf(21, userB), api.getFriends().data!!.map { it.id })
        val stamped = RealtimeClient.lastReceiveTime
        val sent = api.sendMessage(SendMessageRequest(chatType = "private", content = "hello B", receiverId = userB))
        assertTrue(sent.message, sent.success)
        assertTrue(waitFor { messages.isNotEmpty() })
        assertEquals("hello B", messages[0].getString("content"))
        assertEquals(request.fromUserId, messages[0].getInt("senderId"))
        assertTrue(waitFor { chat.messages.any { it.content == "hello B" } })
        // the socket thread posts the message to the listeners, then acknowledges it and stamps its receipt: let the ack go out first
        assertTrue(waitFor { RealtimeClient.lastReceiveTime > stamped })
        // A red packet goes out as a file message (the bridge's type for it); pushed after the text, B's chat takes it in as the packet.
        val packetStamp = RealtimeClient.lastReceiveTime
        assertTrue(api.sendMessage(SendMessageRequest("private", "red_packet", """{"redPacketId":5,"message":"新年快乐"}""", userB)).success)
        assertTrue(waitFor { chat.messages.any { it.messageType == "red_packet" } && RealtimeClient.lastReceiveTime > packetStamp })

        // B goes offline; what A sends meanwhile is pulled on B's next connection, and the
        // message that B's client acknowledged is not handed out again.
        val refreshes = ArrayList<JSONObject>()
        ConnectionManager.addListener("youzi_refresh") { refreshes.add(it) }
        ConnectionManager.stopConnection()
        assertTrue(waitFor { !server.isOnline(ContactLookup.remoteId(userB)!!.toLong()) })
        assertTrue(api.sendMessage(SendMessageRequest(chatType = "private", content = "while away", receiverId = userB)).success)
        SessionManager.saveToken(tokenB)
        ConnectionManager.startConnection()
        assertTrue(waitFor { refreshes.isNotEmpty() })
        assertEquals(1, refreshes[0].getInt("count"))
    }
}
