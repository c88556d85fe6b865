/*
 * A backup entry; numbers default to 0 and text fields to null.
 */
package com.belleno.app.data.model

data class DataBackup(
    val id: Int = 0,
    val backupType: String? = null,
    val size: Long = 0,
    val status: String? = null,
    val createdAt: String? = null
)
