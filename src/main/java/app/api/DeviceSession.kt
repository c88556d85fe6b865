package app.api

/** The desktop client signed in to this account, as GET /v1/me/desktop-session reports it. */
data class DeviceSession(
    val platform: String,
    val deviceName: String,
    val lastActiveAt: String,
    val loggedInAt: String
) {
    // navdest: the device-login screen reads the platform and the sign-in time under these names.
    val platformName: String get() = platform
    val loginAt: String get() = loggedInAt
}
