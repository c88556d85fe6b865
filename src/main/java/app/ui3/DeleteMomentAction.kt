/*
 * Calls the API's likeMoment for one moment; if that call throws, it writes the saved liked flag
 * and list position back into the shared map under the moment's id.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.Moment

class DeleteMomentAction(
    private val moment: Moment,
    private val liked: Boolean,
    private val position: Int,
    private val momentsState: MutableState<Map<Int, Pair<Boolean, Int>>>
) {
    suspend operator fun invoke() {
        try {
            SessionManager.getAuthApi().likeMoment(moment.id)
        } catch (e: Exception) {
            momentsState.value = momentsState.value + (moment.id to Pair(liked, position))
        }
    }
}
