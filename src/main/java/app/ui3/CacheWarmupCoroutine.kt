/*
 * Shows the stored key text as a snackbar on the given host, suspending until the snackbar is
 * dismissed.
 */
package app.ui3

import androidx.compose.material3.SnackbarHostState

class CacheWarmupCoroutine(
    private val service: SnackbarHostState,
    private val cacheKey: String
) {
    suspend fun run() {
        service.showSnackbar(cacheKey)
    }
}
