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

    /**
     * A tapped voice (ScreenContentLambda kind 15's steps; that file is out): an id above 0 of a signed-in user
     * that is new to the set is saved under the user's key; above 5000 ids, 5000 of them are saved.
     */
    fun markPlayed(voiceId: Int) {
        if (voiceId <= 0) return
        val user = SessionManager.getCurrentUser() ?: return
        ensureLoaded()
        if (!playedIds.add(voiceId)) return
        val ids = if (playedIds.size > 5000) playedIds.reversed().take(5000) else playedIds
        preferences?.edit()?.putStringSet("ids_${user.id}", ids.map { it.toString() }.toSet())?.apply()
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
