/*
 * Runs two one-time cache maintenance passes, each guarded by a boolean flag in the cache
 * preferences. The first pass copies JSON message lists stored under "msg_cache_" keys into the
 * message database. The second pass deletes every private-conversation row from the database and
 * every "msg_cache_private_" preference key.
 */
package app.chat2

import com.belleno.app.data.model.Message
import com.google.gson.Gson

suspend fun migrateLegacyCache(repository: ChatViewModel) {
    val dao = repository.messageDb
    val prefs = ChatViewModel.getCachePreferences()
    if (prefs != null) {
        val migrationFlag = "msgdb_migrated_v1"
        if (!prefs.getBoolean(migrationFlag, false)) {
            // Move message lists cached in preferences into the database
            try {
                val type = MessageCacheTypeToken().type
                // Iterating a copy of prefs.all keeps the loop independent of later preference
                // edits.
                for (entry in HashMap<String, Any?>(prefs.all).entries) {
                    val key = entry.key as String
                    val value = entry.value
                    if (key.startsWith("msg_cache_") && value is String) {
                        // For example, "msg_cache_group_5" becomes the conversation key "group_5".
                        val convKey = key.removePrefix("msg_cache_")
                        // A malformed entry is skipped without stopping migration of the others.
                        try {
                            val messages = Gson().fromJson<List<Message>?>(value, type)
                            if (!messages.isNullOrEmpty()) {
                                dao.saveMessages(convKey, messages)
                            }
                        } catch (e: Exception) {}
                    }
                }
            } catch (e: Exception) {}
            // The flag is set even if the loop threw, so the migration is attempted only once.
            prefs.edit().putBoolean("msgdb_migrated_v1", true).apply()
        }
    }
    val prefs2 = ChatViewModel.getCachePreferences()
    if (prefs2 != null) {
        val purgeFlag = "group_leak_purged_v1"
        if (!prefs2.getBoolean(purgeFlag, false)) {
            // Drop all cached private conversations, both in the database and in preferences
            try {
                val db = dao.writableDatabase
                // ESCAPE makes the underscore literal; otherwise LIKE treats "_" as any single
                // character.
                db.delete("messages", "conv_key LIKE 'private\\_%' ESCAPE '\\'", null)
                val keysToRemove = ArrayList<String>()
                for (key in prefs2.all.keys) {
                    if (key.startsWith("msg_cache_private_")) {
                        keysToRemove.add(key)
                    }
                }
                if (!keysToRemove.isNullOrEmpty()) {
                    val editor = prefs2.edit()
                    for (key in keysToRemove) {
                        editor.remove(key)
                    }
                    editor.apply()
                }
                // The flag is written only after the deletes succeed; an exception leaves it
                // unset, so the purge is retried on the next run.
                prefs2.edit().putBoolean("group_leak_purged_v1", true).apply()
            } catch (e: Exception) {}
        }
    }
}
