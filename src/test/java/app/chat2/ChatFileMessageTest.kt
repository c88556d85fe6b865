/*
 * Sends a file and an image through ChatViewModel.sendMediaMessage against a test server shared by
 * the class. Each send is awaited until the message carries a server id and a media URL. The sent
 * image is then saved with ImageSaver, and the test checks the gallery insert, the success toast
 * and the toast for a failed download. chatWithFriend makes two registered accounts friends by
 * switching the saved token between them, and leaves B signed in with A's chat open.
 */
package app.chat2

import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.belleno.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import app.api.SessionManager
import app.api.TestAccounts
import com.belleno.app.BellenoApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** Sending a file through ChatViewModel (the attachment upload builds its own client: no realtime trust store here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class)
class ChatFileMessageTest {
    companion object {
        /**
         * The class rule starts one backend for every test in the class.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    /**
     * Polls for up to 15 s and returns false on timeout, so the assertTrue around it fails instead
     * of hanging. idleFor advances the looper clock 20 ms per round, so delayed progress steps get
     * to run.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the clock moves: an image's progress runs on delays
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** B signed in, friends with A, with the chat with A open; A's id. */
    private fun chatWithFriend(vm: ChatViewModel, phoneA: String, phoneB: String): Int {
        // One api object serves both users: each call goes out under whichever token
        // SessionManager holds at that moment.
        val api = SessionManager.getAuthApi()
        val tokenA = TestAccounts.register(server, phoneA, "pass-a")
        // The profile read right after registering is taken as that account's own.
        val idA = runBlocking { api.getProfile() }.data!!.id
        TestAccounts.register(server, phoneB, "pass-b")
        val idB = runBlocking { api.getProfile() }.data!!.id
        // B's token is kept before switching to A, so B can be restored after A's request.
        val tokenB = SessionManager.getToken()!!
        SessionManager.saveToken(tokenA)
        // A sends the friend request; B then accepts the single request received.
        assertTrue(runBlocking { api.sendFriendRequest(mapOf("friendId" to idB, "message" to "hi")) }.success)
        SessionManager.saveToken(tokenB)
        val request = runBlocking { api.getFriendRequests() }.data!!.received.single()
        assertTrue(runBlocking { api.handleFriendRequest(mapOf("requestId" to request.id, "action" to "accept")) }.success)
        // Saving B's profile makes B the current user whose chats the view model loads.
        SessionManager.saveUser(runBlocking { api.getProfile() }.data!!)
        // The conversation list is loaded before openChat, so the chat with A is found.
        runBlocking { vm.loadConversations() }
        vm.openChat("private", idA, false)
        return idA
    }

    @Test
    fun aFileIsUploadedAndSentWithItsUrl() {
        val vm = ChatViewModel()
        val idA = chatWithFriend(vm, "13800000501", "13800000502")
        val file = File.createTempFile("report", ".pdf")
        // 4096 bytes with a repeating 0..255 pattern give the upload a non-empty body.
        file.writeBytes(ByteArray(4096) { it.toByte() })
        // the file picker's path (UriSelectedCallback): MediaSaver copies it to the cache and sends it
        vm.sendMediaMessage(BellenoApp.instance, "private", idA, Uri.fromFile(file), "file", false, false)
        // An id above 0 means the server accepted the message, and isUploading must also be false
        // by then.
        assertTrue(waitFor { vm.messages.any { it.messageType == "file" && it.id > 0 } && !vm.isUploading })
        val sent = vm.messages.single { it.messageType == "file" }
        assertNotNull(sent.mediaUrl)
        // The media URL points at the test server, so the file went through its upload.
        assertTrue(sent.mediaUrl, sent.mediaUrl!!.startsWith(server.baseUrl()))
    }

    /** The chat's long-press 保存到相册 on a sent image: ImageSaver puts the download in the gallery and says so, or says it failed. */
    @Test
    fun aSentImageIsSavedToTheGallery() {
        val vm = ChatViewModel()
        val idA = chatWithFriend(vm, "13800000503", "13800000504")
        val file = File.createTempFile("photo", ".png")
        // Writes a real 40x30 PNG, so the image path has something it can decode.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
        vm.sendMediaMessage(BellenoApp.instance, "private", idA, Uri.fromFile(file), "image", false, false)
        assertTrue(waitFor { vm.messages.any { it.id > 0 && it.mediaUrl != null } && !vm.isUploading })
        // resolveUrl turns the stored mediaUrl into the URL that is downloaded.
        val url = SessionManager.resolveUrl(vm.messages.single().mediaUrl)
        // save runs off the main thread; its toast is posted to the looper that waitFor keeps
        // pumping.
        GlobalScope.launch(Dispatchers.IO) { app.ui3.ImageSaver(BellenoApp.instance, url).save() }
        assertTrue(url, waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(BellenoApp.instance.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
        val saved = shadowOf(BellenoApp.instance.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        // The gallery row is stored as image/jpeg even though the upload was a PNG.
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // A download that fails (no such file) ends in SaveFailureToast.
        GlobalScope.launch(Dispatchers.IO) { app.ui3.ImageSaver(BellenoApp.instance, server.baseUrl() + "/no-such-image.png").save() }
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "保存失败" })
    }

}
