package util

import android.content.Context
import app.asr.BellenoHelper
import app.media.ChannelMigration
import com.belleno.app.BellenoApp
import com.belleno.app.data.model.FriendRequest

/**
 * The unread badge (conversations plus pending friend requests), set on the launcher through
 * BellenoHelper.updateBadgeCount, and the friend-request alerts: each pending request is alerted
 * once, its id kept in the "youzi_friend_alerts" preferences.
 */
object BadgeManager {
    fun setBadgeCount(count: Int) {
        BellenoHelper.updateBadgeCount(count)
    }

    fun notifyFriendRequests(pending: List<FriendRequest>) {
        val context = BellenoApp.instance
        synchronized(this) {
            val prefs = context.getSharedPreferences("youzi_friend_alerts", Context.MODE_PRIVATE)
            val alerted = prefs.getStringSet("ids", emptySet()) ?: emptySet()
            val fresh = pending.filter { !alerted.contains(it.id.toString()) }
            if (fresh.isEmpty()) {
                return
            }
            prefs.edit().putStringSet("ids", alerted + fresh.map { it.id.toString() }).apply()
            val first = fresh.first()
            val name = first.displayUser?.nickname ?: ""
            ChatNotifier.post(context, 1202, ChatNotifier.builder(context, ChannelMigration.FRIEND_CHANNEL, name, first.message ?: ""))
        }
    }
}
