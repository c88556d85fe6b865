package app.ui3

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [ContextIoBlock] for the given context and text on the IO dispatcher.
 */
class ContextIoTask(
    val context: Context,
    val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The caller suspends until the block finishes on the IO dispatcher.
        withContext(Dispatchers.IO, ContextIoBlock(null, context, text))
    }
}
