/*
 * Loads the sync status, copies its fields into the caller's states, and then clears loadingState
 * whether the call succeeded, returned no data or threw. On any failure the other states keep
 * their previous values.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.ui.SettingsScreens
import com.belleno.app.data.model.SyncStatus

/**
 * 同步状态加载。
 */
internal suspend fun SyncStatusLoader(
    autoSyncState: MutableState<Boolean>,
    wifiOnlyState: MutableState<Boolean>,
    backupCountState: MutableState<Int>,
    totalSizeState: MutableState<String>,
    lastSyncState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        val api = SessionManager.getAuthApi()
        val resp = api.getSyncStatus()
        if (resp.success && resp.data != null) {
            val d = resp.data
            // When settings is missing, auto sync defaults to off, Wi-Fi-only defaults to on, and
            // the last sync time becomes null.
            autoSyncState.value = d.settings?.autoSyncEnabled ?: false
            wifiOnlyState.value = d.settings?.syncOnWifiOnly ?: true
            backupCountState.value = d.backupCount
            // The raw totalSize is turned into a display string here, so totalSizeState holds
            // formatted text rather than a number.
            totalSizeState.value = SettingsScreens.formatFileSize(d.totalSize)
            lastSyncState.value = d.settings?.lastSyncAt
        }
    } catch (_: Exception) {
    } finally {
        loadingState.value = false
    }
}
