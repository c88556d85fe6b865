@file:JvmName("AppNavGraph")
@file:JvmMultifileClass

package app.account.ui

import android.os.SystemClock
import androidx.navigation.NavController
import java.net.URLDecoder

private var lastBackAt = 0L

/** Goes back one screen; a second back within 500 ms (a double tap) is dropped. */
fun navigateBackThrottled(navController: NavController) {
    val now = SystemClock.uptimeMillis()
    if (lastBackAt != 0L && now - lastBackAt < 500) return
    lastBackAt = now
    navController.popBackStack()
}

/** A route argument URL-decoded; null stays null, and one that does not decode is kept as it is. */
fun decodeUrlSafely(value: String?): String? {
    if (value == null) return null
    return try {
        URLDecoder.decode(value, "UTF-8")
    } catch (e: Exception) {
        value
    }
}
