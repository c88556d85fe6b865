package app.chat2

import android.content.Context
import kotlinx.coroutines.coroutineScope

internal class LoadAvatarCoroutine(private val context: Context) {

    suspend fun run() {
        // Suspends until every child started in this scope finishes; a failing child cancels the
        // others.
        coroutineScope {
            LoadAvatarScopeCoroutine(context).run(this)
        }
    }
}
