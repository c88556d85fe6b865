/*
 * Runs LaunchAllAction as a coroutineScope body; run returns only after that block and every child
 * it launches finish.
 */
package app.chat2

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class LoadAvatarCoroutine(private val context: Context) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        coroutineScope(LaunchAllAction(context, null) as suspend CoroutineScope.() -> Unit)
    }
}
