/*
 * Asks the server whether a newer build exists and, if so, puts the returned version info into
 * updateInfo for display. check waits two seconds, reads the installed version name and code, and
 * calls getAppVersion on the IO dispatcher. It then drops answers whose version is older than the
 * installed one, or equal to it without a higher build code. A version the user has snoozed in
 * preferences is shown again only when it is marked force.
 */
package app.ui2

import android.content.Context
import android.os.Build
import S0.c0_2
import app.api.SessionManager
import com.belleno.app.data.model.AppVersionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AppUpdateChecker(
    private val context: Context,
    private val updateInfo: c0_2<AppVersionInfo?>
) {
    suspend fun check() {
        delay(2000)
        // If the package lookup throws, "1.0.0" with code 1 is reported instead.
        val (versionName, versionCode) = runCatching {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            val vn = pi.versionName ?: "1.0.0"
            val vc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.longVersionCode.toInt() else @Suppress("DEPRECATION") pi.versionCode
            vn to vc
        }.getOrDefault("1.0.0" to 1)
        
        val result = runCatching {
            withContext(Dispatchers.IO) { SessionManager.getAuthApi().getAppVersion("android", versionName, versionCode) }
        }.getOrNull()
        
        if (result?.success == true && result.data?.hasUpdate == true) {
            val latest = result.data.latestVersion
            if (!latest.isNullOrBlank()) {
                val cmp = run {
                    // Dotted versions are compared segment by segment, and missing or non-numeric
                    // parts count as 0. For example, "1.2" against "1.10.1" compares 2 with 10, so
                    // cmp is -1 and the update is kept.
                    fun parse(s: String): List<Int> = s.split(".").map { it.trim().toIntOrNull() ?: 0 }
                    val a = parse(versionName)
                    val b = parse(latest)
                    val size = maxOf(a.size, b.size)
                    var r = 0
                    for (i in 0 until size) {
                        val av = a.getOrElse(i) { 0 }
                        val bv = b.getOrElse(i) { 0 }
                        if (av != bv) { r = if (av > bv) 1 else -1; break }
                    }
                    r
                }
                if (cmp > 0) return
                if (cmp == 0) {
                    val serverCode = result.data.latestVersionCode ?: 0
                    // When the names are equal, the build codes decide, and a zero or missing code
                    // on either side suppresses the update.
                    if (serverCode <= 0 || versionCode <= 0 || versionCode >= serverCode) return
                }
            }
            val prefs = context.getSharedPreferences("belleno_app_update", Context.MODE_PRIVATE)
            val snoozedVersion = prefs.getString("snoozed_version", null)
            if (result.data.force || snoozedVersion != result.data.latestVersion) {
                updateInfo.value = result.data
            }
        }
    }
}
