/*
 * Checks chat attachments against the class's server: files go up through the API as multipart
 * parts, then ChatFileCache downloads and caches them, while ChatVideoCache turns a video
 * attachment into a fetchable URL and builds its cache keys. signIn registers a fresh account
 * through the slider captcha and SMS code, reading the expected offset and the code straight from
 * the server, and saves the token that the uploads need. Downloads run on a worker thread while
 * the test thread pumps the main looper.
 */
package chat.media

import app.api.TestAccounts
import android.content.Context
import android.os.Looper
import app.api.SessionManager
import com.belleno.app.data.model.RegisterRequest
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CompletableFuture

/** Chat attachments: uploaded through the app's API, then fetched and cached by ChatFileCache. */
@RunWith(RobolectricTestRunner::class)
class ChatFileCacheTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun signIn(phone: String) = runBlocking {
        TestAccounts.useApp(context)
        val api = SessionManager.getAuthApi()
        val puzzle = api.getSliderCaptcha().data!!
        val offset = server.captchaOffset(puzzle.captchaId)
        // The trail reaches the offset in three steps: with an offset of 90 the points are 30, 45
        // and 90 at steps 0, 1 and 2.
        val trail = listOf(listOf(offset / 3, 0), listOf(offset / 2, 1), listOf(offset, 2))
        val ticket = api.verifySliderCaptcha(mapOf("captchaId" to puzzle.captchaId, "offsetX" to offset, "trail" to trail)).data!!
        api.sendRegisterCode(mapOf("phone" to phone, "captchaTicket" to ticket.captchaTicket))
        SessionManager.saveToken(api.register(RegisterRequest(phone, "secret-pass", "Sender", phone, server.lastSmsCode(phone))).data!!.token)
    }

    /** Runs the download off the main thread while the main looper delivers its progress. */
    private fun download(fileId: String?, url: String?, name: String, progress: MutableList<Int>): File? {
        val result = CompletableFuture<File?>()
        // The resolve runs on its own thread because progress arrives through the main looper; the
        // loop below idles that looper every 5 ms until the future completes, so the callbacks
        // run.
        Thread { result.complete(runBlocking { ChatFileCache.resolveCachedFile(context, fileId, url, name) { progress.add(it) } }) }.start()
        while (!result.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return result.get()
    }

    @Test
    fun anUploadedAttachmentIsDownloadedOnceAndThenServedFromTheCache() {
        signIn("13800000051")
        val part = MultipartBody.Part.createFormData("file", "notes.txt", "meeting at nine".toRequestBody("text/plain".toMediaType()))
        val uploaded = runBlocking { SessionManager.getAuthApi().uploadFile(part, null) }
        assertTrue(uploaded.message, uploaded.success)
        // The attachment id is read from the answer's data map as a string.
        val id = uploaded.data!!["attachmentId"].toString()

        val progress = ArrayList<Int>()
        val file = download(id, null, "notes.txt", progress)!!
        assertEquals("meeting at nine", file.readText())
        // The last progress value is 100 once the download has completed.
        assertEquals(100, progress.last())
        // The cached file keeps the original name after a prefix and a dash.
        assertTrue(file.name.endsWith("-notes.txt"))

        // The cached copy is returned without a request: a second download with no session still finds it.
        SessionManager.saveToken("")
        assertEquals(file, download(id, null, "notes.txt", ArrayList()))
        // An unknown id with no url resolves to null.
        assertNull(download("missing-id", null, "x.txt", ArrayList()))
    }

    @Test
    fun aVideoAttachmentResolvesToItsSignedAddress() {
        signIn("13800000052")
        val part = MultipartBody.Part.createFormData("file", "clip.mp4", "not really a video".toRequestBody("video/mp4".toMediaType()))
        val id = runBlocking { SessionManager.getAuthApi().uploadFile(part, null) }.data!!["attachmentId"].toString()

        val url = runBlocking { ChatVideoCache.fetchAuthorizedVideo(id) }!!
        // The returned URL is fetched with a plain client and no session, and must serve the
        // uploaded bytes.
        assertEquals("not really a video", OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string())
        // A blank id resolves to null.
        assertNull(runBlocking { ChatVideoCache.fetchAuthorizedVideo(" ") })
    }

    @Test
    fun videoCacheKeysIgnoreSignaturesFragmentsAndThePlainPort() {
        // A non-blank id alone forms the key, and the url's signature is ignored.
        assertEquals("chat-video:42", ChatVideoCache.buildCacheKey("42", "https://media-host.example/v/a.mp4?sig=1"))
        // With a blank id the key comes from the url: the query, the fragment and the plain port
        // 80 are dropped.
        assertEquals("media:https://media-host.example/v/a.mp4",
            ChatVideoCache.buildCacheKey(" ", "http://media-host.example:80/v/a.mp4?X-Amz-Signature=abc#t=3"))
    }
}
