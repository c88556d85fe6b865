package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** RefreshAction under the name that ChatViewModel.syncInBackground gives it: the list's reload, then the open chat's. */
class BackgroundSyncTask(private val viewModel: ChatViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        (RefreshAction(viewModel, null) as suspend CoroutineScope.() -> Unit)(scope)
}
