/*
 * Forwards its context and both states, each passed through typed(), to loadSecretSessions.
 */
package app.ui3

class SyncTask(
    private val context: android.content.Context,
    private val uiState: androidx.compose.runtime.MutableState<Any?>,
    private val errorState: androidx.compose.runtime.MutableState<String?>
) {
    suspend fun sync() {
        loadSecretSessions(context, uiState.typed(), errorState.typed())
    }
}
