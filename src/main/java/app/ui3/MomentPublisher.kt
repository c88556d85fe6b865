/*
 * Posts a comment on a moment, then clears the input and reloads the comments into postedState.
 * Any failure is swallowed and keeps the typed text. submittingState is always reset to false.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.Moment

internal suspend fun publishMoment(
    moment: Moment,
    content: String,
    contentState: androidx.compose.runtime.MutableState<String>,
    postedState: androidx.compose.runtime.MutableState<Any?>,
    submittingState: androidx.compose.runtime.MutableState<Boolean>
) {
    try {
        SessionManager.getAuthApi().commentMoment(
            moment.id,
            mapOf("content" to content)
        )
        contentState.value = ""
        MomentRefs.loadComments(moment, postedState)
    } catch (_: Exception) {
    } finally {
        submittingState.value = false
    }
}
