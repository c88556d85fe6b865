package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.StickerPackData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Creates a sticker pack named [packName]; on success reloads the sticker packs and
 * stores the new pack in [loadingState], otherwise shows an error toast.
 */
class StickerPackCreator(
    private val packName: String,
    private val context: Context,
    private val nameState: MutableState<String>,
    private val stateF: MutableState<Any?>,
    private val stateG: MutableState<Any?>,
    private val stateH: MutableState<Any?>,
    private val loadingState: MutableState<StickerPackData?>
) : suspend (CoroutineScope) -> Unit {
  // a coroutine block, as ResetAndLoadAction (the new-pack dialog's confirm) launches it.
  override suspend fun invoke(scope: CoroutineScope) {
    try {
        val ret = SessionManager.getAuthApi().createStickerPack(mapOf("name" to packName))
        if (ret.success && ret.data != null) {
            // The reload receives loadingState as well.
            loadStickerPacks(context, nameState.typed(), stateF.typed(), stateG.typed(), stateH.typed(), loadingState)
            // Assigned after the reload call, so the new pack is the final value.
            loadingState.value = ret.data
        } else {
            Toast.makeText(context, ret.message ?: "创建失败", Toast.LENGTH_SHORT).show()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception shows the generic message instead of the server's.
        Toast.makeText(context, "创建失败", Toast.LENGTH_SHORT).show()
    }
}
}
