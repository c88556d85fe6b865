package app.check

import app.push2.PushManager
import app.vendor.VendorPushClient

/** Registers the vivo id once the client has one that is not registered yet. */
class RegistrationCheck(val pushManager: PushManager) : Runnable {
    override fun run() {
        val regId = VendorPushClient.getInstance(null).regId
        if (!regId.isNullOrBlank() && regId != pushManager.vivoRegId) pushManager.onVivoRegistered(regId)
    }
}
