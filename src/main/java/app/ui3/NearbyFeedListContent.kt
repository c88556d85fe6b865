package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.EventRow
import app.ui.UserInfoCard
import app.ui.home.H_2
import app.ui.theme.AppColors
import com.belleno.app.data.model.NearbyEvent
import com.belleno.app.data.model.NearbyUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The nearby screen's list (app/ui3/PullRefreshLocationContent.kt hands it to its LazyColumn), written from that one
 * caller: the radar (NearbyPanelItem: two rings widening and fading round the user's avatar, up to three
 * people nearby; the location shows in the page's header), its refresh link (NearbyPanelItem's second form), then the
 * selected tab: the people, after the distance filter (each a UserInfoCard: a friend's card opens the chat, another's
 * the profile), or the events (each an EventRow whose join is performEventLifecycle).
 */
@Suppress("UNCHECKED_CAST")
class NearbyFeedListContent(
    private val users: List<*>, private val primary: Long,
    private val wave1Scale: State<Float>, private val wave1Alpha: State<Float>, private val wave2Scale: State<Float>, private val wave2Alpha: State<Float>,
    private val scope: CoroutineScope, private val locationName: MutableState<Any?>, private val radarRunning: MutableState<Any?>,
    private val nearbyList: MutableState<Any?>, private val nearbyEvents: MutableState<Any?>, private val selectedTab: MutableState<Any?>,
    private val onAvatarClick: Function3<*, *, *, *>, private val onItemClick: Function1<*, *>,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item {
            NearbyPanelItem(primary, users, wave1Scale as H_2, wave1Alpha as H_2, wave2Scale as H_2, wave2Alpha as H_2)(this, currentComposer, 0)
        }
        list.item { NearbyPanelItem(scope, primary, locationName, radarRunning, nearbyList, nearbyEvents)(this, currentComposer, 0) }
        if (selectedTab.value == "events") {
            val events = (nearbyEvents.value as List<*>).filterIsInstance<NearbyEvent>()
            if (events.isEmpty()) list.item { Text("附近暂时没有活动", Modifier.padding(vertical = 24.dp), color = AppColors.textSecondary) }
            for (event in events) {
                list.item(key = "event-${event.id}") {
                    EventRow(event, { scope.launch { performEventLifecycle(event, scope, nearbyEvents) } }, currentComposer as S0.o_2, 0)
                }
            }
        } else {
            val people = users.filterIsInstance<NearbyUser>()
            if (people.isEmpty()) list.item { Text("附近暂时没有人", Modifier.padding(vertical = 24.dp), color = AppColors.textSecondary) }
            for (user in people) {
                list.item(key = "user-${user.id}") {
                    Box(Modifier.padding(vertical = 6.dp)) {
                        UserInfoCard(
                            user, user.isFriend,
                            { (onAvatarClick as (Any?, Any?, Any?) -> Unit)(user.id, user.nickname ?: user.name ?: "", user.avatar ?: "") },
                            { (onItemClick as (Any?) -> Unit)(user.id) },
                            currentComposer as S0.o_2, 0,
                        )
                    }
                }
            }
        }
    }
}
