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
import app.car.ui.RouteWindow
import com.google.gson.JsonParser
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import app.ui.UserInfoCard
import app.ui.UserRow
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
 * The nearby page's events from MainActivity against the backend replacement (events seeded through /dev/seed): the
 * 周边事 tab lists them and a join (performEventLifecycle) is sent, then the events reload with it counted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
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
    fun aNearbyEventIsJoinedFromTheEventsTab() {
        backend.server.seed("nearbyEvent", JsonParser.parseString("""{"title":"湖边夜跑","location":"西湖断桥","participants":12}""").asJsonObject)
        backend.server.seed("nearbyEvent", JsonParser.parseString("""{"title":"周末读书会","location":"晓风书屋","participants":3}""").asJsonObject)
        signIn("1382400" + TestAccounts.phoneSuffix())
        // The radar's endless rings keep the looper from idling: animations off, as a device allows.
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val window = RouteWindow()
        window.click("朋友圈")
        window.click("附近的人")
        assertEquals("nearby", window.route)
        window.click("周边事")
        window.waitFor { "湖边夜跑" in window.texts() }
        assertTrue(window.texts().toString(), "周末读书会" in window.texts() && "12人参与" in window.texts())
        // The last card's (周末读书会) join, then the reload: that event counts the new participant, the other not.
        window.click("立即参与", 1200)
        window.waitFor { "4人参与" in window.texts() }
        assertTrue(window.texts().toString(), "4人参与" in window.texts() && "12人参与" in window.texts() && "已参与" in window.texts())
        val joins = java.net.URL(backend.server.baseUrl() + "/dev/table/eventJoin").readText()
        assertEquals(joins, 1, JsonParser.parseString(joins).asJsonArray.size())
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

    // A person nearby (UserInfoCard, whose body is NearbyUserItem): the initial in place of a missing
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

    // A person nearby on the radar (UserRow) with neither a nickname nor a name shows the initial "?".
    @Test
    fun aNearbyPersonWithoutANameShowsAQuestionMarkOnTheRadar() {
        val user = NearbyUser(id = 8, name = "", nickname = "", distance = "120m")
        show { UserRow(user, currentComposer as S0.o_2, 0) }
        assertTrue(texts().toString(), "?" in texts())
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
