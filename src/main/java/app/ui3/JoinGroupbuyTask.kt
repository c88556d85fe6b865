/*
 * Joins a group-buy through the auth API and shows a toast for success, a rejected response or an
 * exception. On success it marks the group-buy as joined and starts a reload of the page data. The
 * loading flag is cleared at the end of every path.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.PhaseBGroupbuy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class JoinGroupbuyTask(
    private val groupbuy: PhaseBGroupbuy,
    private val context: Context,
    private val scope: CoroutineScope,
    val exists: MutableState<Boolean>,
    val position: Int,
    val page: MutableState<PhaseBGroupbuy?>,
    val items: MutableState<List<*>>,
    val loading: MutableState<Boolean>
) {

    suspend fun run(): Unit {

        try {
            val resp = SessionManager.authApi.joinPhaseBGroupbuy(groupbuy.id)
            if (resp.success) {
                Toast.makeText(context, "已加入拼团", Toast.LENGTH_SHORT).show()
                exists.value = true
                // The reload runs in a separate coroutine of scope, so run reaches the loading
                // reset without waiting for it.
                scope.launch {
                    LoadGroupbuyCoroutine(position, page, items, exists)
                }
            } else {
                // A null server message falls back to the default failure text.
                Toast.makeText(context, resp.message?:"加入失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, "加入失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
        // Reached after success, rejection and caught exceptions alike.
        loading.value = false
    }
}
