package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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

    /** the world circle's empty list (DialogButtonContent kind 20), as the world page says it; [changed] is unread. */
    @Composable
    fun showWorldCircleEmptyState(changed: Int) {
        Text("暂无动态", Modifier.padding(24.dp))
    }
}
