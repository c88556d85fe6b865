package app.chat2

import android.content.Context
import app.ui2.GroupAvatarCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The preload of ConversationCacheViewModel.startPreload: the cached group avatars, into Coil's cache. */
internal class LoadAvatarScopeCoroutine(private val context: Context) {
    fun run(scope: CoroutineScope) {
        scope.launch { GroupAvatarCache.preloadAvatars(context) }
    }
}
