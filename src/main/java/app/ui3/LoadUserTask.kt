/*
 * Fetches one user by id on the IO dispatcher and puts either the user or an error message into
 * the given states. The loading flag is cleared in every case through finally. This includes a
 * null userId, where nothing else changes.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadUserTask(
    private val userId: Int?,
    private val userState: MutableState<User?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        suspend fun updateState() {
            try {
                if (userId != null) {
                    try {
                        val response = withContext(Dispatchers.IO) {
                            QrCodeLoader2(userId)
                        }
                        if (response.success && response.data != null) {
                            userState.value = response.data
                        } else {
                            // The server message takes priority; the built-in not-found text is
                            // used only when that message is null.
                            errorState.value = response.message ?: "未找到对应的用户"
                        }
                    } catch (exception: Exception) {
                        // A thrown failure shows the exception message, falling back to a generic
                        // retry text when it has none.
                        errorState.value = exception.message ?: "加载失败，请稍后重试"
                    }
                }
            } finally {
                loadingState.value = false
            }
        }
        updateState()
    }
}
