/*
 * Loads friends into one state and then groups into another, one request after the other. A null
 * data payload becomes an empty list.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import kotlin.coroutines.cancellation.CancellationException

internal class ListFetchCoroutine(
    private val listState: MutableState<List<Any?>>,
    private val fallbackState: MutableState<List<Any?>>
) {
    suspend fun fetch() {
        // A failed request leaves the state unchanged
        try {
            listState.value = (SessionManager.getAuthApi().getFriends().data) ?: emptyList<Any?>()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
        try {
            fallbackState.value = (SessionManager.getAuthApi().getGroups().data) ?: emptyList<Any?>()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
    }

}
