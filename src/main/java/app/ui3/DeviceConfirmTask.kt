/*
 * Runs a device confirmation as a suspendable lambda: it raises isConfirming, calls
 * StringQueryFetcher with the device code on the IO dispatcher, and writes either a success text
 * or an error message into the caller's Compose state.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 执行确认操作
class DeviceConfirmTask(val isConfirming: MutableState<Boolean?>, val confirmSuccess: MutableState<String?>, val errorMessage: MutableState<String?>, val deviceCode: String) : suspend (CoroutineScope) -> Unit {
    @Override
    override suspend fun invoke(scope: CoroutineScope) {
        isConfirming.value = true
        try {
            val response = withContext(Dispatchers.IO) { StringQueryFetcher(deviceCode) }
            if (response.success) {
                confirmSuccess.value = "已确认，新设备将自动完成登录"
            } else {
                errorMessage.value = if (response.message != null) response.message else "操作失败"
            }
        } catch (e: Exception) {
            errorMessage.value = if (e.message != null) e.message else "网络错误"
        } finally {
            // Cleared in finally so a thrown exception cannot leave the confirming flag stuck at
            // true.
            isConfirming.value = false
        }
    }
}
