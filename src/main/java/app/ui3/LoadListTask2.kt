/*
 * Loads moments into momentsState, storing an empty list when the request fails or returns no
 * data.
 */
package app.ui3

import app.api.SessionManager
import app.snapshot.MutableState

private suspend fun LoadListTask2(
    momentsState: MutableState<Any?>
) {
    val moments = try {
        val response = SessionManager.getAuthApi().getMoments(1, 20, "", null)
        response.data?.moments
    } catch (_: Exception) {
        null
    }
    momentsState.value = moments ?: emptyList<Any>()
}
