/*
 * Fetches replies for one comment with arguments 1 and 50 and caches them by comment id.
 */
package app.video

import app.api.SessionManager
import com.belleno.app.data.model.VideoComment

class CommentRepliesLoadJob(
    private val comment: VideoComment,
    private val repliesCache: e1.u_2,
) : suspend (Y5.x_2) -> Unit {
    override suspend fun invoke(scope: Y5.x_2) {
        runCatching {
            val resp = SessionManager.getAuthApi().getVideoCommentReplies(comment.id, 1, 50)
            // Only a successful response replaces the entry, with null data stored as an empty
            // list; failures leave the cache unchanged.
            if (resp.success) repliesCache.put(comment.id, (resp.data?.replies ?: emptyList()).toMutableList())
        }
    }
}
