/*
 * Sends the cover value and type as a profile update, saves the returned user on success and
 * returns whether that worked; any thrown error gives false.
 */
package app.ui3

import app.api.SessionManager

class MomentsCoverUpdater(
    private val cover: String?,
    private val coverType: String
) {
    suspend fun update(): Boolean {
        return try {
            val response = SessionManager.getAuthApi().updateUserProfile(
                mapOf(
                    "momentsCover" to cover,
                    "momentsCoverType" to coverType
                )
            )
            // A success flag without data still counts as failure.
            if (response.success && response.data != null) {
                SessionManager.saveUser(response.data)
                true
            } else false
        } catch (_: Throwable) { false }
    }
}
