package app.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.TestAccounts
import app.asr.YouthModeManager
import app.car.ui.RouteWindow
import app.navigation.ProfileClickAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/**
 * AppNavGraph's block ui2b9: the youth-mode page from the me tab's entry (ProfileClickAction 29). Its switch asks
 * for a PIN: a new 4-digit one turns the mode on (MultiActionHandler), and only that PIN turns it off again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class YouthModePageTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @Test
    fun theSwitchTakesANewPinAndOnlyThatPinTurnsTheModeOff() {
        TestAccounts.register(backend.server, "13800009801", "pass-13800009801")
        val window = RouteWindow()
        @Suppress("UNCHECKED_CAST")
        (ProfileClickAction(window.nav as Q2.NavController, 29) as () -> Unit)()
        window.waitFor { "未开启" in window.texts() }
        assertEquals("youthMode", window.route)
        assertTrue(window.texts().toString(), "未开启" in window.texts())
        val prefs = YouthModeManager.getPrefs(window.activity)
        fun toggle() {
            // The switch has no text for RouteWindow.click: its own node list (private) finds it by its state.
            ReflectionHelpers.callInstanceMethod<List<SemanticsNode>>(window, "nodes")
                .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                .config[SemanticsActions.OnClick].action!!()
            window.run(400)
        }

        toggle()
        window.type("设置 4 位密码", "12a")
        window.click("确定")
        assertTrue(window.texts().toString(), "请输入 4 位数字" in window.texts())
        assertFalse(prefs.getBoolean("enabled", false))
        window.type("设置 4 位密码", "2468")
        window.click("确定")
        window.waitFor { "已开启" in window.texts() }
        assertTrue(window.texts().toString(), "青少年模式已开启" in window.texts() && "今日已使用" in window.texts())
        assertTrue(prefs.getBoolean("enabled", false))

        toggle()
        window.type("输入密码以关闭", "1357")
        window.click("确定")
        assertTrue(window.texts().toString(), "密码错误，请重试" in window.texts() && "已开启" in window.texts())
        window.type("输入密码以关闭", "2468")
        window.click("确定")
        window.waitFor { "未开启" in window.texts() }
        assertTrue(window.texts().toString(), "已退出青少年模式" in window.texts())
        assertFalse(prefs.getBoolean("enabled", false))
    }
}
