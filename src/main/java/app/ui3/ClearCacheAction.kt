package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Written from its caller, the storage card (app/ui/compose/CacheSettingsContent kind 3): the clear
 * clicks of its three rows, an R8 group told apart by the last argument (1 pictures, 2 chat records,
 * 3 files). Each runs the cleaner of that cache off the main thread with the card's
 * states (message first, then the three sizes and the total that the reload fills).
 */
@Suppress("UNCHECKED_CAST")
class ClearCacheAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val message: MutableState<Any?>,
    private val imageSize: MutableState<Any?>,
    private val chatSize: MutableState<Any?>,
    private val fileSize: MutableState<Any?>,
    private val totalSize: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.IO) {
            when (kind) {
                1 -> ImageCacheInitTask(context, message as MutableState<Boolean>, imageSize as MutableState<Boolean>,
                    chatSize as MutableState<Boolean>, fileSize as MutableState<Boolean>, totalSize as MutableState<Boolean>, scope).run()
                2 -> MessageCacheCleaner(context, message, imageSize, chatSize, fileSize, totalSize, scope).clearCache()
                else -> CacheCleanupAction(message, imageSize, chatSize, fileSize, totalSize, scope, context).invoke(this)
            }
        }
    }
}
