package app.push3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.api.SessionManager
import java.net.HttpURLConnection
import java.net.URL

/** Network helpers of the push client. */
object PlatformUtils {
    /** GETs [url] and returns its body; a failed request or a non-2xx status throws IOException. */
    @JvmStatic
    fun fetch(context: Context, url: URL): String {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 15_000
            val code = connection.responseCode
            if (code !in 200..299) throw java.io.IOException("HTTP $code from $url")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    @Volatile private var available = true
    @Volatile private var mobile = false

    /** Reads the device's network state again (NetworkWatcher calls it when the network changes). */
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
