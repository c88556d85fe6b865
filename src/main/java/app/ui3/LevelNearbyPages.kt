package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.currentComposer
import app.ui.theme.AppColors
import com.belleno.app.data.model.NearbyEvent
import com.belleno.app.data.model.NearbyUser
import kotlinx.coroutines.launch

/*
 * Route nearby (block ui3b of AppNavGraph), opened from ShareActionHandler's "nearby".
 * No file holds its screen (NearbyComposeKt is out); this is its plainest form around the loads
 * that the first commit has: loadNearbyUsersCoroutine and loadUserList (the nearby events, each
 * joined through performEventLifecycle).
 */
@Composable
fun NearbyPage(onBack: () -> Unit) {
    val location = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val users = remember { mutableStateOf<List<NearbyUser>>(emptyList()) }
    val events = remember { mutableStateOf<List<*>>(emptyList<NearbyEvent>()) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        loadNearbyUsersCoroutine(location, loading, users)
        loadUserList(events)
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("附近的人", Modifier.weight(1f))
            Text(location.value)
        }
        LazyColumn(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            if (!loading.value && users.value.isEmpty()) item { Text("附近暂时没有人") }
            items(users.value) { user ->
                Text("${user.nickname ?: user.name ?: ""}  ${user.distance ?: ""}")
            }
            item { Text("附近活动") }
            items(events.value.filterIsInstance<NearbyEvent>()) { event ->
                // ui3b18: the first commit's card (NearbyEventCard, in a Surface as its caller EventRow puts it); the join
                // (performEventLifecycle, NearbyEventLambda) reloads the events after it.
                val joined = remember { mutableStateOf<Any?>(event.joined) }
                val card = NearbyEventCard(
                    event, AppColors.primary.value.toLong(), AppColors.textSecondary.value.toLong(),
                    { scope.launch { performEventLifecycle(event, scope, events) } }, joined,
                )
                Surface(Modifier.fillMaxWidth(), RoundedCornerShape(20.dp), AppColors.cardBackground(),
                    border = BorderStroke(0.5.dp, AppColors.border().copy(alpha = 0.45f))) {
                    card.invoke(currentComposer, 0)
                }
            }
        }
    }
}
