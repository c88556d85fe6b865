/*
 * Loads one red-packet detail into dataState, then clears loadingState. On an unsuccessful
 * response or an exception, dataState keeps its earlier value.
 */
package app.ui3

import com.belleno.app.data.model.RedPacketDetail
import app.api.SessionManager
import androidx.compose.runtime.MutableState

class RedPacketDetailLoader(
    private val redPacketId: Int,
    private val dataState: MutableState<RedPacketDetail?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun load() {
        try {
            val response = SessionManager.getAuthApi().getRedPacket(redPacketId)
            if (response.success) {
                dataState.value = response.data
            }
        } catch (_: Exception) {
        }
        // Sits after the try block, so the flag clears whether the fetch succeeded, failed or
        // threw an Exception.
        loadingState.value = false
    }
}
