package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.StickerPackData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class StickerPackActionJob(
    private val adding: Boolean,
    private val pack: StickerPackData,
    private val context: Context,
    private val pendingState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val selectionState: MutableState<Any?>,
    private val refreshState: MutableState<Any?>,
    private val resultState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    // LoadPackAction (the delete dialog's confirm) launches the job as a coroutine block.
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The reload runs only after the API call returns without throwing. Any exception skips the
     * reload and shows a short toast instead; only cancellation is rethrown.
     */
    suspend fun run() {
        try {
            if (adding) SessionManager.getAuthApi().deleteStickerPack(pack.id)
            else SessionManager.getAuthApi().deleteUserStickerPack(pack.id)
            loadStickerPacks(context, pendingState.typed(), loadingState.typed(), selectionState.typed(), refreshState.typed(), resultState.typed())
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            Toast.makeText(context, "\u64cd\u4f5c\u5931\u8d25", Toast.LENGTH_SHORT).show()
        }
    }
}
