/*
 * Removes a mini-app's recent-use record, then reloads the recent list into the state.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.MiniappItem

/** 删除该小程序的最近使用记录，再刷新列表 */
suspend fun MiniappItemLauncher(item: MiniappItem, context: Context, resultState: MutableState<List<MiniappItem>>) {
    // Exceptions from either call are swallowed, and a failed delete skips the reload.
    try {
        SessionManager.getAuthApi().deleteMiniappRecent(item.id)
        loadRecentApps(context, resultState)
    } catch (e: Exception) {}
}
