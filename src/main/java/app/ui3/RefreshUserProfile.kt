/*
 * Fetches one user's profile and copies the cover and profile fields into the given states; an
 * unsuccessful response, missing data or any exception leaves every state untouched.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun refreshUserProfile(
    userId: Int,
    coverUrlState: MutableState<String?>,
    coverTypeState: MutableState<String?>,
    displayNameState: MutableState<String?>,
    avatarUrlState: MutableState<String?>
) {
    try {
        val response = SessionManager.getAuthApi().getUser(userId, null)
        if (response.success == true && response.data != null) {
            val user = response.data
            // A missing cover URL or type becomes an empty string, so an earlier cover is cleared
            // rather than kept.
            coverUrlState.value = user.momentsCover ?: ""
            coverTypeState.value = user.momentsCoverType ?: ""
            // Only replace the name and avatar when the server sent a non-blank value
            if (!user.nickname.isNullOrBlank()) {
                displayNameState.value = user.nickname
            }
            if (!user.avatar.isNullOrBlank()) {
                avatarUrlState.value = user.avatar
            }
        }
    } catch (_: Exception) {}
}
