package app.ui3

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class CacheCleanupAction(
    private val rfqState: S0.c0_2<Any?>,
    private val cartState: S0.c0_2<Any?>,
    private val dialogState: S0.c0_2<Any?>,
    private val loadingState: S0.c0_2<Any?>,
    private val errorState: S0.c0_2<Any?>,
    private val scope: CoroutineScope,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Everything in the cache directory goes except the image and message caches
        context.cacheDir.listFiles()?.forEach { file ->
            if (file.name != "image_cache" && file.name != "message_cache") file.deleteRecursively()
        }
        // Runs only after the sweep above finishes. If listFiles() returns null, nothing is passed
        // to deleteRecursively and this step still runs.
        withContext(
            d6.m_2.a,
            ClearCacheCoroutine2(null, rfqState, cartState, dialogState, loadingState, errorState, scope, context) as suspend CoroutineScope.() -> Unit
        )
    }
}
