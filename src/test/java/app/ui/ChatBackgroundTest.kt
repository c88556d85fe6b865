/*
 * Checks that a chat's background is stored per chat id and reaches the chat screen. The first
 * test signs in with a friend on the class-wide backend server and drives MainActivity's chat
 * settings by visible text. It then samples a rendered pixel to see the colour. The second test
 * feeds lifecycle events to StringResumeObserver by hand and reads ChatBackgroundUtils directly.
 * The third test checks that a custom:-prefixed value resolves to its path only while the file
 * exists.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.ui3.StringResumeObserver
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.ClassRule
import org.junit.Assert.assertTrue
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.api.TestAccounts
import app.chat2.ConversationCacheViewModelTest
import app.navigation.ChatRoute
import app.click
import app.navController
import app.run
import app.startMain
import app.texts
import app.waitFor
import com.belleno.app.MainActivity
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat settings: a chosen background is kept per chat and the chat screen picks it up on resume. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatBackgroundTest {
    companion object {
        /**
         * ClassRule wraps the whole class, so every test here shares this one server and whatever
         * accounts earlier tests registered on it.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The colour that the window draws halfway down its left edge (the chat's empty body). */
    private fun bodyPixel(activity: MainActivity): Int {
        val view = activity.window.decorView
        // Draws the decor view into a same-sized ARGB_8888 bitmap so that an actually drawn colour
        // can be read back; the class asks Robolectric for NATIVE graphics for this.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // x = 4 stays just inside the left edge and height / 2 is mid-window; for example, a
        // window 1560 pixels tall (780dp at xhdpi) is sampled at row 780.
        return bitmap.getPixel(4, view.height / 2)
    }

    @Test
    fun theBackgroundPickedInTheChatsSettingsShowsInTheChat() {
        TestAccounts.useApp(context)
        // Both flags are set before startMain, so the activity reads them as it starts: the prompt
        // counts as shown and guide_snooze_until lies one hour (3_600_000 ms) ahead.
        MainActivity.notificationPromptShown = true
        context.getSharedPreferences("youzi_keepalive", Context.MODE_PRIVATE).edit()
            .putLong("guide_snooze_until", System.currentTimeMillis() + 3_600_000).commit()
        // Only the friend's id is kept; it names the chat that is opened below.
        val (_, idA) = ConversationCacheViewModelTest.signedInWithFriend(backend.server, "13800000951", "13800000952")
        val activity = startMain()
        val nav = navController(activity)
        assertTrue(waitFor { nav.currentDestination?.route == "main" })
        nav.navigate(ChatRoute.buildChatRoute(idA, "Tester", ""))
        assertTrue(waitFor { "设置" in texts() })
        // With nothing chosen yet the body is plain white, so the later check shows a real change.
        assertEquals(Color.WHITE, bodyPixel(activity))
        // the chat's settings: 聊天背景, 淡蓝; back in the chat, its body shows it
        click("设置")
        assertTrue(waitFor { "聊天背景" in texts() })
        click("聊天背景")
        assertTrue(waitFor { "淡蓝" in texts() })
        click("淡蓝")
        // Popping leaves the settings and resumes the chat; run(500) lets it redraw before the
        // pixel is sampled.
        nav.popBackStack()
        assertTrue(waitFor { "设置" in texts() })
        run(500)
        val shown = bodyPixel(activity)
        // The chosen colour must have a blue channel of exactly 0xFE and a red channel within
        // 0xDB..0xEF; the hex string of the pixel is the failure message.
        assertTrue(Integer.toHexString(shown), Color.blue(shown) == 0xFE && Color.red(shown) in 0xDB..0xEF)
    }

    private fun resume(observer: StringResumeObserver, event: Lifecycle.Event) {
        val owner = object : LifecycleOwner {
            // createUnsafe builds a registry without LifecycleRegistry's main-thread checks; the
            // owner exists only to be passed to onStateChanged.
            override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        observer.onStateChanged(owner, event)
    }

    @Test
    fun chosenBackgroundReachesTheChatOnResumeOnly() {
        // Starting from an empty string makes the first ON_RESUME visibly replace it with the
        // stored value for chat 7.
        val state = mutableStateOf<Any?>("")
        val observer = StringResumeObserver(7, state, context)
        resume(observer, Lifecycle.Event.ON_RESUME)
        assertEquals("默认", state.value)

        ChatBackgroundUtils.setChatBackground(context, 7, "海洋")
        // ON_PAUSE must not reload: the new choice is already saved, yet the state keeps the old
        // value until the next ON_RESUME.
        resume(observer, Lifecycle.Event.ON_PAUSE)
        assertEquals("默认", state.value)
        resume(observer, Lifecycle.Event.ON_RESUME)
        assertEquals("海洋", state.value)
        // Another chat keeps its own (default) background.
        assertEquals("默认", ChatBackgroundUtils.getChatBackground(context, 8))
    }

    @Test
    fun customBackgroundNeedsAnExistingFile() {
        // A real file in the cache dir: the custom: prefix is stripped to its path while the file
        // exists, and null comes back for a preset name or once the file is deleted.
        val image = File.createTempFile("chat_bg", ".jpg", context.cacheDir)
        assertEquals(image.path, ChatBackgroundUtils.resolveCustomPath("custom:" + image.path))
        assertNull(ChatBackgroundUtils.resolveCustomPath("海洋"))
        image.delete()
        assertNull(ChatBackgroundUtils.resolveCustomPath("custom:" + image.path))
    }
}
