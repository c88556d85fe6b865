package util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.media.ChannelMigration
import com.belleno.app.R

/**
 * Message notifications of the chat list: one per conversation ("chatType_targetId"), opening the
 * chat; unreadCounts holds the unread count of each conversation, shownKeys those notified.
 */
object ChatNotifier {
    val unreadCounts = LinkedHashMap<String, Int>()
    val shownKeys = LinkedHashSet<String>()
    private const val SUMMARY_ID = 1300

    fun showMessage(context: Context, targetId: Int, name: String?, avatar: String?, chatType: String, text: String, isCall: Boolean) {
        val key = chatType + "_" + targetId
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            putExtra("open_chat", true)
            putExtra("chat_contactId", targetId)
            putExtra("chat_contactName", name)
            putExtra("chat_contactAvatar", avatar)
            putExtra("chat_chatType", chatType)
        }
        val builder = builder(context, if (isCall) ChannelMigration.CALL_CHANNEL else ChannelMigration.CHAT_CHANNEL, name ?: "", text)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setGroup(ChannelMigration.CHAT_CHANNEL)
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, key.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }
        post(context, key.hashCode(), builder)
        shownKeys.add(key)
    }

    /** The group summary: the total unread count of the notified conversations, none when nothing is shown. */
    fun refreshSummary(context: Context) {
        val total = shownKeys.sumOf { unreadCounts[it] ?: 0 }
        if (shownKeys.isEmpty()) {
            NotificationManagerCompat.from(context).cancel(SUMMARY_ID)
            return
        }
        post(context, SUMMARY_ID, builder(context, ChannelMigration.CHAT_CHANNEL, "", "" + total)
            .setGroup(ChannelMigration.CHAT_CHANNEL).setGroupSummary(true))
    }

    fun builder(context: Context, channel: String, title: String, text: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)

    fun post(context: Context, id: Int, builder: NotificationCompat.Builder) {
        val manager = context.getSystemService(NotificationManager::class.java)
        if (manager != null && manager.getNotificationChannel(ChannelMigration.CHAT_CHANNEL) == null) {
            runCatching { ChannelMigration.createChannels(manager) }
        }
        runCatching { NotificationManagerCompat.from(context).notify(id, builder.build()) }
    }
}
