/*
 * Asks the session's API to create a cloud backup with the given name, then bumps refreshTick so
 * observers reload. isBackingUp is cleared on both the failure and the success path.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.CreateBackupRequest

internal suspend fun runCloudBackupTask(
    backupName: String,
    refreshTick: MutableState<Int>,
    isBackingUp: MutableState<Boolean>,
) {
    try {
        val authApi = SessionManager.getAuthApi()
        authApi.createSyncBackup(CreateBackupRequest(backupName, "手动备份"))
    } catch (uploadE: Exception) {
        isBackingUp.value = false
        return
    }
    // The increment is skipped if the upload threw.
    try { refreshTick.value = refreshTick.value + 1 } catch (e: Exception) {}
    isBackingUp.value = false
}
