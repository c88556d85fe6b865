/*
 * Builds a group-send screen that loads a friend list once, lets the user tick friends on and off,
 * and sends one typed message to each ticked friend. Compose state holds the friends, the chosen
 * ids, the draft text, a sending flag and a status text, and every redraw reads them. Sending runs
 * in a coroutine that calls sendMessage for each id in turn and counts the true and false results.
 * A result banner then appears over the screen. A separate helper merges two strings by
 * alternating their characters.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ui.displayName
import app.chat2.ChatViewModel
import app.ui.theme.AppColors
import kotlinx.coroutines.launch

@Composable
fun GroupSendContent(
    messageViewModel: ChatViewModel,
    onBack: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Starts empty, so the list draws with no rows until loadFriends returns and the
    // LaunchedEffect below assigns the result.
    var friends by remember { mutableStateOf<List<FriendEntity>>(emptyList()) }
    // A set keeps ids unique, so a friend gets at most one copy per send; Any takes whatever type
    // friend.id has.
    var selectedIds by remember { mutableStateOf<Set<Any>>(emptySet()) }
    var content by remember { mutableStateOf("") }
    var sending by remember { mutableStateOf(false) }
    var statusMessage by remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so it runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        friends = messageViewModel.fetchFriends(false)?.getOrNull() ?: messageViewModel.friends
    }

    // Whitespace-only drafts count as empty: "   " trims to "" and keeps the button disabled. The
    // sending check blocks a second tap while a send loop is still running.
    val canSend = selectedIds.isNotEmpty() && content.trim().isNotEmpty() && !sending
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.getPrimaryColor())
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.getTransparencyCardBackgroundColorProduct())
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFF3F4F6))
                        .clickable(onClick = onBack),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        BackIcon,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color(0xFF14B8A6)
                    )
                }
                Spacer(Modifier.width(12.dp))
                Text(
                    "群发助手",
                    color = AppColors.getSecondaryColor(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Text(
                "选择好友，把同一条消息发给他们",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = AppColors.getTextColor(),
                fontSize = 12.sp
            )

            // weight(1f) gives the list only the height left over, so the composer below stays on
            // screen however many friends there are.
            LazyColumn(modifier = Modifier.weight(1f)) {
                items(friends) { friend ->
                    val id: Any = friend.id
                    // Worked out during composition; the click handler below uses this captured
                    // value, and the toggle that follows causes a recomposition that works it out
                    // again.
                    val selected = id in selectedIds
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Assigns a new immutable set, which is what triggers
                                // recomposition. Starting from {1}, tapping friend 2 gives {1, 2};
                                // tapping it again gives {1}.
                                selectedIds = if (selected) selectedIds - id else selectedIds + id
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            if (selected) "✓" else "○",
                            color = AppColors.getTextColor(),
                            fontSize = 15.sp
                        )
                        Spacer(Modifier.width(12.dp))
                        Text(
                            friend.displayName,
                            color = AppColors.getTextColor(),
                            fontSize = 15.sp
                        )
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.getTransparencyCardBackgroundColorProduct())
                    .imePadding()
                    .padding(16.dp)
            ) {
                TextField(
                    value = content,
                    onValueChange = { content = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("消息内容") },
                    shape = RoundedCornerShape(12.dp),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color(0xFFF3F4F6),
                        unfocusedContainerColor = Color(0xFFF3F4F6),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
                Spacer(Modifier.height(10.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(if (canSend) AppColors.getAccentColor() else Color(0xFFD1D5DB))
                        .clickable(enabled = canSend) {
                            // The scope belongs to this composition, so leaving the screen cancels
                            // a send that is still running partway through the list.
                            scope.launch {
                                sending = true
                                // Clears the previous result so the old banner disappears while
                                // the new send runs.
                                statusMessage = null
                                // Read once, so every recipient gets the same text even if the
                                // draft is edited during the loop.
                                val text = content.trim()
                                var ok = 0
                                var fail = 0
                                // Sends go out one after another, and each waits for its result.
                                // The set is read once when the loop starts, so toggling friends
                                // mid-send does not change who receives the message. With three
                                // ids where the second returns false, ok ends at 2 and fail at 1.
                                for (id in selectedIds) {
                                    if (messageViewModel.sendMessage(id, text)) ok++ else fail++
                                }
                                sending = false
                                // The banner stays until the next send clears it.
                                statusMessage = "群发完成：成功 $ok 个，失败 $fail 个"
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = if (sending) "发送中..." else "发送给 ${selectedIds.size} 人",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }

        // Drawn after the Column inside the same Box, so it sits on top of the content. The 120 dp
        // bottom padding keeps it above the send button.
        statusMessage?.let {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 120.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                Text(
                    it,
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.8f))
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    color = Color.White,
                    fontSize = 13.sp
                )
            }
        }
    }
}

/** Alternates the characters of [a] and [b]; [a] must be as long as [b] or one character longer. */
fun interleave(a: String, b: String): String {
    val aLen = a.length
    val bLen = b.length
    // A difference of 0 or 1 is the only accepted case, so a b that is longer than a is rejected
    // before any work is done.
    require(aLen - bLen in 0..1) { "Invalid input received" }

    val newLength = aLen + bLen
    // The capacity is exactly the combined length, so the builder never has to grow.
    val sb = StringBuilder(newLength)
    var i = 0
    while (i < aLen) {
        sb.append(a[i])
        // Only true on the last pass when a is one character longer. For a = "ace" and b = "bd",
        // the passes append "ab", then "cd", then just "e", giving "abcde".
        if (bLen > i) sb.append(b[i])
        i++
    }
    return sb.toString()
}
