package com.belleno.app.data.model

/**
 * Result of an update check: whether an update exists and is forced, the latest and minimum
 * versions by name and code, and download details.
 */
data class AppVersionInfo(
    val platform: String? = null,
    val hasUpdate: Boolean = false,
    val force: Boolean = false,
    val latestVersion: String? = null,
    val latestVersionCode: Int? = null,
    val minVersion: String? = null,
    val minVersionCode: Int? = null,
    val downloadUrl: String? = null,
    val releaseNotes: String? = null,
    val title: String? = null
)
