/*
 * Turns connectivity callbacks into app actions chosen by the mode fixed at construction: in mode
 * 0, work is posted to ConnectionManager's mainHandler instead of running on the callback's
 * thread; other modes call the base callback first, then notify PlatformUtils.
 */
package app.api

import android.net.ConnectivityManager
import android.net.Network
import app.push3.PlatformUtils

// Mode 0 drives ConnectionManager; any other mode reports the change to PlatformUtils
class NetworkWatcher(val mode: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (mode) {
            0 -> {
                // A reconnect is skipped once ConnectionManager is stopped, but the disconnect in
                // onLost is posted whatever that flag says.
                if (!ConnectionManager.stopped) {
                    ConnectionManager.mainHandler.post { ConnectionManager.reconnect() }
                }
            }
            else -> {
                super.onAvailable(network)
                PlatformUtils.onNetworkChanged()
            }
        }
    }

    override fun onLost(network: Network) {
        when (mode) {
            0 -> {
                ConnectionManager.mainHandler.post { ConnectionManager.disconnect(true) }
            }
            else -> {
                super.onLost(network)
                PlatformUtils.onNetworkChanged()
            }
        }
    }
}
