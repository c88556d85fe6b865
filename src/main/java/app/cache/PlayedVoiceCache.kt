package app.cache

import android.content.Context
import android.content.SharedPreferences
import app.api.SessionManager
import k4.AppContextProvider

/**
 * 已播放的语音消息 ID 本地持久化（绑定当前登录用户）。
 */
internal object PlayedVoiceCache {
    @JvmField
    val playedIds = mutableSetOf<Int>()
    private var ownerId: Int = -1

    /**
     * Returns a copy, so callers cannot change the cached set.
     */
    fun getPlayedIds(): Set<Int> {
        ensureLoaded()
        return playedIds.toSet()
    }

    fun ensureLoaded() {
        // With nobody logged in, the set of the previous user is kept.
        val user = SessionManager.getCurrentUser() ?: return
        // Disk is read again only when the logged-in user changes.
        if (ownerId == user.id) return
        playedIds.clear()
        ownerId = user.id
        // Ids are stored per user, e.g. user 7 under ids_7.
        val key = "ids_${user.id}"
        preferences?.getStringSet(key, null)?.forEach { it.toIntOrNull()?.let(playedIds::add) }
    }

    private val preferences: SharedPreferences?
        get() = try {
            AppContextProvider.appContext().getSharedPreferences(
                "belleno_played_voices",
                Context.MODE_PRIVATE
            )
        } catch (e: Exception) {
            null
        }
}
