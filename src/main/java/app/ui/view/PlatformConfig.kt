package app.ui.view

/** Timeouts of the push connection. */
interface PlatformConfig {
    fun connectionPingIntervalMillis(): Long

    fun readTimeoutMillis(): Long
}
