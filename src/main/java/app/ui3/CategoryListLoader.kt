/*
 * Fetches a group's members by id and publishes them to the given state. An unsuccessful response,
 * a null payload or any exception all publish an empty list.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.GroupMember

internal suspend fun categoryListLoader(categoryId: Int, inputState: MutableState<List<GroupMember>>) {
    val emptyList = emptyList<GroupMember>()
    val loaded = try {
        val response = SessionManager.apiService().getGroupMembers(categoryId)
        if (response.success) response.data ?: emptyList else emptyList
    } catch (e: Exception) {
        emptyList
    }
    inputState.value = loaded
}
