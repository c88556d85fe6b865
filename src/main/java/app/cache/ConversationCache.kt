package app.cache

import android.content.Context
import android.content.SharedPreferences
import k4.AppContextProvider

/**
 * Written from its callers (app/chat2/PrivateFriendDelete; the logout through ObjectCache): entries kept per
 * user id in memory and in the "belleno_conversation_cache" preferences under the id; a deleted friend's
 * entry is dropped from both while the object is locked. No file of the build fills it.
 */
internal object ConversationCache {
    val entries = HashMap<Int, Any?>()

    fun preferences(): SharedPreferences? = runCatching {
        AppContextProvider.getContext().getSharedPreferences("belleno_conversation_cache", Context.MODE_PRIVATE)
    }.getOrNull()
}
