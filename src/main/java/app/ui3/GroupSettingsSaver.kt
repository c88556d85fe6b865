/*
 * Saves a group's edited name and announcement through updateGroup, guarded by a saving flag so
 * that overlapping calls return at once. On success it copies the input into the saved state and
 * shows the server message or a default. On failure or exception it shows the server message or a
 * localized failure text, and the finally block clears saving in every case.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.R

class GroupSettingsSaver(
    private val groupId: Int,
    private val context: Context,
    private val saving: MutableState<Boolean>,
    private val nameInput: MutableState<String>,
    private val announcementInput: MutableState<String>,
    private val savedName: MutableState<String>,
    private val savedAnnouncement: MutableState<String?>,
    private val toastMessage: MutableState<String?>,
    private val finished: MutableState<Boolean>
) {

    @Suppress("DuplicatedCode")
    suspend fun save() {
        if (saving.value) return
        saving.value = true
        try {
            val body = buildMap<String, Any> {
                put("name", nameInput.value.trim())
                // A blank announcement is sent as an empty string, so the key is present in every
                // request.
                if (announcementInput.value.isNotBlank()) {
                    put("announcement", announcementInput.value.trim())
                } else {
                    put("announcement", "")
                }
            }
            val response = SessionManager.api.updateGroup(groupId, body)
            if (response.success) {
                savedName.value = nameInput.value.trim()
                // Locally, a blank announcement is stored as null rather than as an empty string.
                savedAnnouncement.value = announcementInput.value.ifBlank { null }
                // A null server message and a blank one both fall back to save_success.
                toastMessage.value = response.message?.ifBlank { context.getString(R.string.save_success) } ?: context.getString(R.string.save_success)
                finished.value = false
            } else {
                toastMessage.value = response.message ?: context.getString(R.string.save_failed)
            }
        } catch (_: Exception) {
            toastMessage.value = context.getString(R.string.save_failed)
        } finally {
            saving.value = false
        }
    }
}
