package com.belleno.app.data.model

/**
 * Progress of one backup job by id, with an optional status and progress starting at zero.
 */
data class BackupProgress(
    val id: Int,
    val status: String? = null,
    val progress: Int = 0
)
