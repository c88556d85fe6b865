package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.cache.GsonHolder
import com.belleno.app.data.model.StarPathEntry

/**
 * The Star Path board's refresh (StarPathComposables.StarPathBoardScreen), written from its call: the
 * leaderboard (GET /api/users/level/leaderboard) without the app's own accounts, and my entry; a board
 * that came is kept in the "belleno_star_path_cache" preferences that the screen reads first. A failed
 * load keeps what is shown. Either way the board counts as loaded and the refresh as ended.
 */
object StarPathBoardLoader {
    suspend fun refresh(
        context: Context,
        board: MutableState<List<StarPathEntry>>,
        self: MutableState<StarPathEntry?>,
        refreshing: MutableState<Boolean>,
        loaded: MutableState<Boolean>,
    ) {
        refreshing.value = true
        try {
            val response = SessionManager.getAuthApi().getStarPathLeaderboard()
            val data = response.data
            if (response.success && data != null) {
                board.value = filterExcludedUsers(data.list)
                self.value = data.me
                context.applicationContext.getSharedPreferences("belleno_star_path_cache", 0).edit()
                    .putString("board", GsonHolder.gson.toJson(data)).apply()
            }
        } catch (_: Exception) {
        } finally {
            loaded.value = true
            refreshing.value = false
        }
    }
}
