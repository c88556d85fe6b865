package app.push3

import app.push2.PushManager
import app.vendor.VendorPushClient

/** vivo push state callback: once push is on (state 0), the issued id is registered. */
class PushCallback(val kind: Int, val client: VendorPushClient) : VendorPushClient.StateListener {
    override fun onStateChanged(state: Int) {
        if (state != 0) return
        client.regId?.takeIf { it.isNotBlank() }?.let { PushManager.onVivoRegistered(it) }
    }
}
