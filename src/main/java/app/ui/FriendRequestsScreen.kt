package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.address.LoadingIndicator
import app.chat2.ChatViewModel
import app.ui.theme.AppColors
import app.ui3.AcceptFriendRequest
import app.ui3.FriendRequestCard
import app.ui3.FriendRequestRejector
import app.ui3.loadFriendRequests
import com.belleno.app.data.model.FriendRequest
import kotlinx.coroutines.launch

/**
 * The "new friends" page (route `newFriends`): the requests received, each accepted or rejected here
 * while pending, then those sent. Its pieces are app.ui3's: the loader, the card, the accept and
 * reject actions.
 */
object FriendRequestsScreen {
    @Composable
    fun Content(onBack: () -> Unit, viewModel: ChatViewModel?) {
        val received = remember { mutableStateOf<List<FriendRequest>>(emptyList()) }
        val sent = remember { mutableStateOf<List<FriendRequest>>(emptyList()) }
        val loading = remember { mutableStateOf(true) }
        val processingId = remember { mutableStateOf<Int?>(null) }
        val processingAction = remember { mutableStateOf<String?>(null) }
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) { loadFriendRequests(received, sent, loading) }

        Column(Modifier.fillMaxSize().background(AppColors.background)) {
            Row(Modifier.fillMaxWidth().background(AppColors.surface).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(ArrowBackIcon, "返回") }
                Text("新的朋友", color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            when {
                loading.value -> LoadingIndicator()
                received.value.isEmpty() && sent.value.isEmpty() ->
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text("暂无好友申请", color = Color(0xFF999999), fontSize = 14.sp)
                    }
                else -> LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    items(received.value, key = { "r" + it.id }) { request ->
                        RequestCard(0, request) {
                            if (request.status == "pending") {
                                val busy = processingId.value == request.id
                                Row(Modifier.fillMaxWidth().padding(start = 14.dp, end = 14.dp, bottom = 12.dp), horizontalArrangement = Arrangement.End) {
                                    OutlinedButton(enabled = !busy, onClick = {
                                        scope.launch { FriendRequestRejector(request, processingId, processingAction, received).onReject() }
                                    }) { Text("拒绝") }
                                    Spacer(Modifier.width(10.dp))
                                    Button(enabled = !busy, colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent), onClick = {
                                        scope.launch { AcceptFriendRequest(request, viewModel, processingId, processingAction, received)() }
                                    }) { Text("接受") }
                                }
                            }
                        }
                    }
                    items(sent.value, key = { "s" + it.id }) { request -> RequestCard(1, request) {} }
                }
            }
        }
    }

    /** One request in a card: the app.ui3 card body (mode 0 received, 1 sent) and, below it, [actions]. */
    @Composable
    private fun RequestCard(mode: Int, request: FriendRequest, actions: @Composable () -> Unit) {
        Card(
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.surface),
            modifier = Modifier.fillMaxWidth(),
        ) {
            val card = FriendRequestCard(mode, if (mode == 0) request.displayUser else request.toUser ?: request.user, request)
            with(card) { Content() }
            actions()
        }
    }
}
