package app.ui3

import app.api.SessionManager
import app.api.TestAccounts
import app.car.ui.RouteWindow
import app.ui3.GroupJobsTest.Companion.befriend
import app.ui3.GroupJobsTest.Companion.userId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A friend's moments and music (route friendMomentsMusic, EncodedRouteNavigator 8, the friend page's extra action),
 * in MainActivity's NavHost against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FriendMomentsRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @After
    fun clear() = SessionManager.clearSession()


    @Test
    fun theFriendsPageOpensOnlyThatFriendsMoments() {
        val kim = TestAccounts.account(backend.server, "13800007101", "Kim")
        runBlocking { SessionManager.getAuthApi().createMoment(mapOf("content" to "Kim at the lake", "visibility" to "friends")) }
        val lee = TestAccounts.account(backend.server, "13800007102", "Lee")
        runBlocking { SessionManager.getAuthApi().createMoment(mapOf("content" to "Lee's own note", "visibility" to "friends")) }
        befriend(lee, kim, "13800007101")
        SessionManager.saveToken(lee)
        val window = RouteWindow()
        window.open(app.navigation.FriendDetailRoute.INSTANCE.buildRoute(userId("13800007101"), "Kim", null))
        window.waitFor(10000) { "发消息" in window.texts() }
        // The friend page hands EncodedRouteNavigator 8 only to its restart (HostedComposable), and no line of its body
        // reads it, so its entry is not drawn: the navigator it is given runs here.
        // The route carries an old name: the page shows the friend's current one (refreshUserProfile).
        app.navigation.EncodedRouteNavigator(window.nav, 8).invoke(userId("13800007101"), "Kimmy", "")
        window.run(800)
        assertEquals("friendMomentsMusic/{id}/{name}/{avatar}", window.route)
        window.waitFor(10000) { "Kim at the lake" in window.texts() }
        assertTrue(window.texts().toString(), "Kim at the lake" in window.texts())
        assertTrue(window.texts().toString(), "Kim" in window.texts() && "Kimmy" !in window.texts())
        assertFalse("Lee's own note" in window.texts())
        window.click("音乐")
        window.waitFor { "暂无音乐" in window.texts() }
        assertFalse("Kim at the lake" in window.texts())
    }
}
