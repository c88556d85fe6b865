/*
 * Copies isBlocked from the friend permissions of userId into the state. A failed response, null
 * data or any exception leaves the previous value.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun LoadBlockedStatus(userId: Int, isBlockedState: MutableState<Boolean>) {
    try {
        val response = SessionManager.getAuthApi().getFriendPermissions(userId)
        if (response.success && response.data != null) {
            isBlockedState.value = response.data.isBlocked
        }
    } catch (e: Exception) {
    }
}
