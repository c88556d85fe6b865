package app.ui3

import androidx.compose.material3.SnackbarHostState

/**
 * Suspends until the snackbar is dismissed or times out.
 */
suspend fun showNotFriendWarning(snackbarHost: SnackbarHostState) {
    snackbarHost.showSnackbar("你们还不是好友，无法发起通话")
}
