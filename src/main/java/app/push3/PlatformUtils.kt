package app.push3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.api.SessionManager

/** The device's network state, read again whenever the network changes. */
object PlatformUtils {
    @Volatile private var available = true
    @Volatile private var mobile = false

    @JvmStatic
    fun onNetworkChanged() {
        val manager = SessionManager.appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val caps = manager.getNetworkCapabilities(manager.activeNetwork)
        available = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        mobile = caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean = available

    @JvmStatic
    fun isMobileNetwork(): Boolean = mobile
}
