package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.MomentComment

suspend fun removeComment(
    moment: Moment,
    comment: MomentComment,
    onSuccess: () -> Unit,
    onComplete: () -> Unit
) {
    try {
        SessionManager.getAuthApi().deleteMomentComment(
            momentId = moment.id,
            commentId = comment.id
        )
        // Both callbacks run only when the delete call returns; any exception skips both without
        // notice.
        onSuccess()
        onComplete()
    } catch (_: Exception) {
    }
}
