/*
 * Deletes the moment beforeItem on the server, then calls publishComment with the remaining state.
 * If the delete throws, nothing is published and busy is cleared at once. Exceptions from
 * publishComment are swallowed, so busy ends up null on both paths.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.car.ui.ClaimedCouponMap
import com.belleno.app.data.model.Moment
import kotlinx.coroutines.CoroutineScope

private suspend fun publishMoment(
    beforeItem: Moment,
    coroutineScope: CoroutineScope,
    afterItem: String,
    context: Context,
    beforeDrag: ClaimedCouponMap,
    beforeEnabled: MutableState<Any?>,
    afterEnabled: MutableState<Any?>,
    state: S0.b0_2,
    pending: MutableState<Any?>,
    editValue: MutableState<Any?>,
    mediaList: MutableState<Any?>,
    currentEditingText: MutableState<Any?>,
    busy: MutableState<Any?>
) {
    try {
        SessionManager.getAuthApi().deleteMoment(beforeItem.id)
    } catch (e: Exception) {
        busy.value = null
        return
    }
    try {
        // Reached only when the delete did not throw.
        publishComment(
            state = state,
            coroutineScope = coroutineScope,
            context = context,
            beforeDrag = beforeDrag,
            beforeEnabled = beforeEnabled,
            afterEnabled = afterEnabled,
            afterItem = afterItem,
            pending = pending,
            editValue = editValue,
            mediaList = mediaList,
            currentEditingText = currentEditingText
        )
    } catch (e: Exception) {
    }
    busy.value = null
}
