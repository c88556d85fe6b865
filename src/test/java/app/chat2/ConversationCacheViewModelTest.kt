package app.chat2

import app.api.ConnectionManager
import app.api.ContactLookup
import app.api.SessionManager
import app.api.TestAccounts
import com.belleno.app.BellenoApp
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import server.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * The main screen's loading through ConversationCacheViewModel (first load and refresh) against the
 * backend replacement, and the progress and cache rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ConversationCacheViewModelTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule(realtime = true)
        private val server get() = backend.server

        /** A friend (returned: token, id) of a new user as whom the app is signed in. */
        fun signedInWithFriend(server: BackendServer, phoneA: String, phoneB: String): Pair<String, Int> = runBlocking {
            val api = SessionManager.getAuthApi()
            val tokenA = TestAccounts.register(server, phoneA, "pass-a")
            val idA = api.getProfile().data!!.id
            TestAccounts.register(server, phoneB, "pass-b")
            val idB = api.getProfile().data!!.id
            val tokenB = SessionManager.getToken()!!
            SessionManager.saveToken(tokenA)
            assertTrue(api.sendFriendRequest(mapOf("friendId" to idB, "message" to "hi")).success)
            SessionManager.saveToken(tokenB)
            val request = api.getFriendRequests().data!!.received.single()
            assertTrue(api.handleFriendRequest(mapOf("requestId" to request.id, "action" to "accept")).success)
            SessionManager.saveUser(api.getProfile().data!!)
            // listing the conversations tells the app the chat's server id (ContactLookup)
            api.getConversations()
            Pair(tokenA, idA)
        }

        /** A text of the friend, sent straight to the server's conversation. */
        fun sendAs(server: BackendServer, token: String, fromId: Int, text: String) {
            val connection = URL(server.baseUrl() + "/v1/conversations/" + ContactLookup.conversationIdOf(fromId)!! + "/messages")
                .openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("Authorization", "Bearer $token")
            connection.setRequestProperty("Content-Type", "application/json")
            connection.doOutput = true
            val body = JSONObject().put("content", text).put("content_type", "text").put("client_message_id", UUID.randomUUID().toString())
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            assertEquals(2, connection.responseCode / 100)
        }
    }

    @After
    fun stop() = ConnectionManager.stopConnection()

    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun theFirstLoadRunsEveryStepToFullProgressAndTheRefreshReloadsTheCachedList() {
        val (tokenA, idA) = signedInWithFriend(server, "13800000600", "13800000601")
        sendAs(server, tokenA, idA, "first")
        val chat = ChatViewModel()
        val cache = ConversationCacheViewModel()
        cache.loadConversations(chat)
        assertTrue(waitFor { !cache.loading.value && cache.progress.value == 1f })
        assertEquals(3, cache.page.value)
        assertEquals("first", chat.conversations.single { it.targetId == idA }.lastMessage)
        assertEquals("first", cache.readCachedConversations()!!.single { it.targetId == idA }.lastMessage)
        // the messages step fetched the friend's history into the cache and the preloaded page
        assertEquals(listOf("first"), chat.loadLocalMessages(idA, "private")!!.map { it.content })
        assertEquals(listOf("first"), chat.preloadedMessages["private_$idA"]!!.map { it.content })

        // With the list cached, the load is a refresh: page and progress stay, the list is reloaded.
        sendAs(server, tokenA, idA, "second")
        cache.clearCache()
        cache.loadConversations(chat)
        assertTrue(waitFor { !cache.refreshing.value && cache.readCachedConversations()!!.any { it.lastMessage == "second" } })
        assertEquals(0, cache.page.value)
        assertEquals(0f, cache.progress.value)
        assertFalse(cache.loading.value)
    }

    @Test
    fun progressIsTheWeightedSumOfTheStepsAndOnlyMovesForward() {
        val cache = ConversationCacheViewModel()
        cache.updateProgress(ProgressSource.CONNECT, 1f)
        assertTrue(waitFor { cache.progress.value == 0.2f })
        // A step never goes back, and values above 1 count as 1.
        cache.updateProgress(ProgressSource.CONNECT, 0.5f)
        cache.updateProgress(ProgressSource.AVATARS, 3f)
        assertTrue(waitFor { cache.progress.value == 0.4f })
        cache.updateProgress(ProgressSource.MESSAGES, 0.5f)
        assertTrue(waitFor { cache.progress.value == 0.5f })
        cache.clearCache()
        assertEquals(0f, cache.progress.value)
        cache.updateProgress(ProgressSource.CONNECT, 0.5f)
        assertTrue(waitFor { cache.progress.value == 0.1f })
    }

    @Test
    fun anEmptyListNeverOverwritesTheCachedOne() {
        val cache = ConversationCacheViewModel()
        val item = ConversationItem(7, 70, "private", "Ann", "", "hi", "", 1, false, false, false, false, "", false, "friend", false)
        cache.saveConversations(listOf(item))
        cache.saveConversations(emptyList())
        assertEquals(listOf(item), cache.readCachedConversations())
        val prefs = BellenoApp.instance.getSharedPreferences("belleno_cache", android.content.Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("conversations_fetch_done", false))
    }
}
