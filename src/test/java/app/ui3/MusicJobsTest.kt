package app.ui3

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.SigningInterceptor
import app.api.TestAccounts
import com.belleno.app.data.model.MusicComment
import com.belleno.app.data.model.MusicPost
import k3.ApiBridgeInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

/** Comments on a music post (post one, list them) through app/ui3 against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class MusicJobsTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = BackendServer.start(0)
            System.setProperty("belleno.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("belleno.server")
        }
    }

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        SessionManager.appContext = context
        SessionManager.prefs = context.getSharedPreferences("belleno_session", Context.MODE_PRIVATE)
        SessionManager.signingInterceptor = SigningInterceptor(context, "1.0")
        ApiBridgeInterceptor.appContext = context
    }

    @Test
    fun aCommentIsPostedFirstInTheListAndListedAgainFromTheServer() = runBlocking {
        TestAccounts.register(server, "13800004001", "secret-pass")
        val published = SessionManager.getAuthApi().publishMusic(mapOf("title" to "Lake Song", "artist" to "Tester", "type" to "original"))
        assertTrue(published.message, published.success)
        val post = published.data!!

        var posted = 0
        val content = mutableStateOf("  Lovely tune ")
        val comments = mutableStateOf<List<Any?>>(listOf("older"))
        val submitting = mutableStateOf(true)
        postComment(post, { posted++ }, content, comments, submitting)
        assertEquals(1, posted)
        assertEquals("", content.value)
        assertFalse(submitting.value)
        assertEquals("Lovely tune", (comments.value.first() as MusicComment).content)
        assertEquals("older", comments.value[1])

        // An empty comment is refused: the text stays for another try and the list is unchanged.
        val blank = mutableStateOf("   ")
        postComment(post, { posted++ }, blank, comments, submitting)
        assertEquals("   ", blank.value)
        assertEquals(2, comments.value.size)

        val loading = mutableStateOf(false)
        val listed = mutableStateOf<List<MusicComment>?>(null)
        PostListFetcher(post, loading, listed)
        assertEquals(listOf("Lovely tune"), listed.value!!.map { it.content })
        assertFalse(loading.value)
        PostListFetcher(MusicPost(id = 987654), loading, listed)
        assertEquals(1, listed.value!!.size)
    }
}
