package app.ui3

import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Reads and clicks the texts of a screen composed in a test activity (as MainActivityTest does). */
object ScreenTexts {
    /** The texts on [activity]'s Compose screen with their click actions. */
    fun texts(activity: ComponentActivity): Map<String, (() -> Boolean)?> {
        val out = HashMap<String, (() -> Boolean)?>()
        fun walk(view: View) {
            if (view is ViewRootForTest) for (node in view.semanticsOwner.getAllSemanticsNodes(true, true)) {
                val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { out[it.text] = click }
            }
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Runs the main looper (and the IO threads, by sleeping) until [text] shows, for at most 5 s. */
    fun waitFor(activity: ComponentActivity, text: String) {
        for (i in 0 until 300) {
            if (text in texts(activity)) return
            Thread.sleep(16)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("'$text' not shown: ${texts(activity).keys}")
    }

    fun click(activity: ComponentActivity, text: String) {
        assertTrue(texts(activity)[text]!!.invoke())
    }
}
