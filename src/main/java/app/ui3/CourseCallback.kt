package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.PinnedMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The pinned card's unpin (PinnedMessageLauncher launches it from 取消置顶), written from its call:
 * DELETE /api/groups/{groupId}/pinned-messages/{messageId}; on success the message leaves the list in
 * [pinnedState]. The launcher also hands on the context, the entry's index, a second state and a
 * completion slot, which nothing shows a use for.
 */
class CourseCallback(
    private val groupId: Int,
    private val message: PinnedMessage,
    private val context: Context,
    private val pinnedState: MutableState<*>,
    index: Int,
    refreshState: MutableState<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (SessionManager.getAuthApi().unpinGroupMessage(groupId, message.messageId).success) {
                val list = pinnedState as MutableState<List<PinnedMessage>>
                list.value = list.value.filter { it.messageId != message.messageId }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "取消置顶失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
