/*
 * Sets up the app's notification channels through NotificationHelper and the given
 * NotificationManager. Each channel is built and configured first, then all are registered
 * together.
 */
package app.media

import android.app.NotificationManager
import app.video.NotificationHelper

/**
 * The app's notification channels: deleteLegacyChannels drops the ids of earlier versions,
 * createChannels makes the current ones (creating an existing channel only renames it).
 */
object ChannelMigration {
    /**
     * These ids are the keys the channels are registered under. Changing one leaves the old
     * channel on installed devices unless deleteLegacyChannels removes it.
     */
    const val CHAT_CHANNEL = "im_message"
    const val FRIEND_CHANNEL = "im_friend"
    const val SYSTEM_CHANNEL = "im_system"
    const val CALL_CHANNEL = "im_call_invite_v8"

    fun deleteLegacyChannels(nm: NotificationManager) {
        NotificationHelper.deleteIncomingCallChannel(nm)
        NotificationHelper.deleteIncomingCallChannelV2(nm)
        NotificationHelper.deleteMiPushCallChannel(nm)
        NotificationHelper.deleteCallInviteChannel(nm)
    }

    fun createChannels(nm: NotificationManager) {
        val call = NotificationHelper.createHighImportanceChannel(CALL_CHANNEL, "来电")
        NotificationHelper.setPublicLockscreenVisibility(call)
        NotificationHelper.enableLights(call)
        val chat = NotificationHelper.createHighImportanceChannel(CHAT_CHANNEL, "消息")
        NotificationHelper.enableBadge(chat)
        val friend = NotificationHelper.createHighImportanceChannel(FRIEND_CHANNEL, "好友请求")
        val system = NotificationHelper.createHighImportanceChannel(SYSTEM_CHANNEL, "系统通知")
        NotificationHelper.setHighImportance(system)
        // All five channels go to the system in one call, with the hold channel first. Settings
        // are applied before this call because registration fixes most of them for existing
        // channels.
        nm.createNotificationChannels(listOf(NotificationHelper.createHoldChannel(), call, chat, friend, system))
    }
}
