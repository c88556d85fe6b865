package app.chat2

import app.api.TestAccounts
import android.content.Context
import app.api.SessionManager
import com.belleno.app.data.model.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The preload job (LoadAvatarCoroutine's LaunchAllAction and its fetchers) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class PreloadFetchersTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    private fun signIn(context: Context, phone: String) = runBlocking {
        TestAccounts.useApp(context)
        val api = SessionManager.getAuthApi()
        val puzzle = api.getSliderCaptcha().data!!
        val offset = server.captchaOffset(puzzle.captchaId)
        val trail = listOf(listOf(offset / 3, 0), listOf(offset / 2, 1), listOf(offset, 2))
        val ticket = api.verifySliderCaptcha(mapOf("captchaId" to puzzle.captchaId, "offsetX" to offset, "trail" to trail)).data!!
        api.sendRegisterCode(mapOf("phone" to phone, "captchaTicket" to ticket.captchaTicket))
        val auth = api.register(RegisterRequest(phone, "secret-pass", "Seller", phone, server.lastSmsCode(phone))).data!!
        SessionManager.saveToken(auth.token)
    }

    @Test
    fun preloadCachesTheMomentsFeed() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        signIn(context, "13800000041")
        val prefs = context.getSharedPreferences("belleno_moments_cache", Context.MODE_PRIVATE)
        assertNull(prefs.getString("moments_all", null))
        assertTrue(SessionManager.getAuthApi().createMoment(mapOf("content" to "Sunny day at the lake", "visibility" to "public")).success)

        // The main screen's poller runs it through ConversationCacheViewModel.startPreload.
        LoadAvatarCoroutine(context).run()

        assertTrue(prefs.getString("moments_all", null)!!.contains("Sunny day at the lake"))
    }
}
