/*
 * Backup request body; backupType defaults to "full", and description is optional.
 */
package com.belleno.app.data.model

data class CreateBackupRequest(
    val backupType: String = "full",
    val description: String? = null
)
