package app.account.ui

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.api.TestAccounts
import app.ui.AddressForm
import com.belleno.app.data.model.ShopAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/**
 * The shopping route's checkout page (AppNavGraph, block "shop") as the route composes it; a class of its own,
 * as a Compose window of an earlier test in the same JVM leaves the frame clock stalled for it. The shop's /api paths are
 * answered by k3.ApiBridgeInterceptor with an empty success, so the lists stay empty.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ShopCheckoutRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private var left = 0

    @Before
    fun setUp() {
        TestAccounts.useApp(RuntimeEnvironment.getApplication())
    }

    private fun show(content: @Composable () -> Unit) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        run(400)
    }

    private fun run(ms: Long) {
        for (i in 0 until ms / 16) {
            Thread.sleep(16)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
    }

    /** The semantics nodes of each Compose window, the activity's first, then its dialogs. */
    private fun windows(): List<List<SemanticsNode>> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = ReflectionHelpers.callInstanceMethod<List<View>>(
            ReflectionHelpers.callStaticMethod<Any>(global, "getInstance"), "getWindowViews")
        val out = ArrayList<List<SemanticsNode>>()
        fun walk(view: View) {
            if (view is ViewRootForTest) out += view.semanticsOwner.getAllSemanticsNodes(true, true)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        views.filter { it.isAttachedToWindow }.forEach { walk(it) }
        return out
    }

    private fun nodes(): List<SemanticsNode> = windows().flatten()

    private fun texts() = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun waitFor(text: String) {
        var waited = 0
        while (text !in texts() && waited < 5000) { run(160); waited += 160 }
        assertTrue("$text in ${texts()}", text in texts())
    }

    private fun click(text: String) {
        val node = nodes().last { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!()
        run(400)
    }

    /** Types into the text fields of the top window that has any, in their order. */
    private fun type(vararg values: String) {
        val fields = windows().map { w -> w.filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .last { it.isNotEmpty() }
        values.forEachIndexed { i, v -> fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(v)) }
        run(300)
    }

    @Test
    fun theCheckoutShowsItsPreviewAndPlacesNoOrderWithoutAnAddress() {
        show { ShopRoute(onBack = { left++ }) }
        click("结算")
        // The bridge's empty success: no addresses, coupons or points, and no preview.
        waitFor("请选择收货地址")
        assertTrue(texts().toString(), "0 张可用" in texts() && "可用 0 积分" in texts())
        val submit = nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "提交订单" } }
        assertTrue("no address, no order", submit.config.getOrNull(SemanticsProperties.Disabled) != null)
        click("请选择收货地址")
        waitFor("选择收货地址")
    }
}
