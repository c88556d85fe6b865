package app.ui3

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.belleno.app.data.model.PinnedMessage

/**
 * a group's pinned messages on the group manage page. GroupDetailsLoader (the
 * group panel's loader, which nothing started) fills them, PinnedMessageItem shows each, with 取消置顶 when
 * [canUnpin]. The panel that holds them in the sources (GroupPanelBuilder) is out.
 */
@Composable
fun PinnedMessagesSection(groupId: Int, canUnpin: Boolean) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pinned = remember { mutableStateOf<List<PinnedMessage>>(emptyList()) }
    val second = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(groupId) {
        GroupDetailsLoader(
            groupId, mutableStateOf(emptyList()), mutableStateOf(null), mutableStateOf(false),
            mutableStateOf(emptyMap()), mutableStateOf(emptyList()), pinned, mutableStateOf(true),
        ).run()
    }
    LazyColumn(Modifier.heightIn(max = 240.dp).padding(horizontal = 16.dp)) {
        items(pinned.value.size) { i -> PinnedMessageItem(pinned, canUnpin, scope, groupId, context, second).invoke(this, i) }
    }
}
