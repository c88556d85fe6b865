/*
 * Fetches the user's level and stores it only when the response succeeds and carries data. Any
 * exception leaves the state unchanged.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.LevelInfo

suspend fun LoadLevelInfo(levelInfo: MutableState<LevelInfo?>) {
    try {
        val resp = SessionManager.getAuthApi().getUserLevel()
        val data = resp.data
        if (resp.success && data != null) {
            levelInfo.value = data
        }
    } catch (e: Exception) {}
}
