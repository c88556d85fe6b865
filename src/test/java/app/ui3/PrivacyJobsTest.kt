package app.ui3

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.SigningInterceptor
import app.api.TestAccounts
import com.belleno.app.data.model.PrivacySettings
import k3.ApiBridgeInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

/** Privacy settings of app/ui3 (search-me, online status, nearby visibility) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class PrivacyJobsTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = BackendServer.start(0)
            System.setProperty("belleno.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("belleno.server")
        }
    }

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        SessionManager.appContext = context
        SessionManager.prefs = context.getSharedPreferences("belleno_session", Context.MODE_PRIVATE)
        SessionManager.signingInterceptor = SigningInterceptor(context, "1.0")
        ApiBridgeInterceptor.appContext = context
    }

    private suspend fun usersFoundBy(keyword: String): List<*> =
        SessionManager.getAuthApi().searchUsers(keyword).data!!["users"] as List<*>

    private suspend fun nearbyListed(): Boolean =
        runCatching { SessionManager.getAuthApi().getNearbyUsers(null).success }.getOrDefault(false)

    @Test
    fun turningSearchByPhoneOffHidesTheUserFromAPhoneSearch() = runBlocking {
        val hidden = TestAccounts.register(server, "13800003001", "secret-pass")
        val settings = mutableStateOf(PrivacySettings())
        PrivacySettingsUpdater("searchByPhone", false, settings).update()
        assertFalse(settings.value.searchByPhone)
        PrivacyToggleTask("showOnlineStatus", false, settings).toggle()
        assertFalse(settings.value.showOnlineStatus)
        val saved = SessionManager.getAuthApi().getPrivacySettings().data!!
        assertFalse(saved.searchByPhone)
        assertFalse(saved.showOnlineStatus)
        assertTrue(saved.searchByAccount)

        val searcher = TestAccounts.register(server, "13800003002", "secret-pass")
        assertEquals(0, usersFoundBy("13800003001").size)
        SessionManager.saveToken(hidden)
        PrivacySettingsUpdater("searchByPhone", true, settings).update()
        assertTrue(settings.value.searchByPhone)
        SessionManager.saveToken(searcher)
        assertEquals(1, usersFoundBy("13800003001").size)
    }

    @Test
    fun onlyUsersWhoTurnedNearbyOnSeeEachOther() = runBlocking {
        val first = TestAccounts.register(server, "13800003003", "secret-pass")
        val firstSettings = mutableStateOf(PrivacySettings())
        updateNearbyPrivacy(true, firstSettings)
        assertTrue(firstSettings.value.nearbyEnabled)
        TestAccounts.register(server, "13800003004", "secret-pass")
        val secondSettings = mutableStateOf(PrivacySettings())
        // Off by default: the list is refused until the user turns nearby on.
        assertFalse(nearbyListed())
        updateNearbyPrivacy(true, secondSettings)
        assertEquals(1, SessionManager.getAuthApi().getNearbyUsers(null).data!!.list!!.size)
        SessionManager.saveToken(first)
        updateNearbyPrivacy(false, firstSettings)
        assertFalse(firstSettings.value.nearbyEnabled)
        assertFalse(nearbyListed())
    }
}
