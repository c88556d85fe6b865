/*
 * Builds item-content lambdas for lazy lists; each returned function takes an index into its list
 * and composes that row. The entry builder holds a card invisible for a delay based on its
 * position, then fades and slides it in. The comment builder renders a top-level comment, its
 * replies from repliesByParent (falling back to the comment's own replies), and a link that loads
 * more while repliesCount exceeds what is shown. Deletes and reply loads run in the passed scope
 * and write into the shared snapshot list, counter and map, whose changes recompose the list.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.comment.CommentRow
import app.list.ListController
import app.theme.AccentColor
import app.video.CommentRepliesLoadJob
import com.belleno.app.data.model.VideoComment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Lazy list item that fades and slides in once after entering composition
internal fun animatedEntryItem(
    entries: List<ListEntry>,
    controller: ListController,
    onEntryClick: Function1<*, *>,
    onEntryAction: Function3<*, *, *, *>,
    cardState: MutableState<*>,
    menuState: MutableState<*>,
    sheetState: MutableState<*>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val entry = entries[index]
    val visible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Staggered by position over the first ten rows; a row further down, which shows only
        // once scrolled to, waits no longer than the tenth.
        delay(index.coerceAtMost(10) * 50L)
        // Flipping this starts the enter transition; the flag comes from remember, so it lives
        // only while the item stays composed, and a row that scrolls out and back in replays the
        // entry.
        visible.value = true
    }
    AnimatedVisibility(
        visible = visible.value,
        enter = fadeIn(tween(200)) + slideInVertically(tween(200)) { it / 2 },
    ) {
        // The card gets the shared controller, both callbacks and the three states unchanged; only
        // the entry differs per row.
        ListEntryCard(controller, entry, onEntryClick, onEntryAction, cardState, menuState, sheetState)
    }
}

// Lazy list item for a top-level comment, its loaded replies and the "expand replies" link
internal fun commentItem(
    comments: List<VideoComment>,
    currentUserId: Int?,
    scope: CoroutineScope,
    repliesByParent: SnapshotStateMap<Int?, List<VideoComment>>,
    replyTarget: MutableState<VideoComment?>,
    commentList: SnapshotStateList<VideoComment>,
    commentCount: MutableIntState,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val comment = comments[index]
    val isMine = comment.userId == currentUserId
    CommentRow(
        comment,
        isMine,
        false,
        { replyTarget.value = comment },
        {
            // The delete runs in the caller's scope, so it outlives this composition of the row.
            scope.launch {
                // runCatching drops any error from the delete call, so the comment is removed from
                // commentList and the count lowered whatever the server answered.
                runCatching { SessionManager.getAuthApi().deleteVideoComment(comment.id) }
                commentList.remove(comment)
                commentCount.intValue -= 1
            }
        },
    )
    val replies = repliesByParent[comment.id] ?: comment.replies ?: emptyList()
    for (reply in replies) {
        val isMyReply = reply.userId == currentUserId
        // Replies render with the reply flag set, and their reply action targets the top-level
        // comment, not the reply itself.
        CommentRow(
            reply,
            isMyReply,
            true,
            { replyTarget.value = comment },
            {
                scope.launch {
                    runCatching { SessionManager.getAuthApi().deleteVideoComment(reply.id) }
                    // The map entry may not exist yet, so the comment's own replies seed it; minus
                    // drops the first equal element, so the first delete under a parent stores a
                    // new list in the map.
                    repliesByParent[comment.id] = (repliesByParent[comment.id] ?: comment.replies.orEmpty()) - reply
                }
            },
        )
    }
    val remaining = comment.repliesCount - replies.size
    if (remaining > 0) {
        // The link counts replies not shown yet: with repliesCount 5 and 2 replies rendered it
        // reads 3, and it disappears once all are shown.
        Text(
            "── 展开 $remaining 条回复",
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    scope.launch {
                        // The load job gets this comment and the same map the reply loop reads,
                        // and runs inside the launched coroutine.
                        @Suppress("UNCHECKED_CAST")
                        CommentRepliesLoadJob(comment, repliesByParent as e1.u_2).invoke(this)
                    }
                }
                .padding(start = 44.dp, top = 4.dp, bottom = 8.dp),
            color = AccentColor,
            fontSize = 12.sp,
            fontWeight = V1.k.e,
        )
    }
}
