/*
 * Shows a snackbar saying the text was copied and suspends until it is dismissed.
 */
package app.ui3

import androidx.compose.material3.SnackbarHostState

class ShowCopiedMessage(private val snackbarHost: SnackbarHostState) {
    suspend operator fun invoke() {
        snackbarHost.showSnackbar(message = "已复制")
    }
}
