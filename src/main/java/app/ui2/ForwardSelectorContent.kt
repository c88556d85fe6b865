/*
 * Renders a full-screen chat picker for forwarding: a header with a cancel action, a search field
 * bound to queryState, a list built from chatList, and overlays stacked on top. All interaction
 * goes through MutableState fields supplied by the caller, so each write triggers recomposition
 * here. Tapping a row sets selectedChatState, which brings up ShareConfirmPanel. Confirming runs
 * itemContent in scope, then clears the selection, raises pendingState and lowers selectedState
 * before calling onChatClick. Cancel takes a shorter path: it lowers selectedState and calls
 * onChatClick.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat2.ConversationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.account.ui.ShareConfirmPanel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** 转发选择器内容 */
class ForwardSelectorContent(
    val accentColor: Long,
    val backgroundColor: Long,
    val contentColor: Long,
    val chatList: List<ConversationItem>,
    val titleColor: Long,
    val highlightColor: Long,
    val scope: CoroutineScope,
    val onChatClick: () -> Unit,
    val selectedState: MutableState<Boolean>,
    val isSelected: Boolean,
    val queryState: MutableState<String>,
    val hintColor: Long,
    val selectedChatState: MutableState<ConversationItem?>,
    val title: String,
    val subtitle: String?,
    val itemContent: suspend (ConversationItem, String) -> Unit,
    val pendingState: MutableState<Boolean>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * The class is the compiled form of a composable content with an AnimatedVisibilityScope
     * receiver (scope, composer, changed), so an instance can be passed wherever such a content
     * lambda is expected. The receiver arrives as the visibilityScope parameter.
     */
    override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) =
        (@Composable { Content() } as (Composer, Int) -> Unit)(composer, 0)

    /**
     * Builds the whole screen; the confirm panel and the sent notice depend only on
     * selectedChatState and pendingState, so they appear and vanish purely through state writes.
     */
    @Composable
    fun Content() {
        // Children of a Box stack in declaration order, so the column comes first and the confirm
        // panel and sent notice declared after it draw over the list.
        Box(modifier = Modifier.fillMaxSize().background(Color(accentColor))) {
            Column(modifier = Modifier.fillMaxSize()) {
                // header: cancel + title
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(backgroundColor))
                        .statusBarsPadding()
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                ) {
                    // Aligned to the start edge of the same Box as the title, so the two texts
                    // overlap in layout and do not push each other.
                    Text(
                        "取消",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .clickable {
                                // The state write and callback run in a coroutine launched in
                                // scope, so they happen when that scope's dispatcher runs them,
                                // not inside the click handler itself.
                                scope.launch {
                                    // Lowered before onChatClick runs, so the callback already
                                    // sees selectedState as false.
                                    selectedState.value = false
                                    onChatClick()
                                }
                            },
                        color = Color(titleColor),
                        fontSize = 16.sp,
                    )
                    // Centred in the full-width header regardless of how wide the cancel text is.
                    Text(
                        "选择聊天",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(titleColor),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }

                // search field
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(backgroundColor))
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The fill colour depends only on isSelected. Content alignment follows the
                    // query: with an empty query the placeholder sits centred; once text exists
                    // the field sits at the start.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color(if (isSelected) 0xFF333333 else 0xFFF0F0F0))
                            .padding(horizontal = 10.dp, vertical = 8.dp),
                        contentAlignment = if (queryState.value.isEmpty()) Alignment.Center else Alignment.CenterStart,
                    ) {
                        // centered placeholder while the query is empty
                        if (queryState.value.isEmpty()) {
                            // Drawn beneath the text field in the same Box; an empty field paints
                            // no text, so the centred icon and hint show through it.
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The icon is shown exactly once in either state: here while the
                                // query is empty, at the field's start otherwise.
                                Icon(Icons.Default.Search, null, Modifier.size(16.dp), tint = Color(contentColor))
                                Spacer(Modifier.width(6.dp))
                                Text("搜索", color = Color(contentColor), fontSize = 15.sp)
                            }
                        }
                        // The field row always fills the width, so taps anywhere across the box
                        // land on the text field even while the placeholder is visible.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Example: typing the first character makes queryState non-empty,
                            // which removes the centred placeholder and moves the icon here in
                            // front of the text.
                            if (queryState.value.isNotEmpty()) {
                                Icon(Icons.Default.Search, null, Modifier.size(16.dp), tint = Color(contentColor))
                                Spacer(Modifier.width(6.dp))
                            }
                            // Each edit writes queryState directly, and that recomposition flips
                            // the emptiness checks above.
                            BasicTextField(
                                value = queryState.value,
                                onValueChange = { queryState.value = it },
                                modifier = Modifier.fillMaxWidth(),
                                textStyle = TextStyle(color = Color(titleColor), fontSize = 15.sp),
                                singleLine = true,
                                cursorBrush = SolidColor(Color(hintColor)),
                            )
                        }
                    }
                }

                // A static section label between the search field and the list.
                Text(
                    "最近聊天",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = Color(contentColor),
                    fontSize = 13.sp,
                )

                // Only the visible rows are composed, so long chat lists stay cheap; rows map one
                // to one to chatList entries.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().background(Color(backgroundColor)),
                ) {
                    // Each row lists chatList as given, by the chat's name (as the search filters and the
                    // confirm panel shows it). Tapping a row stores the chat in selectedChatState, which
                    // opens the confirm panel below.
                    items(chatList) { chat ->
                        Text(
                            text = chat.name.orEmpty(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { selectedChatState.value = chat }
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            color = Color(titleColor),
                        )
                        // A 1 dp divider follows every row, including the last one.
                        Spacer(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(Color(highlightColor))
                        )
                    }
                }
            }

            // forward confirm
            selectedChatState.value?.let { chat ->
                ShareConfirmPanel(
                    chat,
                    title,
                    subtitle,
                    isSelected,
                    { selectedChatState.value = null },
                    { message: String ->
                        scope.launch {
                            // itemContent suspends, and the steps below wait for it to return; if
                            // it throws, they are skipped and selectedChatState stays set, so the
                            // panel remains.
                            itemContent(chat, message)
                            // Clearing the chat removes ShareConfirmPanel from composition on the
                            // next recomposition.
                            selectedChatState.value = null
                            // Raising pendingState makes the "已发送" notice below appear over the
                            // screen.
                            pendingState.value = true
                            // The same closing steps as cancel, in the same order, so onChatClick
                            // sees selectedState already false.
                            selectedState.value = false
                            // Called last, after every state change above, so the callback
                            // observes the final state.
                            onChatClick()
                        }
                    },
                    currentComposer,
                    0,
                )
            }

            // 发送成功提示
            if (pendingState.value) {
                // Declared last in the outer Box, so this full-screen layer draws over the list
                // and any confirm panel and centres the notice.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // A translucent dark rounded chip with white text, readable against either
                    // background colour.
                    Text(
                        "已发送",
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.Black.copy(alpha = 0.75f))
                            .padding(horizontal = 20.dp, vertical = 12.dp),
                        color = Color.White,
                        fontSize = 15.sp,
                    )
                }
            }
        }
    }
}
