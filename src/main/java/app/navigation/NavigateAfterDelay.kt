/*
 * Waits 150 ms, then navigates to route and ignores any exception it throws.
 */
package app.navigation

import androidx.navigation.NavController
import kotlinx.coroutines.delay

internal suspend fun navigateAfterDelay(navController: NavController, route: String) {
    delay(150L)
    try {
        navController.navigate(route)
    } catch (_: Exception) {
        // Navigation failures are ignored
    }
}
