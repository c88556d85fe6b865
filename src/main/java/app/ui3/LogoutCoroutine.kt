/*
 * Runs a logout request off the main thread as a coroutine body, so it can be passed directly as a
 * LaunchedEffect block. It then clears the in-progress flag and either clears the state, shows a
 * success toast and calls onLoggedOut, or shows a failure toast.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.LogoutRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutCoroutine(
    private val context: Context,
    private val onLoggedOut: () -> Unit,
    private val isLoggingOut: MutableState<Boolean>,
    private val loggedOutState: MutableState<Boolean?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the request runs on IO. The state writes and toasts below run back on the caller's
        // dispatcher.
        val ok: Boolean = withContext(Dispatchers.IO, LogoutRequest())
        // Cleared on both success and failure before branching.
        isLoggingOut.value = false
        if (ok) {
            loggedOutState.value = null
            Toast.makeText(context, "已退出电脑登录", Toast.LENGTH_SHORT).show()
            onLoggedOut()
        } else {
            Toast.makeText(context, "退出失败，请检查网络后重试", Toast.LENGTH_SHORT).show()
        }
    }
}
