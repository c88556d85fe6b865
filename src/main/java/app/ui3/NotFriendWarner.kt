package app.ui3

import androidx.compose.material3.SnackbarHostState

private class NotFriendWarner(private val snackbarHostState: SnackbarHostState) {
    suspend fun warn() {
        // showSnackbar suspends until the snackbar is dismissed or times out.
        snackbarHostState.showSnackbar(message = "你们还不是好友，无法发起通话")
    }
}
