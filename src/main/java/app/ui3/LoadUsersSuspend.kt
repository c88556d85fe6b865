/*
 * Searches users by the trimmed query, turns each raw map in the response's users list into a
 * SearchUser, stores the result through updateUsers, then clears the loading flag whether the
 * search succeeded or threw.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.users.updateUsers

suspend fun loadUsersSuspend(
    searchQueryState: MutableState<String>,
    usersState: MutableState<List<SearchUser>>,
    loadingState: MutableState<Boolean>,
) {
    try {
        val authApi = SessionManager.getAuthApi()
        val q = searchQueryState.value.trim()
        val response = authApi.searchUsers(q)
        if (response.success && response.data != null) {
            val map = response.data!!
            val userList = map["users"] as? List<*>
            val searchUsers = userList?.map { item ->
                val m = item as Map<*, *>
                SearchUser(
                    (m["id"] as? Double)?.toInt() ?: 0,
                    (m["nickname"] as? String) ?: (m["username"] as? String) ?: "",
                    (m["avatar"] as? String) ?: "",
                    m["bellenoId"] as? String,
                    m["ipCity"] as? String,
                    false,
                    false,
                )
            } ?: emptyList()
            usersState.value = updateUsers(searchUsers)
        }
    } catch (e: Exception) {
        // An exception clears the list rather than keeping earlier results.
        usersState.value = emptyList()
    }
    loadingState.value = false
}
