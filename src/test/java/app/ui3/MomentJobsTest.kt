/*
 * Calls the moments screen's helpers directly, passing plain Compose state holders instead of a
 * rendered UI, against the class's shared test server. MomentCommentSender, MomentCacheUpdater and
 * deleteMoment are run in turn. Each check covers both the state they leave and, where it applies,
 * the server's record fetched again through getMoment. One test follows a posted moment through
 * comment, like and delete. The other uses an id absent from the server and a blank comment to
 * show what failures leave behind.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.TestAccounts
import com.belleno.app.data.model.Moment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Moments jobs of app/ui3 (comment, like, delete a moment) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class MomentJobsTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        TestAccounts.useApp(context)
    }

    /**
     * Fetches the moment again from the server; data!! fails the test if it is missing.
     */
    private suspend fun reload(id: Int): Moment = SessionManager.getAuthApi().getMoment(id).data!!

    @Test
    fun aMomentIsCommentedLikedAndDeleted() = runBlocking {
        TestAccounts.register(server, "13800002001", "secret-pass")
        val api = SessionManager.getAuthApi()
        val posted = api.createMoment(mapOf("content" to "Sunny day at the lake", "visibility" to "friends"))
        assertTrue(posted.message, posted.success)
        val moment = posted.data!!

        var succeeded = 0
        var done = 0
        val content = mutableStateOf("  Nice view  ")
        val sending = mutableStateOf(true)
        // The content is trimmed before sending; on success the field is emptied, sending is
        // cleared, and each callback runs once.
        MomentCommentSender(moment, { succeeded++ }, { done++ }, content, sending).send()
        assertEquals("", content.value)
        assertFalse(sending.value)
        assertEquals(1, succeeded)
        assertEquals(1, done)
        // Exactly one comment is stored, with the surrounding spaces removed.
        val comment = reload(moment.id).comments!!.single()
        assertEquals("Nice view", comment.content)

        val cache = HashMap<Int, Pair<Boolean, Int>>()
        // With the like accepted, nothing is left in the cache: an entry stays only after a failed
        // like, as the next test shows.
        MomentCacheUpdater(moment, cache, true, 1).run()
        assertTrue(cache.isEmpty())
        assertTrue(reload(moment.id).isLiked)

        val moments = mutableStateOf(listOf(moment))
        val selected = mutableStateOf<Moment?>(moment)
        val snackbar = mutableStateOf<String?>(null)
        val deleting = mutableStateOf<Any?>(moment.id)
        // deleting holds the moment's id while the delete runs, and is cleared once it succeeds.
        deleteMoment(moment, moments, selected, snackbar, deleting)
        assertEquals("已删除", snackbar.value)
        assertTrue(moments.value.isEmpty())
        assertNull(selected.value)
        assertNull(deleting.value)
        // A deleted moment may come back as a failure or as a thrown error; runCatching treats
        // both as gone.
        assertFalse(runCatching { api.getMoment(moment.id).success }.getOrDefault(false))
    }

    @Test
    fun failuresKeepTheStateAndSayWhatFailed() = runBlocking {
        TestAccounts.register(server, "13800002002", "secret-pass")
        // No moment with this id exists on the server, so every call on it fails.
        val gone = Moment(id = 987654)
        // An empty comment is refused: the text stays and no callback runs.
        val content = mutableStateOf("   ")
        var called = 0
        MomentCommentSender(gone, { called++ }, { called++ }, content, mutableStateOf(true)).send()
        assertEquals("   ", content.value)
        assertEquals(0, called)
        // A failed like keeps the wanted state in the cache, for the screen to show.
        val cache = HashMap<Int, Pair<Boolean, Int>>()
        MomentCacheUpdater(gone, cache, true, 3).run()
        assertEquals(Pair(true, 3), cache[gone.id])
        val moments = mutableStateOf(listOf(gone))
        val snackbar = mutableStateOf<String?>(null)
        // A failed delete reports its message and leaves the list as it was.
        deleteMoment(gone, moments, mutableStateOf(null), snackbar, mutableStateOf<Any?>(1))
        assertEquals("删除失败", snackbar.value)
        assertEquals(1, moments.value.size)
    }
}
