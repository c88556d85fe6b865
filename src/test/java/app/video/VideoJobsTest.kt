/*
 * Drives the short-video jobs directly, with no UI: each test has a creator publish a video,
 * registers a viewer, builds the Compose state holders a job writes into, invokes the job inside
 * runBlocking and then checks that state and what the server returns. The companion starts one
 * server for the whole class and hands its base URL to the app through a system property, so every
 * API client built during the tests talks to it. Order matters in each test: publishedVideo leaves
 * the creator signed in, and the register call after it switches the session to the viewer who
 * comments or likes.
 */
package app.video

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.SigningInterceptor
import app.api.TestAccounts
import com.belleno.app.data.model.VideoComment
import com.belleno.app.data.model.VideoItem
import k3.ApiBridgeInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

/** Short-video jobs (comment and reply, delete a comment, like) through app.video's jobs against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = TestAccounts.startServer()
            // Set before any test builds a client and cleared in stopServer, so the address lives
            // only as long as this class's server.
            System.setProperty("belleno.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("belleno.server")
        }
    }

    /**
     * Points SessionManager and the bridge interceptor at the Robolectric application before
     * registering; the profile read right after registration is what yields the id, so each call
     * leaves the new phone's account as the signed-in one.
     */
    private fun register(phone: String): Int {
        val context: Context = RuntimeEnvironment.getApplication()
        SessionManager.appContext = context
        SessionManager.prefs = context.getSharedPreferences("belleno_session", Context.MODE_PRIVATE)
        SessionManager.signingInterceptor = SigningInterceptor(context, "1.0")
        ApiBridgeInterceptor.appContext = context
        TestAccounts.register(server, phone, "secret-pass")
        return runBlocking { SessionManager.getAuthApi().getProfile().data!!.id }
    }

    /** A creator publishes a video; the caller then signs in as a viewer. */
    private fun publishedVideo(creatorPhone: String): VideoItem = runBlocking {
        register(creatorPhone)
        // The job calls use the id from this answer, so they act on the video as the server stored
        // it.
        SessionManager.getAuthApi().createVideo(mapOf("title" to "湖边日落", "videoUrl" to "/uploads/sunset.mp4")).data!!
    }

    @Test
    fun commentReplyAndDeleteOnAVideo() = runBlocking {
        val video = publishedVideo("13800000753")
        register("13800000754")
        val comments = mutableStateListOf<Any?>()
        val replies = mutableStateMapOf<Any?, Any?>()
        val replyTarget = mutableStateOf<Any?>(null)
        val replyText = mutableStateOf<Any?>("好看")
        val count = mutableIntStateOf(0)
        val sending = mutableStateOf<Any?>(true)

        // With replyTarget null the text posts as a top-level comment: it becomes the single entry
        // of comments, count goes 0 to 1 and replyText is emptied.
        CommentReplyPostJob(video.id, replies, comments, "好看", replyTarget, replyText, count as S0.b0_2, sending).invoke(this)
        val top = comments.single() as VideoComment
        assertEquals("好看", top.content)
        assertEquals(1, count.intValue)
        assertEquals("", replyText.value)

        replyTarget.value = top
        // With the target set, the post becomes a reply: it goes into replies under top.id and not
        // into comments, the top comment's repliesCount becomes 1, the target is cleared, and
        // count stays at 1, so count tracks top-level comments only.
        CommentReplyPostJob(video.id, replies, comments, "同意", replyTarget, replyText, count as S0.b0_2, sending).invoke(this)
        assertEquals(listOf("同意"), (replies[top.id] as List<*>).map { (it as VideoComment).content })
        assertEquals(1, (comments.single() as VideoComment).repliesCount)
        assertEquals(null, replyTarget.value)
        assertEquals(1, count.intValue)

        // The local delete takes count from 1 to 0; the server query below checks that the
        // deletion reached the backend as well.
        CommentDeleteJob(comments, comments.single() as VideoComment, count as S0.b0_2).invoke(this)
        assertTrue(comments.isEmpty())
        assertEquals(0, count.intValue)
        val left = SessionManager.getAuthApi().getVideoComments(video.id, 1, 20).data!!.comments.orEmpty()
        assertTrue(left.none { it.id == top.id })
    }

    @Test
    fun aCommentDeletedTwiceLowersTheCountOnce() = runBlocking {
        val video = publishedVideo("13800000757")
        register("13800000758")
        val comments = mutableStateListOf<Any?>()
        val count = mutableIntStateOf(0)
        for (text in listOf("好看", "同意")) CommentReplyPostJob(video.id, mutableStateMapOf<Any?, Any?>(), comments, text,
            mutableStateOf<Any?>(null), mutableStateOf<Any?>(text), count as S0.b0_2, mutableStateOf<Any?>(true)).invoke(this)
        assertEquals(2, count.intValue)
        // A double tap on 删除 runs the delete twice for the same comment.
        val first = comments.first() as VideoComment
        CommentDeleteJob(comments, first, count as S0.b0_2).invoke(this)
        // The second delete finds the comment already gone from the list, so the list shrinks 2 to
        // 1 and count falls once, to 1 and not 0.
        CommentDeleteJob(comments, first, count as S0.b0_2).invoke(this)
        assertEquals(1, comments.size)
        assertEquals(1, count.intValue)
    }

    @Test
    fun likeAVideo() = runBlocking {
        val video = publishedVideo("13800000755")
        register("13800000756")
        val liked = mutableStateOf<Any?>(true)
        val likes = mutableStateOf<Any?>(1)
        // The job gets false as its second argument while the holders already show a like and a
        // count of 1; the asserts then check that the server counts exactly one like and that
        // liked still reads true.
        VideoFavoriteToggleJob(video, false, liked, likes).invoke(this)
        assertEquals(1, SessionManager.getAuthApi().getVideo(video.id).data!!.likeCount)
        assertEquals(true, liked.value)
    }
}
