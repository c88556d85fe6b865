/*
 * Checks that the group search screen lists the signed-in account's groups and filters them by
 * name regardless of letter case. An owner and a member are registered on the shared server and
 * made friends. As the owner, two groups are created through the API with the member in each.
 * GroupSearchScreen is then shown on its own, and text is typed into its first field.
 */
package app.ui

import app.api.SessionManager
import app.api.TestAccounts
import app.closeWindows
import app.show
import app.texts
import app.type
import app.ui3.GroupJobsTest.Companion.befriend
import app.ui3.GroupJobsTest.Companion.userId
import app.waitFor
import com.belleno.app.BellenoApp
import com.belleno.app.data.model.CreateGroupRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The group list (route groupList, GroupSearchPanel's GroupSearchScreen): my groups, and its search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class, qualifiers = "w360dp-h780dp-xhdpi")
class GroupListSearchTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    /**
     * closeWindows runs after every test, so a window opened by show does not stay behind into the
     * next test.
     */
    @After
    fun tearDown() = closeWindows()

    @Test
    fun theSearchKeepsTheGroupsWhoseNameHoldsTheWordInAnyCase() {
        val owner = TestAccounts.register(backend.server, "13800009411", "pass-a")
        val member = TestAccounts.register(backend.server, "13800009412", "pass-b")
        // The groups are created with the member's user id in them, so the two accounts are
        // befriended before any group exists.
        befriend(owner, member, "13800009412")
        SessionManager.saveToken(owner)
        runBlocking {
            for (name in listOf("Hikers Club", "Chess Night")) {
                assertTrue(SessionManager.getAuthApi().createGroup(CreateGroupRequest(name, listOf(userId("13800009412")))).success)
            }
        }
        show { GroupSearchScreen(onBack = {}, onGroupClick = {}, onCreateGroup = {}) }
        assertTrue(texts().toString(), waitFor { "Hikers Club" in texts() && "Chess Night" in texts() })

        // hIKer mixes cases against "Hikers Club", so the match must ignore case; the empty-list
        // text must stay hidden while one group still matches.
        type(0, "hIKer")
        assertTrue(texts().toString(), waitFor { "Chess Night" !in texts() })
        assertTrue("Hikers Club" in texts())
        assertFalse("还没有群聊" in texts())
    }
}
