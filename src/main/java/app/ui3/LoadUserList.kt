package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun loadUserList(dataState: MutableState<List<*>>) {
    try {
        // An exception, a failed response or null data keeps the previous list.
        val response = SessionManager.getAuthApi().getNearbyEvents()
        if (response.success == true && response.data != null) {
            dataState.value = response.data
        }
    } catch (_: Exception) {}
}
