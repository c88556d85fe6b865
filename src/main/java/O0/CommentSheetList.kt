package O0

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.CommentItem
import app.ui3.asContent
import app.video.CachedLambdas
import app.video.CommentDeleteJob
import app.video.CommentRepliesClearJob
import app.video.CommentRepliesLoadJob
import app.video.CommentStateSetter
import com.belleno.app.data.model.VideoComment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The comment sheet's list (`CommentSheetContent`'s LazyColumn content), in no file; written from
 * its call and the pieces beside it: each comment is `CommentSheetKt.CommentItem` (its overflow menu,
 * the delete, only on the signed-in user's own comments; its reply action names the reply target),
 * a comment with replies opens them by `CommentRepliesLoadJob` into [replies] (the map the sheet's
 * send, `CommentReplyPostJob`, adds to), a loaded reply is indented and deleted by
 * `CommentRepliesClearJob`, a comment by `CommentDeleteJob`; the empty hint and the spinner while a page loads are
 * CommentSheetKt's own (`CachedLambdas`).
 */
class CommentSheetList(
    private val comments: SnapshotStateList<VideoComment>,
    private val loading: MutableState<Boolean>,
    private val currentUserId: Int?,
    private val scope: CoroutineScope,
    private val replies: SnapshotStateMap<Int, List<VideoComment>>,
    private val replyTarget: MutableState<VideoComment?>,
    private val commentCount: MutableIntState,
) : (LazyListScope) -> Unit {
    private fun mine(comment: VideoComment) = currentUserId != null && comment.userId == currentUserId

    @Suppress("UNCHECKED_CAST")
    private fun cache() = replies as e1.u_2

    /** A reply's target: the setter puts [comment] into [replyTarget]. */
    @Suppress("UNCHECKED_CAST")
    private fun replyTo(comment: VideoComment) = CommentStateSetter(comment, replyTarget as S0.c0_2<Any?>, 0) as () -> Unit

    override fun invoke(list: LazyListScope) {
        if (comments.isEmpty() && !loading.value) {
            list.item(content = CachedLambdas.commentEmptyLambda.asContent())
        }
        list.items(comments, key = { it.id }) { comment ->
            CommentItem(comment, mine(comment), false, onToggle = replyTo(comment), onReplyPosted = {
                scope.launch { CommentDeleteJob(comments as e1.r_2, comment, commentCount as S0.b0_2).invoke(this) }
            })
            val shown = replies[comment.id]
            if (shown != null) {
                for (reply in shown) {
                    CommentItem(reply, mine(reply), true, onToggle = replyTo(comment), onReplyPosted = {
                        scope.launch {
                            CommentRepliesClearJob(cache(), comment, reply).invoke(this)
                            // The job edits the cached list in place: put it back to show the change.
                            replies[comment.id] = replies[comment.id].orEmpty().toList()
                        }
                    })
                }
            }
            if (comment.repliesCount > 0) {
                Text(
                    if (shown == null) "展开 ${comment.repliesCount} 条回复" else "收起回复",
                    modifier = Modifier.padding(start = 44.dp, bottom = 6.dp).clickable {
                        if (shown == null) scope.launch { CommentRepliesLoadJob(comment, cache()).invoke(this) } else replies.remove(comment.id)
                    },
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 12.sp
                )
            }
        }
        if (loading.value) {
            list.item(content = CachedLambdas.dividerLambda.asContent())
        }
    }
}
