/*
 * Draws a comment sheet from top to bottom: a header with the comment count and a close button, a
 * scrolling comment list that loads pages, an optional bar naming the reply target, and an input
 * row with a send button. The caller creates and owns all state, and the same state objects go to
 * the list builder, the paging coroutine and the send handler. Because these pieces share one
 * draft, reply target, list and count, a change made by any of them is read by this composable
 * when it recomposes.
 */
package app.video

import O0.CommentSheetList
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.ShopActionLambda
import com.belleno.app.data.model.VideoComment
import kotlinx.coroutines.CoroutineScope

/**
 * The composable passes sheetMode and scope straight to the paging coroutine, the list content and
 * the send handler, and reads neither itself.
 */
@Composable
fun CommentSheetContent(
    sheetMode: Int,
    scope: CoroutineScope,
    onReply: () -> Unit,
    commentCount: MutableIntState,
    comments: SnapshotStateList<VideoComment>,
    hasMore: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    commentPage: MutableIntState,
    currentUserId: Int?,
    likeStates: SnapshotStateMap<Int, List<VideoComment>>,
    replyTarget: MutableState<VideoComment?>,
    commentText: MutableState<String>,
    isSending: MutableState<Boolean>
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // 标题栏：评论数 + 关闭按钮
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f with centered text centers the title within the width left beside the
            // close button, not across the whole row.
            Text(
                text = "评论 ${commentCount.intValue}",
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            // The close icon only calls onReply, so the caller decides what closing does.
            IconButton(onClick = onReply) {
                Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
            }
        }

        HorizontalDivider(color = Color.White.copy(alpha = 0.08f))

        // The list state is remembered across recompositions, so the scroll position survives and
        // the effect below keys on a stable object.
        val listState = rememberLazyListState()

        // 滚动到列表末尾时翻到下一页
        LaunchedEffect(listState) {
            // Keyed on listState, this coroutine starts once when the sheet enters composition and
            // is cancelled when it leaves. It gets the same page, loading and hasMore states that
            // the list reads.
            collectVideoFlowCoroutine(listState, comments, loadingState, hasMore, sheetMode, commentPage, commentCount)
        }

        // Weight 1f gives the list all the height between the header and the input bar, so the
        // input stays at the bottom while the comments scroll.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 8.dp),
            content = CommentSheetList(comments, loadingState, currentUserId, scope, likeStates, replyTarget, commentCount)
        )

        // 回复提示条
        val replying = replyTarget.value
        // Reading replyTarget here means that setting or clearing it anywhere shows or hides this
        // bar on the next recomposition.
        if (replying != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White.copy(alpha = 0.04f))
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Falls back to the literal 用户 when the target has no user or no nickname.
                val nickname = replying.user?.nickname ?: "用户"
                Text(
                    text = "回复 @".plus(nickname),
                    modifier = Modifier.weight(1f),
                    color = CommentHintColor,
                    fontSize = 12.sp
                )
                // Clearing the target hides this bar, and the list and the send handler hold the
                // same state object.
                IconButton(onClick = { replyTarget.value = null }, modifier = Modifier.size(22.dp)) {
                    Icon(Icons.Default.Close, contentDescription = null, tint = CommentHintColor)
                }
            }
        }

        // 输入栏：避开键盘和导航栏
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF12121A))
                .windowInsetsPadding(WindowInsets.ime.union(WindowInsets.navigationBars))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The enclosing row pads each side by the larger of the IME and navigation-bar insets.
            // With a 300 px keyboard over a 48 px navigation bar the bottom padding is 300, and
            // with the keyboard closed it is 48.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color.White.copy(alpha = 0.08f))
                    .padding(horizontal = 14.dp, vertical = 10.dp)
            ) {
                // Single-line field driven entirely by commentText: each keystroke writes the
                // state and the new value comes back in. The decoration box adds nothing around
                // the inner field, so no placeholder is drawn.
                BasicTextField(
                    value = commentText.value,
                    onValueChange = { commentText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(),
                    singleLine = true,
                    cursorBrush = SolidColor(Color.White),
                    decorationBox = { innerTextField -> innerTextField() }
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // The send handler is built from the shared draft, sending flag, reply target, list
            // and count states, then cast to the function type that onClick expects.
            IconButton(
                onClick = ShopActionLambda(
                    scope,
                    commentText,
                    isSending,
                    sheetMode,
                    likeStates as e1.u_2,
                    comments as e1.r_2,
                    replyTarget,
                    commentCount as S0.b0_2
                ) as () -> Unit
            ) {
                // The tint is full white for non-blank text and 40% alpha otherwise, for example
                // when the field holds only spaces. The button stays enabled either way.
                Icon(
                    Icons.AutoMirrored.Filled.Send,
                    contentDescription = null,
                    tint = if (commentText.value.isNotBlank()) Color.White else Color.White.copy(alpha = 0.4f)
                )
            }
        }
    }
}
