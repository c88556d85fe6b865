package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.cache.CacheGson
import com.belleno.app.data.model.StarPathEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Star Path board's refresh: GET /api/users/level/leaderboard; a board that comes back replaces
 * the shown one (the excluded users filtered out, as the cached one is) and the cache
 * (belleno_star_path_cache, key "board", which StarPathBoardScreen reads); a failure keeps what is shown.
 */
object StarPathBoardLoader {
    suspend fun refresh(
        context: Context,
        boardState: MutableState<List<StarPathEntry>>,
        selfState: MutableState<StarPathEntry?>,
        refreshingState: MutableState<Boolean>,
        loadedState: MutableState<Boolean>,
    ) {
        try {
            val response = withContext(Dispatchers.IO) { SessionManager.getAuthApi().getStarPathLeaderboard() }
            val board = response.data
            if (response.success && board != null) {
                boardState.value = filterExcludedUsers(board.list)
                selfState.value = board.me
                context.applicationContext.getSharedPreferences("belleno_star_path_cache", Context.MODE_PRIVATE)
                    .edit().putString("board", CacheGson.gson.toJson(board)).apply()
            }
        } catch (e: Exception) {
        } finally {
            refreshingState.value = false
            loadedState.value = true
        }
    }
}
