package app.account.ui

import app.api.SessionManager
import app.api.TestAccounts
import app.chat2.ChatViewModel
import app.navController
import app.startMain
import app.texts
import app.waitFor
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The session-ended handler that the NavHost installs (LogoutAction 0), from MainActivity's start:
 * a request that the server refuses, with no refresh token left, ends the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SessionEndedTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @Before
    fun setUp() = TestAccounts.useApp(RuntimeEnvironment.getApplication())

    @After
    fun clear() = SessionManager.clearSession()

    @Test
    fun aRefusedSessionClearsTheDataAndOpensTheLoginWithItsNotice() {
        TestAccounts.register(backend.server, "13800000951", "secret-pass")
        val activity = startMain()
        val nav = navController(activity)
        assertTrue(waitFor { nav.currentDestination?.route == "main" })
        val chat = ViewModelProvider(activity)[ChatViewModel::class.java]
        // the server doesn't know this token, and no refresh token is left to renew it
        SessionManager.saveToken("token-the-server-never-issued")
        SessionManager.saveRefreshToken(null)
        runBlocking(Dispatchers.IO) { runCatching { SessionManager.getAuthApi().getFriends() } }
        assertTrue(waitFor { nav.currentDestination?.route == "auth" })
        assertNull(SessionManager.getToken())
        assertTrue(chat.conversations.isEmpty())
        assertTrue(waitFor { "登录已过期，请重新登录" in texts() })
    }
}
