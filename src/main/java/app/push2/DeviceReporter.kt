/*
 * Asks the server to remove this device's Android push tokens, ignoring every failure.
 */
package app.push2

import app.api.SessionManager

// ====== 注销设备推送 Token ======

suspend fun reportDevice() {
    try {
        SessionManager.getAuthApi().deleteDeviceTokens(mapOf("deviceType" to "android"))
    } catch (_: Exception) {}
}
