package app.ui3

import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.TestAccounts
import app.cache.FriendCache
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.User
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * ui3x13b: a friend's profile load (UserProfileLoader, the load of the out FriendProfileScreens.java) against
 * the backend replacement: a missing cache entry is fetched and written back through FriendProfileLauncher.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileLoaderTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    // The friend and the user come from the server, the three counts from the states; an entry under two
    // minutes old is shown as it is and not written again.
    @Test
    fun aMissingEntryIsFetchedAndCachedAndAFreshOneIsKept() = runBlocking {
        TestAccounts.useApp(RuntimeEnvironment.getApplication())
        val kim = TestAccounts.account(backend.server, "13800000931", "Kim")
        val lou = TestAccounts.account(backend.server, "13800000932", "Lou")
        GroupJobsTest.befriend(lou, kim, "13800000931")
        SessionManager.saveToken(lou)
        val kimId = GroupJobsTest.userId("13800000931")
        val friend = mutableStateOf<Friend?>(null)
        val user = mutableStateOf<User?>(null)
        val counts = List(3) { mutableStateOf<Int?>(it + 1) }
        coroutineScope { UserProfileLoader(kimId, friend, user, counts[0], counts[1], counts[2])(this) }
        assertEquals(listOf("Kim", "Kim"), listOf(friend.value?.nickname, user.value?.nickname))
        val entry = FriendCache.get(kimId)!!
        assertEquals(listOf("Kim", "Kim", 1, 2, 3),
            listOf(entry.friend?.nickname, entry.user?.nickname, entry.following, entry.fans, entry.momentsCount))

        Thread.sleep(5)
        val again = List(3) { mutableStateOf<Int?>(9) }
        coroutineScope { UserProfileLoader(kimId, mutableStateOf(null), user, again[0], again[1], again[2])(this) }
        assertEquals(listOf(1, 2, 3), again.map { it.value })
        assertEquals(entry.timestamp, FriendCache.get(kimId)!!.timestamp)
    }
}
