package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.EventRow
import app.ui.UserInfoCard
import app.ui.theme.AppColors
import com.belleno.app.data.model.NearbyEvent
import com.belleno.app.data.model.NearbyUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The nearby screen's list (app/ui3/PullRefreshLocationContent.kt hands it to its LazyColumn), written from that one
 * caller: the radar (two rings widening and fading) with the location label, then the selected tab: the people, after
 * the distance filter (each a UserInfoCard: a friend's card opens the chat, another's the profile), or the events (each
 * an EventRow whose join is performEventLifecycle).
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
        val color = Color(primary.toULong())
        list.item {
            Box(Modifier.fillMaxWidth().height(180.dp), contentAlignment = Alignment.Center) {
                Box(Modifier.size(90.dp).scale(wave1Scale.value).alpha(wave1Alpha.value).background(color, CircleShape))
                Box(Modifier.size(90.dp).scale(wave2Scale.value).alpha(wave2Alpha.value).background(color, CircleShape))
                Text(locationName.value as String, color = AppColors.textSecondary, fontSize = 12.sp)
            }
        }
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
