/*
 * Creates a group from the current name and the ids of the selected friends. On a successful
 * response that carries data, it passes the new group's id, name and avatar to the callback, and
 * it clears the loading flag afterwards in every case.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.CreateGroupRequest
import kotlinx.coroutines.CoroutineScope

class GroupCreator(
    private val onCreated: (Int, String, String) -> Unit,
    private val nameState: MutableState<String>,
    private val memberState: MutableState<List<SelectableFriend>>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = SessionManager.getAuthApi().createGroup(
                CreateGroupRequest(
                    name = nameState.value,
                    memberIds = memberState.value.map { it.id }
                )
            )
            if (response.success && response.data != null) {
                val created = response.data
                // A missing avatar is passed on as an empty string.
                onCreated(created.id, created.name, created.avatar ?: "")
            }
        } catch (e: Exception) {
        } finally {
            // This runs whether the request succeeded, was rejected or threw, so the loading flag
            // is always reset.
            loadingState.value = false
        }
    }
}
