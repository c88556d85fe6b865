package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.Moment

/** Look-ups of one moment that the moments lists share. */
object MomentRefs {
    /** Puts the moment's current comments (GET /api/moments/{id}) into the state; a failure leaves it as it was. */
    suspend fun loadComments(moment: Moment, comments: MutableState<Any?>) {
        try {
            val response = SessionManager.getAuthApi().getMoment(moment.id)
            val fresh = response.data
            if (response.success && fresh != null) comments.value = fresh.comments.orEmpty()
        } catch (_: Exception) {
        }
    }
}
