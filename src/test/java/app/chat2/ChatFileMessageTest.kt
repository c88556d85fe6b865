package app.chat2

import android.net.Uri
import android.os.Looper
import app.api.SessionManager
import app.api.TestAccounts
import com.belleno.app.BellenoApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Sending a file through ChatViewModel (the attachment upload builds its own client: no realtime trust store here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class)
class ChatFileMessageTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun aFileIsUploadedAndSentWithItsUrl() {
        val api = SessionManager.getAuthApi()
        val tokenA = TestAccounts.register(server, "13800000501", "pass-a")
        val idA = runBlocking { api.getProfile() }.data!!.id
        TestAccounts.register(server, "13800000502", "pass-b")
        val idB = runBlocking { api.getProfile() }.data!!.id
        val tokenB = SessionManager.getToken()!!
        SessionManager.saveToken(tokenA)
        assertTrue(runBlocking { api.sendFriendRequest(mapOf("friendId" to idB, "message" to "hi")) }.success)
        SessionManager.saveToken(tokenB)
        val request = runBlocking { api.getFriendRequests() }.data!!.received.single()
        assertTrue(runBlocking { api.handleFriendRequest(mapOf("requestId" to request.id, "action" to "accept")) }.success)
        SessionManager.saveUser(runBlocking { api.getProfile() }.data!!)
        val vm = ChatViewModel()
        runBlocking { vm.loadConversations() }
        vm.openChat("private", idA, false)
        val file = File.createTempFile("report", ".pdf")
        file.writeBytes(ByteArray(4096) { it.toByte() })
        // the file picker's path (UriSelectedCallback): MediaSaver copies it to the cache and sends it
        vm.sendMediaMessage(BellenoApp.instance, "private", idA, Uri.fromFile(file), "file", false, false)
        assertTrue(waitFor { vm.messages.any { it.messageType == "file" && it.id > 0 } && !vm.isUploading })
        val sent = vm.messages.single { it.messageType == "file" }
        assertNotNull(sent.mediaUrl)
        assertTrue(sent.mediaUrl, sent.mediaUrl!!.startsWith(server.baseUrl()))
    }

}
