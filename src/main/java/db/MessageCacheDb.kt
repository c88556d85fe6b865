package db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.belleno.app.data.model.Message
import com.belleno.app.data.local.MessageDatabaseGson1
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The local message cache: one row per message of a conversation ("chatType_targetId"), the
 * message as JSON in payload, ordered by created_at and msg_id.
 */
class MessageCacheDb(context: Context) : SQLiteOpenHelper(context, "message_cache.db", null, 1) {
    /** The project's own adapter: a JSON null in a text field reads as "", a number as its digits. */
    val gson: Gson = GsonBuilder().registerTypeAdapter(String::class.java, MessageDatabaseGson1()).create()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE messages (conv_key TEXT NOT NULL, msg_id INTEGER NOT NULL, created_at TEXT, " +
                "payload TEXT NOT NULL, PRIMARY KEY (conv_key, msg_id))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun saveMessages(convKey: String, list: List<Message>) {
        val database = writableDatabase
        database.beginTransaction()
        try {
            for (message in list) {
                val values = ContentValues()
                values.put("conv_key", convKey)
                values.put("msg_id", message.id)
                values.put("created_at", message.createdAt ?: "")
                values.put("payload", gson.toJson(message))
                database.insertWithOnConflict("messages", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Deletes one cached message of a conversation (PositiveIdAction's stray ids). */
    fun updatePosition(msgId: Int, convKey: String) {
        writableDatabase.delete("messages", "conv_key = ? AND msg_id = ?", arrayOf(convKey, msgId.toString()))
    }

    /** Runs a query whose first column is payload and returns the messages that parse. */
    fun queryMessages(sql: String, args: Array<String>): ArrayList<Message> {
        val result = ArrayList<Message>()
        readableDatabase.rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) {
                val payload = cursor.getString(0) ?: continue
                runCatching { gson.fromJson(payload, Message::class.java) }.getOrNull()?.let { result.add(it) }
            }
        }
        return result
    }
}
