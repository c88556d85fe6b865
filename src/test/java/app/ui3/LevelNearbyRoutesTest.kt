package app.ui3

import app.api.TestAccounts
import app.car.ui.RouteWindow
import app.navigation.ProfileClickAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** AppNavGraph's block ui3b: the level page from the me tab's badge, and people nearby. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class LevelNearbyRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    // The bridge answers GET /api/users/level, /api/nearby/users and /api/nearby/events itself with an
    // empty success, so the level stays at its defaults and the location is unknown.
    @Test
    fun theLevelBadgeAndTheDiscoverTabOpenTheLevelAndNearbyPages() {
        TestAccounts.register(backend.server, "13800009301", "pass-13800009301")
        val window = RouteWindow()
        @Suppress("UNCHECKED_CAST")
        (ProfileClickAction(window.nav as Q2.NavController, 17) as () -> Unit)()
        window.waitFor { "我的等级" in window.texts() }
        assertEquals("level", window.route)
        assertTrue(window.texts().toString(), "经验 0 / 0" in window.texts())
        window.open("nearby")
        window.waitFor { "IP定位·未知" in window.texts() }
        assertEquals("nearby", window.route)
        assertTrue(window.texts().toString(), "附近暂时没有人" in window.texts())
    }
}
