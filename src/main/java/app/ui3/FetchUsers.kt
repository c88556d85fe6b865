/*
 * Loads friends from the auth API into the given Compose state.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun fetchUsers(listState: MutableState<List<com.belleno.app.data.model.Friend>>) {
    // Exceptions become null, so any failure leaves the list unchanged.
    val res = runCatching { SessionManager.getAuthApi().getFriends() }.getOrNull()
    if (res?.success == true) {
        val data = res.data
        if (data != null) {
            listState.value = data
        }
    }
}
