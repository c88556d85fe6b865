/*
 * Backup sync state: the sync settings, the backup count, their total size and the backups, with a
 * separate settings type for auto-sync, Wi-Fi-only and last sync time.
 */
package com.belleno.app.data.model

data class SyncStatus(
    val settings: SyncSettings? = null,
    val backupCount: Int = 0,
    val totalSize: Long = 0,
    val backups: List<DataBackup>? = null
)

data class SyncSettings(
    val autoSyncEnabled: Boolean = false,
    val syncOnWifiOnly: Boolean = true,
    val lastSyncAt: String? = null
)
