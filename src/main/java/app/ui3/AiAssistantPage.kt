/*
 * Shows a chat page with a back row, a scrolling list of message texts and an input row, all
 * driven by four remembered states. Pressing send trims the input, appends it as a "user"
 * ChatMessage, clears the field, then launches ChatSendCoroutine in the page's scope with the list
 * state, the loading flag and the message list, so the reply arrives through those shared states
 * rather than a return value. The loading flag both blocks a second send and disables the button.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

// The AI assistant's chat (route aiAssistant), in its plainest form around the app's own request,
// ChatSendCoroutine: no file holds the page. A sent question is added to the list as the user's
// message, then ChatSendCoroutine asks POST /api/ai/chat and adds the assistant's reply.

@Composable
fun AiAssistantPage(onBack: () -> Unit) {
    val listState = rememberLazyListState()
    // Read by the button's guard, enabled flag and label; the page itself never sets it, it is
    // handed to ChatSendCoroutine.
    val isLoading = remember { mutableStateOf(false) }
    // Each change assigns a new list (old list plus one message), so Compose sees a new value and
    // the LazyColumn recomposes.
    val messages = remember { mutableStateOf<List<ChatMessage>>(emptyList()) }
    val input = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("AI 助手", fontSize = 17.sp)
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 12.dp), state = listState,
            verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only each message's content is drawn; its role does not change how it looks.
            items(messages.value) { message ->
                Text(message.content, Modifier.fillMaxWidth().padding(4.dp), fontSize = 15.sp)
            }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(input.value, { input.value = it }, Modifier.weight(1f), placeholder = { Text("输入问题") })
            Button(
                onClick = {
                    val text = input.value.trim()
                    if (text.isNotEmpty() && !isLoading.value) {
                        messages.value = messages.value + ChatMessage("user", text)
                        // Cleared before the launch so the field empties at once while the request
                        // runs.
                        input.value = ""
                        scope.launch { ChatSendCoroutine(listState, isLoading, messages).send() }
                    }
                },
                enabled = !isLoading.value,
            ) { Text(if (isLoading.value) "思考中" else "发送") }
        }
    }
}
