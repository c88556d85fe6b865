package app.ui3

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.click
import app.nodes
import app.show
import app.texts
import app.waitFor
import app.api.TestAccounts
import app.ui.UserInfoCard
import com.belleno.app.data.model.NearbyEvent
import com.belleno.app.data.model.NearbyUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A nearby event's join (performEventLifecycle) reloads the events after the request. The bridge
 * (k3.ApiBridgeInterceptor) answers the /api/nearby paths itself with an empty success, so the reload shows up as
 * the stale list replaced by the empty one. (The cart's "+" is CartAndPermissionsTest's.)
 */
@RunWith(RobolectricTestRunner::class)
class NearbyEventJoinTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun signIn(phone: String) {
        TestAccounts.useApp(app)
        TestAccounts.register(backend.server, phone, "pass-$phone")
    }

    @Test
    fun joiningANearbyEventReloadsTheEvents() {
        signIn("13800009402")
        val event = NearbyEvent(id = 5, title = "Run")
        val events = mutableStateOf<List<*>>(listOf(event))
        runBlocking { performEventLifecycle(event, this, events) }
        assertEquals(emptyList<Any>(), events.value)
    }

    // The nearby page's event card (NearbyEventCard): 立即参与 marks the event joined (已参与) and joins.
    @Test
    fun theEventCardsButtonJoinsOnce() {
        var joins = 0
        val joined = mutableStateOf<Any?>(false)
        val event = NearbyEvent(id = 5, title = "Run", location = "Park", participants = 12)
        show { NearbyEventCard(event, Color(0xFF3B82F6).value.toLong(), Color.Gray.value.toLong(), { joins++ }, joined).invoke(currentComposer, 0) }
        assertTrue(texts().toString(), listOf("Run", "Park", "12人参与").all { it in texts() })
        click("立即参与")
        assertTrue(texts().toString(), "已参与" in texts() && "立即参与" !in texts())
        assertEquals(1, joins)
        assertEquals(true, joined.value)
    }

    // A person nearby (UserInfoCard, whose body is the first commit's NearbyUserItem): the initial in place of a missing
    // avatar, the name, the distance, the city as a chip and the bio; the round button runs the card's action, here a
    // friend's (isPrimary), not the other.
    @Test
    fun aNearbyCardShowsThePersonAndItsButtonRunsTheFriendsAction() {
        var chats = 0
        var profiles = 0
        val user = NearbyUser(id = 7, nickname = "Ann", bio = "hi there", distance = "300m", ipCity = "Hangzhou", isFriend = true)
        show { UserInfoCard(user, true, { chats++ }, { profiles++ }, currentComposer as S0.o_2, 0) }
        assertTrue(texts().toString(), listOf("A", "Ann", "300m", "Hangzhou", "hi there").all { it in texts() })
        nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        assertEquals(1 to 0, chats to profiles)
    }

    // The radar's refresh link (NearbyPanelItem's second form, ScopedStateAction 1) loads the people nearby again: the
    // bridge's empty answer sets the location label to unknown and stops the radar.
    @Test
    fun theRefreshLinkLoadsThePeopleNearbyAgain() {
        signIn("1380000" + TestAccounts.phoneSuffix())
        val location = mutableStateOf<Any?>("定位中")
        val radarRunning = mutableStateOf<Any?>(true)
        val people = mutableStateOf<Any?>(emptyList<Any>())
        val events = mutableStateOf<Any?>(emptyList<Any>())
        show {
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            NearbyPanelItem(scope, Color(0xFF3B82F6).value.toLong(), location, radarRunning, people, events)(null, currentComposer, 0)
        }
        click("刷新周围发现（500米内用户 / 10公里内活动）")
        waitFor { location.value == "IP定位·未知" }
        assertEquals("IP定位·未知" to false, location.value to radarRunning.value)
    }
}
