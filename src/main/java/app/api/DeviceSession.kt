package app.api

/** The desktop client signed in to this account, as GET /v1/me/desktop-session reports it. */
data class DeviceSession(
    val platform: String,
    val deviceName: String,
    val lastActiveAt: String,
    val loggedInAt: String
)
