/*
 * Sends a delete for parentComment, then drops its entries from the reply list stored under
 * comment's id.
 */
package app.video

import app.api.SessionManager
import com.belleno.app.data.model.VideoComment

class CommentRepliesClearJob(
    private val repliesMap: e1.u_2,
    private val comment: VideoComment,
    private val parentComment: VideoComment,
) : suspend (Y5.x_2) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Y5.x_2) {
        // A failed request is swallowed and the local removal still runs; a missing list is
        // skipped.
        runCatching { SessionManager.getAuthApi().deleteVideoComment(parentComment.id) }
        (repliesMap.get(comment.id) as MutableList<VideoComment>?)?.let { list ->
            list.removeAll { it.id == parentComment.id }
        }
    }
}
