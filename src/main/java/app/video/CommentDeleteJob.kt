/*
 * Sends a delete request for one comment, then removes it from the local list and lowers the
 * count.
 */
package app.video

import app.api.SessionManager
import com.belleno.app.data.model.VideoComment

class CommentDeleteJob(
    private val comments: e1.r_2,
    private val comment: VideoComment,
    private val commentCount: S0.b0_2,
) : suspend (Y5.x_2) -> Unit {
    override suspend fun invoke(scope: Y5.x_2) {
        // The comment is removed locally whether or not the request succeeds
        runCatching { SessionManager.getAuthApi().deleteVideoComment(comment.id) }
        val idx = comments.indexOfFirst { (it as VideoComment).id == comment.id }
        if (idx >= 0) comments.removeAt(idx)
        val count = commentCount as S0.k0_2
        // The count falls only if the comment was found, and never below 0.
        if (idx >= 0) count.f(maxOf(0, count.e() - 1))
    }
}
