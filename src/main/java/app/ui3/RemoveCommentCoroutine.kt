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
        // onSuccess runs only when the delete call returns; any exception skips it without
        // notice. onComplete always runs.
        onSuccess()
    } catch (_: Exception) {
    } finally {
        onComplete()
    }
}
