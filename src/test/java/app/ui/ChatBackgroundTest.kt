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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat settings: a chosen background is kept per chat and the chat screen picks it up on resume. */
@RunWith(RobolectricTestRunner::class)
class ChatBackgroundTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun resume(observer: StringResumeObserver, event: Lifecycle.Event) {
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        observer.onStateChanged(owner, event)
    }

    @Test
    fun chosenBackgroundReachesTheChatOnResumeOnly() {
        val state = mutableStateOf<Any?>("")
        val observer = StringResumeObserver(7, state, context)
        resume(observer, Lifecycle.Event.ON_RESUME)
        assertEquals("默认", state.value)

        ChatBackgroundUtils.setChatBackground(context, 7, "海洋")
        resume(observer, Lifecycle.Event.ON_PAUSE)
        assertEquals("默认", state.value)
        resume(observer, Lifecycle.Event.ON_RESUME)
        assertEquals("海洋", state.value)
        // Another chat keeps its own (default) background.
        assertEquals("默认", ChatBackgroundUtils.getChatBackground(context, 8))
    }

    @Test
    fun customBackgroundNeedsAnExistingFile() {
        val image = File.createTempFile("chat_bg", ".jpg", context.cacheDir)
        assertEquals(image.path, ChatBackgroundUtils.resolveCustomPath("custom:" + image.path))
        assertNull(ChatBackgroundUtils.resolveCustomPath("海洋"))
        image.delete()
        assertNull(ChatBackgroundUtils.resolveCustomPath("custom:" + image.path))
    }
}
