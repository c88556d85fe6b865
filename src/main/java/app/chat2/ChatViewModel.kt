/*
 * Holds the chat app's state as Compose-observable fields: the conversation list, the open chat's
 * messages, friends, online status and badge counts. When built, it restores the conversation list
 * and failed messages from the "belleno_cache" preferences and registers socket handlers that
 * onCleared removes. loadConversations fetches from the API, maps each entry through previewText
 * and formatConversationTime, then applyConversations replaces the list, saves it and raises
 * notifications. openChat shows preloaded or locally cached messages first and then launches a
 * page loader. Async loaders check currentChatId and currentChatType before writing, so results
 * for a chat the user has left are dropped.
 */
package app.chat2

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaPlayer
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.FriendCache
import cache.FriendCacheEntry
import app.cache.FriendRequestCache
import app.cache.GroupListCache
import cache.IdSetCache
import com.belleno.app.BellenoApp
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.GlobalSearchHit
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.MessageSender
import com.belleno.app.data.model.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import db.MessageCacheDb
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import network.AppSession
import network.AppState
import network.SocketManager
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import util.BadgeManager
import util.ChatNotifier
import util.TimeUtils

class ChatViewModel : ViewModel() {

    var syncJob: Job? = null
    /**
     * The friends request that fetchFriends shares between concurrent callers; it is only read and
     * replaced while friendsMutex is held, and a finished one counts as absent.
     */
    var friendsDeferred: Deferred<Result<List<Friend>>>? = null
    /**
     * Wall-clock milliseconds at which fetchFriends last started a request, compared against
     * friendsRefreshInterval to hold back unforced refetches.
     */
    var lastFriendsFetchAt: Long = 0L
    var refreshJob: Job? = null
    /**
     * The voice player; stopVoicePlayback stops it if it is playing, releases it and sets it back
     * to null.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * The page-loading job launched by openChat. Opening another chat cancels it, and
     * refreshCurrentChat does nothing while it is active.
     */
    var chatJob: Job? = null

    /**
     * Replaced as a whole by applyConversations. Elsewhere single items are swapped by index with
     * copy(), so observers see a set on that index rather than an edit inside an item.
     */
    @JvmField
    val conversations = mutableStateListOf<ConversationItem>()
    val keyedState = LinkedHashMap<String, Any?>()
    val keyedMeta = LinkedHashMap<String, Any?>()

    /**
     * True only while loadConversations runs with nothing yet to show, so a spinner can cover an
     * empty first load but not a background refresh.
     */
    var refreshing by mutableStateOf(false)
    /**
     * Set by a cached list or fetch flag at construction and by applyConversations; clearAllData
     * sets it back to false.
     */
    var conversationsLoaded by mutableStateOf(false)
    /**
     * The open chat's messages, kept in createdAt-then-id order by openChat, loadOlderMessages and
     * addLocalCallRecord, each of which sorts after merging.
     */
    val messages = mutableStateListOf<Message>()
    var syncing by mutableStateOf(false)
    /**
     * Busy flag for loadOlderMessages: while it is true, further calls return 0 at once instead of
     * starting a second page load.
     */
    var loadingMore by mutableStateOf(false)

    // conversations whose older history has been fully loaded
    val noMoreHistoryKeys = LinkedHashSet<String>()
    /**
     * The key of the conversation whose send failed, written through setLastReadKey and
     * activeChatKey.
     */
    var chatKey by mutableStateOf<String?>(null)
    var notice by mutableStateOf<String?>(null)
    val chatStates = mutableStateMapOf<String, Any?>()
    /**
     * Unsent messages per "chatType_targetId" key. They are restored by the second init block,
     * saved whole by saveFailedMessages and merged into the chat by openChat.
     */
    val failedMessages = mutableStateMapOf<String, MutableList<Message>>()

    /**
     * Restores the cached conversation list only when a session token exists; a lookup that throws
     * counts as no token. conversationsLoaded becomes true when the fetch-done flag is set or when
     * the cached JSON parses to a list, even an empty one. A parse failure is swallowed and leaves
     * the list empty.
     */
    init {
        if (conversations.isEmpty() && !conversationsLoaded) {
            var token: String? = null
            try {
                token = AppSession.token()
            } catch (e: Exception) {
            }
            if (token != null && !token.isBlank()) {
                val prefs = cachePrefs()
                if (prefs != null) {
                    if (prefs.getBoolean("conversations_fetch_done", false)) {
                        conversationsLoaded = true
                    }
                    val json = prefs.getString("conversations", null)
                    if (json != null) {
                        try {
                            // The anonymous TypeToken subclass keeps the generic element type,
                            // which Gson needs to build ConversationItem objects rather than maps.
                            val type = object : TypeToken<List<ConversationItem>>() {}.type
                            val list: List<ConversationItem>? = Gson().fromJson(json, type)
                            if (list != null) {
                                conversations.addAll(list)
                                conversationsLoaded = true
                                updateBadges()
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds failedMessages from the JSON saved by saveFailedMessages. Each list is copied into
     * a mutable one so later sends can append to it; unreadable JSON leaves the map empty.
     */
    init {
        val prefs = cachePrefs()
        if (prefs != null) {
            val json = prefs.getString("conversationFailedMessages", null)
            if (json != null) {
                try {
                    val type = object : TypeToken<Map<String, List<Message>>>() {}.type
                    val map: Map<String, List<Message>>? = Gson().fromJson(json, type)
                    if (map != null) {
                        for ((key, value) in map) {
                            failedMessages[key] = value.toMutableList()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Runs on the IO dispatcher in viewModelScope, so it is cancelled if the model is cleared
        // before it finishes.
        viewModelScope.launch(Dispatchers.IO, block = RestoreStateTask(this, null))
    }

    /**
     * Created on first access using the application instance. Kotlin's default lazy is
     * synchronized, so IO tasks and main-thread callers share one database helper.
     */
    val messageDb: MessageCacheDb by lazy { MessageCacheDb(BellenoApp.instance) }
    val pendingStates = mutableStateMapOf<String, Any?>()
    val pendingKeys = LinkedHashSet<String>()

    // messages prepared before a chat is opened, keyed by "chatType_targetId"
    val preloadedMessages = LinkedHashMap<String, List<Message>>()
    /**
     * Cleared by onSendFinished at the end of a private send and by clearAllData.
     */
    var isSending by mutableStateOf(false)
    var isUploading by mutableStateOf(false)
    /**
     * The chat that openChat last opened. Loaders compare against this pair after each suspension
     * and discard their results if the user has switched chats.
     */
    var currentChatId by mutableStateOf<Int?>(null)
    var currentChatType by mutableStateOf<String?>(null)
    /**
     * Reset to null by openChat whenever the chat changes. addLocalCallRecord appends to messages
     * only while this pair matches its target.
     */
    var visibleChatId by mutableStateOf<Int?>(null)
    var visibleChatType by mutableStateOf<String?>(null)
    /**
     * Locally created call records per "chatType_targetId" key, kept even when the chat is not
     * visible; clearAllData empties it.
     */
    val pendingCallRecords = LinkedHashMap<String, MutableList<Message>>()
    val sequence = AtomicInteger(0)
    var friends by mutableStateOf<List<Friend>>(emptyList())
    var friendsLoaded by mutableStateOf(false)
    val cacheMaxAge = 604800000L
    /**
     * 60000 ms, or 60 seconds. Inside this window after lastFriendsFetchAt, an unforced
     * fetchFriends returns null once friends are loaded.
     */
    val friendsRefreshInterval = 60000L
    /**
     * Makes the check-and-start of the shared friends request atomic, so two callers cannot both
     * start a fetch.
     */
    val friendsMutex = Mutex()
    val gson = Gson()
    /**
     * Serializer for the conversations snapshot written by saveConversations.
     */
    val cacheGson = Gson()
    var lastChatId by mutableStateOf<Int?>(null)
    /** The pending reset of [lastChatId], restarted by ProgressUpdateAction. */
    @JvmField var typingJob: Job? = null
    var selectedIds by mutableStateOf<Set<Int>>(LinkedHashSet())
    /**
     * What burnMessage writes in place of a burned message's content.
     */
    val burnedContent = ""
    var unreadConversations by mutableStateOf(0)
    /**
     * Pending received friend requests, set by loadFriendRequests. updateBadges adds it to the
     * badge total and ignores negative values.
     */
    var pendingFriendRequests by mutableStateOf(0)
    /**
     * Replaced with a new map on each change so Compose sees a new value. applyConversations
     * merges with +, so fresh entries override older ones for the same user id.
     */
    var onlineStatus by mutableStateOf<Map<Int, Boolean>>(emptyMap())
    /**
     * Id of the voice message now playing, or null; stopVoicePlayback clears it.
     */
    var playingMessage by mutableStateOf<Int?>(null)

    // unsubscribe callbacks of the socket listeners
    val socketListeners = ArrayList<() -> Unit>()

    /**
     * Registers one handler per socket event. Each SocketEventHandler gets this model and a
     * distinct int, and the unsubscribe callback returned by each on() call is kept for onCleared.
     * The payment event gets a handler that does nothing.
     */
    init {
        val socket = SocketManager
        socketListeners.add(socket.on("friend_accepted", SocketEventHandler(this, 5)))
        socketListeners.add(socket.on("friend_request", SocketEventHandler(this, 6)))
        socketListeners.add(socket.on("new_message", SocketEventHandler(this, 7)))
        socketListeners.add(socket.on("notification", SocketEventHandler(this, 8)))
        socketListeners.add(socket.on("", SocketEventHandler(this, 9)))
        socketListeners.add(socket.on("message_revoked", SocketEventHandler(this, 10)))
        socketListeners.add(socket.on("user_online", SocketEventHandler(this, 0)))
        socketListeners.add(socket.on("user_profile_updated", SocketEventHandler(this, 1)))
        socketListeners.add(socket.on("typing", SocketEventHandler(this, 2)))
        socketListeners.add(socket.on("message_read", SocketEventHandler(this, 3)))
        socketListeners.add(socket.on("transfer_status_update", SocketEventHandler(this, 4)))
        socketListeners.add(socket.on("payment_notification") { })
    }

    /**
     * Looks up by conversation id, not target id. A null argument keeps the current value:
     * pinned=true with muted=null changes only the pin. Nothing is saved or re-sorted here.
     */
    fun updateConversationFlags(conversationId: Int, pinned: Boolean? = null, muted: Boolean? = null) {
        val index = conversations.indexOfFirst { it.id == conversationId }
        if (index >= 0) {
            val item = conversations[index]
            conversations[index] = item.copy(
                isPinned = pinned ?: item.isPinned,
                isMuted = muted ?: item.isMuted
            )
        }
    }

    /**
     * Downscales an image to at most 2048 px on its longest side. A bounds-only decode reads the
     * size without allocating pixels. The sample size then doubles while longest/(2×sample) ≥
     * 2048, and the bitmap is scaled the rest of the way. For example, 6000 px gives sample 2
     * (6000/4 = 1500 stops the loop), a 3000 px decode, then a 0.683 scale to 2048. 4000 px gives
     * sample 1 (4000/2 = 2000 < 2048) and a 0.512 scale. Undecodable input or any exception falls
     * back to copyToCache with the raw bytes.
     */
    fun compressImage(context: Context, uri: Uri): File? {
        try {
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            val outWidth = bounds.outWidth
            val outHeight = bounds.outHeight
            // A non-positive size means the bounds pass did not decode the stream as an image, so
            // the file is copied unchanged.
            if (outWidth <= 0 || outHeight <= 0) {
                return copyToCache(context, uri)
            }
            val longest = maxOf(outWidth, outHeight)
            var sampleSize = 1
            while (longest / (sampleSize * 2) >= 2048) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = sampleSize
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // The bounds pass consumed its stream, so the content URI is opened again for the real
            // decode.
            val stream = context.contentResolver.openInputStream(uri) ?: return copyToCache(context, uri)
            var bitmap = stream.use { BitmapFactory.decodeStream(it, null, options) } ?: return copyToCache(context, uri)
            // Capped at 1.0, so images already within 2048 px are never enlarged.
            val scale = minOf(1.0f, 2048f / maxOf(bitmap.width, bitmap.height))
            if (scale < 1.0f) {
                // coerceAtLeast(1) keeps a very thin image from reaching a zero dimension. For
                // example, 2500×1 scaled by 0.819 gives 2048×0, which becomes 2048×1.
                val scaled = Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * scale).toInt().coerceAtLeast(1),
                    (bitmap.height * scale).toInt().coerceAtLeast(1),
                    true
                )
                // The full-size bitmap is recycled once the scaled copy exists, freeing its pixel
                // memory before the JPEG encode.
                bitmap.recycle()
                bitmap = scaled
            }
            // Orientation is read again from the URI, because decoding into a Bitmap drops the
            // EXIF tags.
            val oriented = applyExifOrientation(context, uri, bitmap)
            val file = File(context.cacheDir, "chat_img_" + System.currentTimeMillis() + ".jpg")
            // JPEG quality 92, written under the cache directory with a millisecond timestamp in
            // the name.
            FileOutputStream(file).use { oriented.compress(Bitmap.CompressFormat.JPEG, 92, it) }
            // Recycles whichever bitmap applyExifOrientation returned, which may be the same one
            // passed in.
            oriented.recycle()
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            return copyToCache(context, uri)
        }
    }

    /**
     * Copies the URI's bytes unchanged into the cache directory. The extension comes from the
     * content type through MimeTypeMap, with "tmp" when no extension maps. Returns null when no
     * stream opens or the copy throws.
     */
    fun copyToCache(context: Context, uri: Uri): File? {
        try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "tmp"
            val file = File(context.cacheDir, "upload_" + System.currentTimeMillis() + "." + extension)
            FileOutputStream(file).use { input.copyTo(it, 8192) }
            input.close()
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // converts JSONObject / JSONArray trees into plain maps and lists
    fun jsonToPlain(value: Any?): Any? {
        // JSON null and Kotlin null both become null, so callers never see JSONObject.NULL.
        if (value == null || value == JSONObject.NULL) {
            return null
        }
        if (value is JSONObject) {
            // A LinkedHashMap keeps keys in the order keys() returned them. For example,
            // {"a":[1,null]} becomes {a=[1, null]}.
            val map = LinkedHashMap<String, Any?>()
            val keys = value.keys()
            while (keys.hasNext()) {
                val key = keys.next() as String
                map[key] = jsonToPlain(value.opt(key))
            }
            return map
        }
        if (value is JSONArray) {
            return (0 until value.length()).map { jsonToPlain(value.opt(it)) }
        }
        return value
    }

    /**
     * Ids are stored as strings under "deleted_msgs_<chatType>_<targetId>"; entries that are not
     * integers are dropped. Without preferences the result is an empty set.
     */
    fun loadDeletedIds(targetId: Int, chatType: String): Set<Int> {
        val prefs = cachePrefs() ?: return LinkedHashSet()
        val key = "deleted_msgs_" + chatType + "_" + targetId
        val stored = prefs.getStringSet(key, emptySet()) ?: emptySet()
        return stored.mapNotNull { it.toIntOrNull() }.toSet()
    }

    /**
     * Searches recursively for userId. An array matches if any element does; an object is checked
     * under several id fields, including "userId" and "user_id", where a missing or non-numeric
     * field reads as 0. A number is compared with toInt, and a string only if it parses. For
     * example, ["12", {"user_id":7}] matches 7 through the object.
     */
    fun containsUserId(userId: Int, value: Any?): Boolean {
        when (value) {
            is JSONArray -> {
                return (0 until value.length()).any { containsUserId(userId, value.opt(it)) }
            }
            is JSONObject -> {
                val id = try { value.getInt("") } catch (e: Exception) { 0 }
                if (id == userId) return true
                val camelId = try { value.getInt("userId") } catch (e: Exception) { 0 }
                if (camelId == userId) return true
                val snakeId = try { value.getInt("user_id") } catch (e: Exception) { 0 }
                if (snakeId == userId) return true
            }
            is Number -> {
                if (value.toInt() == userId) return true
            }
            is String -> {
                val parsed = value.toIntOrNull()
                if (parsed != null && parsed == userId) return true
            }
        }
        return false
    }

    /**
     * Tries key first, then altKey or, when altKey is null, a regex rewrite of key. A value that
     * is present but not an int gives 0, and so does the absence of both keys, so callers cannot
     * tell 0 from missing.
     */
    fun readInt(key: String, altKey: String?, json: JSONObject): Int {
        if (json.has(key) && !json.isNull(key)) {
            return try { json.getInt(key) } catch (e: Exception) { 0 }
        }
        val fallbackKey = altKey ?: Regex("").replace(key) { "_" + it.value.lowercase() }
        if (json.has(fallbackKey) && !json.isNull(fallbackKey)) {
            return try { json.getInt(fallbackKey) } catch (e: Exception) { 0 }
        }
        return 0
    }

    /**
     * Unlike readInt, returns null when neither key holds a non-null value. A present value that
     * fails getInt still gives 0.
     */
    fun readOptionalInt(key: String, altKey: String, json: JSONObject): Int? {
        if (json.has(key) && !json.isNull(key)) {
            return try { json.getInt(key) } catch (e: Exception) { 0 }
        }
        if (json.has(altKey) && !json.isNull(altKey)) {
            return try { json.getInt(altKey) } catch (e: Exception) { 0 }
        }
        return null
    }

    /**
     * Builds a local-only call record for the current user; without a user nothing happens. The id
     * is the negated absolute value of the truncated current millis, so it is not positive and
     * stays out of loadOlderMessages' oldest-id choice. The record is always kept in
     * pendingCallRecords, but shown only when its chat is the visible one.
     */
    fun addLocalCallRecord(chatType: String, targetId: Int, content: String, initiatorId: Int) {
        val user = AppSession.currentUser() ?: return
        val sender = MessageSender(user.id, user.nickname ?: "", user.avatar)
        val message = Message(
            id = -abs(System.currentTimeMillis().toInt()),
            senderId = user.id,
            receiverId = if (chatType == "private") targetId else null,
            groupId = if (chatType == "group") targetId else null,
            chatType = chatType,
            messageType = "call_record",
            content = content,
            extra = mapOf("callInitiatorId" to initiatorId),
            isRead = false,
            createdAt = TimeUtils.nowIso(),
            sender = sender
        )
        val key = chatType + "_" + targetId
        pendingCallRecords.getOrPut(key) { ArrayList() }.add(message)
        if (visibleChatId == targetId && visibleChatType == chatType) {
            messages.add(message)
            if (messages.size > 1) {
                // Sorts by createdAt compared as strings, then by id, the same order the other
                // merge paths use.
                messages.sortWith(compareBy<Message>({ it.createdAt }, { it.id }))
            }
        }
    }

    suspend fun awaitTargetUpdate(targetId: Int, job: Job) {
        // Gives WaitForTargetTask at most 400 ms. withTimeoutOrNull returns null on timeout, and
        // the job is cancelled afterwards whether or not the wait finished.
        withTimeoutOrNull(400L, WaitForTargetTask(job, this, targetId, null))
        job.cancel()
    }

    /**
     * The index may be stale by the time a send fails, so the id at that slot is checked first.
     * getOrNull covers an index past the end. uploadProgress is cleared so the progress indicator
     * stops.
     */
    fun markSendFailed(index: Int, messageId: Int) {
        if (index >= 0) {
            val message = messages.getOrNull(index)
            if (message != null && message.id == messageId) {
                messages[index] = messages[index].copy(localFailed = true, uploadProgress = null)
            }
        }
    }

    /**
     * Checks a top-level "mentions" first, then "mentions" inside extra. extra may be an object or
     * a JSON string; a string that does not parse counts as not mentioned.
     */
    fun isMentioned(json: JSONObject, userId: Int): Boolean {
        if (containsUserId(userId, json.opt("mentions"))) {
            return true
        }
        return when (val extra = json.opt("extra")) {
            is JSONObject -> containsUserId(userId, extra.opt("mentions"))
            is String -> runCatching { containsUserId(userId, JSONObject(extra).opt("mentions")) }.getOrDefault(false)
            else -> false
        }
    }

    /**
     * Builds a Message from a socket or API JSON object. A senderId of 0 falls back to the nested
     * sender's parsed id when that is non-zero. extra becomes plain maps through jsonToPlain.
     * Missing fields default to chat type "private", message type "text", empty content, and false
     * for isRead and isRevoked.
     */
    fun parseMessage(json: JSONObject): Message {
        val senderJson = json.optJSONObject("sender")
        val sender = if (senderJson != null) {
            MessageSender(senderJson.optInt(""), senderJson.optString("nickname", ""), senderJson.optString("avatar", null))
        } else {
            null
        }
        val rawSenderId = readInt("senderId", "sender_id", json)
        val senderId = if (rawSenderId == 0 && sender != null && sender.id != 0) sender.id else rawSenderId
        val extraJson = json.optJSONObject("extra")
        val extra = if (extraJson != null) jsonToPlain(extraJson) else null
        val id = readInt("id", null, json)
        val receiverId = readOptionalInt("receiverId", "receiver_id", json)
        val groupId = readOptionalInt("groupId", "group_id", json)
        val chatType = json.optString("chatType", "private")
        val messageType = json.optString("messageType", "text")
        val content = json.optString("content", "")
        val mediaUrl: String? = json.optString("mediaUrl", null)
        // Null when the key is absent or JSON null, so an unknown duration stays distinct from 0.
        val mediaDuration = if (json.has("mediaDuration") && !json.isNull("mediaDuration")) json.optInt("mediaDuration") else null
        // getBoolean throws on a missing or non-boolean value, which is read as false.
        val isRead = try { json.getBoolean("isRead") } catch (e: Exception) { false }
        val isRevoked = try { json.getBoolean("isRevoked") } catch (e: Exception) { false }
        val createdAt: String? = json.optString("createdAt", null)
        val attachmentId = json.optString("attachmentId", "")
        return Message(
            id = id,
            senderId = senderId,
            receiverId = receiverId,
            groupId = groupId,
            chatType = chatType,
            messageType = messageType,
            content = content,
            mediaUrl = mediaUrl,
            mediaDuration = mediaDuration,
            extra = extra,
            isRead = isRead,
            isRevoked = isRevoked,
            createdAt = createdAt,
            sender = sender,
            attachmentId = if (attachmentId.isBlank()) null else attachmentId
        )
    }

    /**
     * Merges friends into FriendCache while holding the cache's lock; an empty list leaves the
     * cache untouched. An existing entry keeps its user profile, counts, isFriend flag and
     * timestamp, and takes the new Friend. A new entry builds its user from the friend's fields,
     * with isFriend true and the current time. Only this batch is passed to save.
     */
    fun cacheFriends(list: List<Friend>) {
        val cache = FriendCache
        synchronized(cache) {
            if (list.isNotEmpty()) {
                val updated = LinkedHashMap<Int, FriendCacheEntry>()
                for (friend in list) {
                    val existing = cache.get(friend.id)
                    val user = existing?.user ?: User(
                        id = friend.id,
                        nickname = friend.nickname,
                        avatar = friend.avatar,
                        gender = friend.gender,
                        signature = friend.signature,
                        ipCity = friend.ipCity,
                        isVip = friend.isVip,
                        bellenoId = friend.bellenoId,
                        isOnline = friend.isOnline,
                        hideIP = friend.hideIP
                    )
                    val entry = FriendCacheEntry(
                        friend,
                        user,
                        existing?.following ?: 0,
                        existing?.fans ?: 0,
                        existing?.momentsCount ?: 0,
                        existing?.isFriend ?: true,
                        existing?.timestamp ?: System.currentTimeMillis()
                    )
                    FriendCache.entries[friend.id] = entry
                    updated[friend.id] = entry
                }
                // Receives only the entries built in this call, not the whole cache.
                FriendCache.save(updated)
            }
        }
    }

    /**
     * Prefers the trimmed "message" field of the error body. Otherwise a 403 gives a fixed notice
     * and other codes give an empty string, and a body that fails to read or parse gets the same
     * fallback. For example, 403 with {"message":""} gives the notice, and 500 with {"message":" x
     * "} gives "x".
     */
    fun extractErrorMessage(e: HttpException): String {
        val forbidden = e.code() == 403
        try {
            // OkHttp's errorBody().string() consumes the body, so it can be read only once per
            // response.
            val body = e.response()?.errorBody()?.string()
            if (body == null || body.isBlank()) {
                return if (forbidden) "对方关闭了聊天功能" else ""
            }
            val message = JSONObject(body).optString("message", "").trim()
            if (message.isNotEmpty()) {
                return message
            }
            return if (forbidden) "对方关闭了聊天功能" else ""
        } catch (ex: Exception) {
            return if (forbidden) "对方关闭了聊天功能" else ""
        }
    }

    fun syncAfterConversationsLoaded() {
        // Launched on IO after each loadConversations that did not throw, including when the fetch
        // returned no list.
        viewModelScope.launch(Dispatchers.IO, block = ConversationFollowUpTask(5, null, this))
    }

    // secret messages are never written to the local database
    fun cacheMessages(list: List<Message>, chatType: String, targetId: Int) {
        // isSecret != true also lets through messages whose flag is null. If nothing remains, the
        // database is not touched.
        val plain = list.filter { it.isSecret != true }
        if (plain.isNotEmpty()) {
            messageDb.saveMessages(conversationKey(targetId, chatType), plain)
        }
    }

    /**
     * Finds the conversation for a recall. A group uses groupId; a private chat uses the other
     * party, which is receiverId when the current user sent the message and senderId otherwise. A
     * target of 0 or no matching conversation changes nothing. The preview becomes a fixed recall
     * notice for self, for a named or unnamed group member, or for the other party. It is then
     * saved, which also refreshes the badges.
     */
    fun applyRevokedPreview(chatType: String, groupId: Int, receiverId: Int, senderId: Int, senderName: String) {
        val user = AppSession.currentUser() ?: return
        val bySelf = senderId == user.id
        val targetId = if (chatType == "group") groupId else if (bySelf) receiverId else senderId
        if (targetId == 0) return
        val index = conversations.indexOfFirst { it.chatType == chatType && it.targetId == targetId }
        if (index < 0) return
        val preview = if (bySelf) {
            "你撤回了一条消息"
        } else if (chatType == "group") {
            if (!senderName.isBlank()) "" + senderName + "」撤回了一条消息" else "有人撤回了一条消息"
        } else {
            "对方撤回了一条消息"
        }
        conversations[index] = conversations[index].copy(lastMessage = preview)
        saveConversations()
    }

    /**
     * Applies the standard EXIF orientation values: 2 mirrors horizontally, 3 rotates 180°, 4
     * mirrors vertically, 6 rotates 90° and 8 rotates 270°. Any other value, including 1, a
     * missing tag or an unreadable stream, returns the input bitmap untouched.
     */
    fun applyExifOrientation(context: Context, uri: Uri, bitmap: Bitmap): Bitmap {
        var orientation = 1
        try {
            val stream = context.contentResolver.openInputStream(uri)
            if (stream != null) {
                orientation = stream.use { ExifInterface(it).getAttributeInt("Orientation", 1) }
            }
        } catch (e: Exception) {
        }
        val matrix = Matrix()
        when (orientation) {
            2 -> matrix.postScale(-1.0f, 1.0f)
            3 -> matrix.postRotate(180.0f)
            4 -> matrix.postScale(1.0f, -1.0f)
            6 -> matrix.postRotate(90.0f)
            8 -> matrix.postRotate(270.0f)
            else -> return bitmap
        }
        return try {
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // The input is recycled only when createBitmap returned a new instance. If the
            // transform fails, the original is returned unrecycled.
            if (rotated != bitmap) {
                bitmap.recycle()
            }
            rotated
        } catch (e: Exception) {
            bitmap
        }
    }

    fun sendFile(
        context: Context,
        chatType: String,
        targetId: Int,
        file: File,
        messageType: String,
        mediaDuration: Int? = null,
        fileName: String? = null,
        isSecret: Boolean,
        extraJson: String? = null
    ) {
        // Launched on viewModelScope's main dispatcher and returns at once; SendMediaJob does the
        // upload and send.
        viewModelScope.launch(
            block = { SendMediaJob(file, this@ChatViewModel, targetId, chatType, messageType, fileName, mediaDuration, isSecret, context, extraJson).run() }
        )
    }

    fun sendMessage(
        chatType: String,
        targetId: Int,
        content: String,
        messageType: String = "text",
        mediaUrl: String? = null,
        mediaDuration: Int? = null,
        extra: Any? = null,
        isSecret: Boolean = false
    ) {
        viewModelScope.launch(
            // the body of the send (SendMessageSuspend.kt)
            block = { app.chat2.sendMessage(this@ChatViewModel, targetId, chatType, messageType, content, mediaUrl, mediaDuration, extra, isSecret) }
        )
    }

    /**
     * The "chatType_targetId" key shared by the message database, failedMessages,
     * pendingCallRecords and the preferences entries. searchGlobal splits it back into its two
     * parts.
     */
    fun conversationKey(targetId: Int, chatType: String): String {
        return chatType + "_" + targetId
    }

    /**
     * Reads the deleted-id set from preferences on each call; when that set is empty, the input
     * list is returned as is.
     */
    fun filterDeleted(list: List<Message>, chatType: String, targetId: Int): List<Message> {
        val deleted = loadDeletedIds(targetId, chatType)
        if (deleted.isEmpty()) {
            return list
        }
        return list.filter { !deleted.contains(it.id) }
    }

    /**
     * Describes a call status. Only a two-part "voice_x" or "video_x" value takes the first
     * branch: the listed statuses return fixed text, and other statuses return the bracketed kind
     * label. "voice_ended_x" splits into three parts and skips that branch. Other values are
     * sorted by substring checks; null or blank input skips every check.
     */
    fun describeCall(value: String?): String {
        var result = ""
        if (value != null && !value.isBlank()) {
            val parts = value.split("_")
            var text = ""
            if (parts.size == 2 && listOf("voice", "video").contains(parts[0])) {
                val kind = if (parts[0] == "video") "" else ""
                when (parts[1]) {
                    "rejected" -> return text
                    "connected" -> return ""
                    "ended" -> return ""
                    "cancelled" -> return ""
                }
                text = "[" + kind + "]"
                return text
            }
            if (!value.contains("") && !value.contains("")) {
                if (value.contains("")) {
                    result = ""
                } else if (value.contains("")) {
                    result = ""
                }
            } else {
                result = ""
            }
        }
        return result
    }

    /**
     * Builds a conversation preview. Content not starting with "{" is the body. Otherwise it is
     * parsed as JSON for "type" and the first non-blank of "message", "content" and "text", and
     * unparsable JSON falls back to the raw content. A non-null messageType overrides the parsed
     * type. For example, {"type":"system","message":"hi"} with a null messageType gives "hi".
     */
    fun previewText(content: String?, messageType: String?): String {
        val parsed: Pair<String?, String?> = if (content != null && !content.isBlank()) {
            if (!content.trimStart().startsWith("{")) {
                Pair(null, content)
            } else {
                try {
                    val json = JSONObject(content)
                    val type = json.optString("type", "").takeUnless { it.isBlank() }
                    val text = json.optString("message", "").takeUnless { it.isBlank() }
                        ?: json.optString("content", "").takeUnless { it.isBlank() }
                        ?: json.optString("text", "").takeUnless { it.isBlank() }
                    Pair(type, text)
                } catch (e: Exception) {
                    Pair(null, content)
                }
            }
        } else {
            Pair(null, null)
        }
        val parsedType = parsed.first
        val body = parsed.second
        val type = messageType ?: parsedType
        if (type != null) {
            when (type) {
                "sticker" -> return ""
                "moment_share" -> return ""
                "red_packet_notice" -> return body ?: ""
                "normal" -> return body ?: ""
                "system" -> return body ?: ""
                "call_record" -> return describeCall(body)
                "wallet_transfer" -> return ""
                "call" -> return describeCall(body)
                "file" -> return ""
                "text" -> return body ?: ""
                "image" -> return ""
                "music" -> return ""
                "video" -> return ""
                "voice" -> return ""
                "group_event" -> return body ?: ""
                "red_packet" -> return ""
                "contact_card" -> return ""
                "transfer" -> return ""
                "location" -> return ""
            }
        }
        // An unknown or missing type whose body is exactly a call status still gets described. For
        // example, "video_ended" with messageType "unknown" goes to describeCall.
        if (body != null) {
            val callStatus = if (Regex("^(voice|video)_(connected|ended|rejected|cancelled)$").matches(body)) body else null
            if (callStatus != null) {
                return describeCall(callStatus)
            }
        }
        return body ?: ""
    }

    /**
     * Counts whole days between midnights. Both calendars are truncated to 00:00:00.000 and their
     * difference is divided by 86400000 ms. For example, now Wednesday 10:00 and then Monday 23:00
     * are two midnights apart, giving 2 and the weekday label. The table index is DAY_OF_WEEK − 1,
     * so Sunday (1) maps to 0. Seven or more days, or a negative difference, gives month/day such
     * as "3/7". An unparsable time gives an empty string.
     */
    fun formatConversationTime(time: String?): String {
        val date = TimeUtils.parseDate(time)
        var result = ""
        if (date == null) {
            return ""
        }
        try {
            val now = Calendar.getInstance()
            val then = Calendar.getInstance()
            then.time = date
            val today = now.clone() as Calendar
            today.set(Calendar.HOUR_OF_DAY, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MILLISECOND, 0)
            val thatDay = then.clone() as Calendar
            thatDay.set(Calendar.HOUR_OF_DAY, 0)
            thatDay.set(Calendar.MINUTE, 0)
            thatDay.set(Calendar.SECOND, 0)
            thatDay.set(Calendar.MILLISECOND, 0)
            val days = ((today.timeInMillis - thatDay.timeInMillis) / 86400000).toInt()
            val text = if (days == 0) {
                SimpleDateFormat("", Locale.getDefault()).format(date)
            } else if (days == 1) {
                ""
            } else if (days in 2..6) {
                arrayOf("", "", "", "", "", "", "")[then.get(Calendar.DAY_OF_WEEK) - 1]
            } else {
                "${then.get(Calendar.MONTH) + 1}/${then.get(Calendar.DAY_OF_MONTH)}"
            }
            result = text
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Null when the preferences cannot be opened, so every caller guards with ?: or ?.
     */
    fun cachePrefs(): SharedPreferences? = getCachePreferences()

    /**
     * The badge is total unread across unmuted conversations, with negatives counted as 0, plus
     * non-negative pending friend requests. For example, unmuted 3, muted 5, unmuted −1 and 2
     * requests gives 5. Each unmuted conversation's ChatNotifier entry is then set, or removed
     * from both maps when its unread is zero or less. Muted conversations' entries are left as
     * they are.
     */
    fun updateBadges() {
        val unmuted = conversations.filter { !it.isMuted }
        var total = 0
        for (item in unmuted) {
            total += item.unreadCount.coerceAtLeast(0)
        }
        val pending = pendingFriendRequests
        BadgeManager.setBadgeCount(total + (if (pending >= 0) pending else 0))
        for (item in conversations) {
            if (!item.isMuted) {
                val key = item.chatType + "_" + item.targetId
                val unread = item.unreadCount
                if (unread <= 0) {
                    ChatNotifier.unreadCounts.remove(key)
                    ChatNotifier.shownKeys.remove(key)
                    continue
                }
                ChatNotifier.unreadCounts[key] = unread
            }
        }
    }

    fun isConversationMuted(targetId: Int, chatType: String): Boolean {
        // False when no conversation matches.
        return findConversation(targetId, chatType)?.isMuted ?: false
    }

    suspend fun loadCachedFriends() {
        // Skips when friends are already in memory or already marked loaded, so a cached copy
        // never overwrites fresher data.
        if (friends.isNotEmpty() || friendsLoaded) {
            return
        }
        // The read runs on IO; a null result leaves everything unchanged. The assignments below
        // run back on the caller's dispatcher.
        val list: List<Friend> = withContext(Dispatchers.IO, LoadCachedFriendsTask(this, null)) ?: return
        friends = list
        friendsLoaded = true
        cacheFriends(list)
    }

    suspend fun refreshFriends() {
        // With force set, the fetch is never skipped for the interval, though an already running
        // request is shared; fetchFriends itself updates friends on success.
        val result = fetchFriends(true)
        result?.onSuccess { list -> list.size }
    }

    fun loadFriends() {
        viewModelScope.launch(block = LoadFriendsTask(this, null))
    }

    suspend fun loadConversations() {
        // The spinner shows only when there is neither a list nor a loaded flag.
        refreshing = conversations.isEmpty() && !conversationsLoaded
        try {
            val list = fetchConversations()
            // A null list, meaning an unsuccessful response, keeps the current conversations, yet
            // the follow-up still runs and the failure flag is cleared.
            if (list != null) {
                applyConversations(list)
            }
            syncAfterConversationsLoaded()
            conversationsLoadFailed = false
        } catch (e: Exception) {
            e.printStackTrace()
            // Only a thrown exception marks the load as failed, for hasError.
            conversationsLoadFailed = true
        } finally {
            refreshing = false
        }
    }

    /**
     * Returns how many older messages were added. It first reads the local database for messages
     * older than the first shown one and merges any not yet shown. Only when there are none does
     * it page 30 from the server before the smallest positive id. A server page under 30 marks the
     * chat as exhausted. For example, 30 returned with 5 already shown adds 25; 12 returned marks
     * the key, and later calls return 0 at once.
     */
    suspend fun loadOlderMessages(targetId: Int, chatType: String): Int {
        val key = chatType + "_" + targetId
        if (loadingMore || noMoreHistoryKeys.contains(key)) {
            return 0
        }
        val convKey = conversationKey(targetId, chatType)
        loadingMore = true
        try {
            // Snapshot of the ids shown before any suspension, used to count only new messages.
            val knownIds = messages.map { it.id }.toHashSet()
            val first = messages.firstOrNull()
            if (first != null) {
                val local: List<Message> = withContext(Dispatchers.IO, LoadOlderFromDbTask(this, convKey, first, null))
                val visible = filterDeleted(local, chatType, targetId)
                val fresh = visible.filter { !knownIds.contains(it.id) }
                if (fresh.isNotEmpty()) {
                    if (currentChatId == targetId && currentChatType == chatType) {
                        val merged = (fresh + messages).distinctBy { it.id }
                            .sortedWith(compareBy<Message>({ it.createdAt }, { it.id }))
                        messages.clear()
                        messages.addAll(merged)
                        return fresh.size
                    }
                    // Local messages were found but the user switched chats while reading, so
                    // nothing is merged.
                    return 0
                }
            }
            // nothing new locally, page older messages from the server
            val oldest = messages.filter { it.id > 0 }.minByOrNull { it.id } ?: return 0
            val response = AppSession.api().getMessages(targetId, chatType, oldest.id, 30)
            // Checked again after the network call, since the open chat may have changed while it
            // was in flight.
            if (currentChatId != targetId || currentChatType != chatType) {
                return 0
            }
            val data = response.data
            if (!response.success || data == null) {
                return 0
            }
            // A short page means the server has nothing older, so this key is skipped from now on.
            if (data.size < 30) {
                noMoreHistoryKeys.add(key)
            }
            val fresh = filterDeleted(data, chatType, targetId).filter { !knownIds.contains(it.id) }
            if (fresh.isNotEmpty()) {
                val merged = (fresh + messages).distinctBy { it.id }
                    .sortedWith(compareBy<Message>({ it.createdAt }, { it.id }))
                messages.clear()
                messages.addAll(merged)
                // The server's page is written to the local cache only when something new was
                // merged.
                withContext(Dispatchers.IO, SaveOlderMessagesTask(this, response, chatType, targetId, null))
            }
            return fresh.size
        } catch (e: Exception) {
            if (e !is CancellationException) {
                e.message
            }
            return 0
        } finally {
            // Runs on every return path, including the early ones inside try, so the busy flag
            // cannot stay set.
            loadingMore = false
        }
    }

    /**
     * Opens a chat. The previous page job is cancelled, a group's mention flag is cleared, and a
     * change of chat empties messages and resets the visible markers. Unless refreshing, it shows
     * a preloaded page or the local cache merged with failed messages. The loader then runs, and
     * quoted messages are looked up only if the chat is still current. With refresh set, the
     * messages on screen stay until the loader replaces them.
     */
    fun openChat(chatType: String, targetId: Int, refresh: Boolean) {
        chatJob?.cancel()
        val key = chatType + "_" + targetId
        if (chatType == "group") {
            val index = conversations.indexOfFirst { it.chatType == chatType && it.targetId == targetId }
            if (index >= 0 && conversations[index].hasMention) {
                conversations[index] = conversations[index].copy(hasMention = false)
                saveConversations()
            }
        }
        val chatChanged = currentChatId != targetId || currentChatType != chatType
        currentChatId = targetId
        currentChatType = chatType
        if (chatChanged) {
            messages.clear()
            visibleChatId = null
            visibleChatType = null
        }
        val cached: List<Message>? = if (refresh) {
            null
        } else {
            // The preloaded page is removed under the map's own lock, so it is used at most once.
            // On a miss, the local database is queried on the calling thread.
            synchronized(preloadedMessages) { preloadedMessages.remove(key) } ?: loadLocalMessages(targetId, chatType)
        }
        if (!refresh && cached != null) {
            val merged = ArrayList<Message>()
            merged.addAll(cached)
            val failed = failedMessages[key]
            if (failed != null) {
                merged.addAll(failed)
            }
            if (merged.size > 1) {
                merged.sortWith(compareBy<Message>({ it.createdAt }, { it.id }))
            }
            messages.clear()
            // distinctBy runs after sorting and keeps the first copy of a repeated id in that
            // order; deleted ids are then removed.
            messages.addAll(filterDeleted(merged.distinctBy { it.id }, chatType, targetId))
        }
        syncing = false
        // Tells the loader whether something is already shown. A refresh counts as having local
        // data even though nothing was loaded here.
        val hasLocal = refresh || cached != null
        // the page load (MessagePageLoader.kt), then the quoted messages that the page lacks
        chatJob = viewModelScope.launch {
            MessagePageLoader(hasLocal, this@ChatViewModel, targetId, chatType, key).load(this)
            if (currentChatId == targetId && currentChatType == chatType) {
                // Gets a copy of messages, so later edits to the live list do not disturb the
                // lookup.
                app.ui3.LoadNewMessagesTask(this@ChatViewModel, chatType, targetId, ArrayList(messages)).invokeSuspend()
            }
        }
    }

    /**
     * The query takes the newest 80 rows, ordered by created_at and then msg_id descending, and
     * re-sorts them ascending. For example, a conversation with 200 rows yields rows 121 to 200 in
     * time order. Returns null instead of an empty list, so callers can fall through with ?:.
     */
    fun loadLocalMessages(targetId: Int, chatType: String): ArrayList<Message>? {
        val db = messageDb
        val convKey = conversationKey(targetId, chatType)
        var list: ArrayList<Message> = db.queryMessages(
            "SELECT payload FROM (\n    SELECT payload, created_at, msg_id FROM messages\n    WHERE conv_key = ?\n    ORDER BY created_at DESC, msg_id DESC\n    LIMIT ?\n) ORDER BY created_at ASC, msg_id ASC;",
            arrayOf(convKey, 80.toString())
        )
        if (chatType == "private") {
            val user = AppSession.currentUser()
            if (user != null) {
                val myId = user.id
                if (myId > 0) {
                    // drop messages that belong to neither side of this private chat
                    val strayIds = ArrayList<Int>()
                    val kept = ArrayList<Message>()
                    for (message in list) {
                        // Only messages with a positive sender that is neither side of the chat
                        // are dropped; system notices and sender 0 are kept.
                        if (message.senderId > 0 && message.messageType != "system_notice" &&
                            message.senderId != myId && message.senderId != targetId
                        ) {
                            strayIds.add(message.id)
                            continue
                        }
                        kept.add(message)
                    }
                    if (strayIds.isNotEmpty()) {
                        val strayKey = conversationKey(targetId, chatType)
                        // The stray rows are deleted from the database on IO; the returned list
                        // already leaves them out.
                        viewModelScope.launch(Dispatchers.IO, block = DeleteStrayMessagesTask(strayIds, this, strayKey, null))
                    }
                    list = kept
                }
            }
        }
        return if (list.isNotEmpty()) list else null
    }

    fun syncInBackground() {
        viewModelScope.launch(block = BackgroundSyncTask(this, null))
    }

    /**
     * Counts pending received requests for the badge and notification. Received requests from user
     * 18 and sent requests to user 18 are left out of the saved cache, though the pending count
     * includes them. Any failure is swallowed and keeps the previous count.
     */
    suspend fun loadFriendRequests() {
        try {
            val response = AppSession.api().getFriendRequests()
            val data = response.data
            if (response.success && data != null) {
                val pending = data.received.filter { it.status == "pending" }
                pendingFriendRequests = pending.size
                updateBadges()
                BadgeManager.notifyFriendRequests(pending)
                val requestCache = FriendRequestCache
                val received = data.received.filter { it.fromUserId != 18 }
                val sent = data.sent.filter { it.toUserId != 18 }
                requestCache.saveRequests(received, sent)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Acts only on messages in memory; a message that already has burnedAt is left alone, so
     * repeated calls change nothing. Content, media URL and local preview path are dropped, and
     * the message is marked revoked with the time.
     */
    fun burnMessage(messageId: Int) {
        val index = messages.indexOfFirst { it.id == messageId }
        if (index < 0) {
            return
        }
        val message = messages[index]
        if (message.burnedAt != null) {
            return
        }
        val now = TimeUtils.nowIso()
        messages[index] = message.copy(
            content = burnedContent,
            mediaUrl = null,
            isRevoked = true,
            burnedAt = now,
            localPreviewPath = null
        )
    }

    /**
     * Stops playback and runs every socket unsubscribe callback; viewModelScope and its jobs are
     * cancelled by the framework.
     */
    override fun onCleared() {
        stopVoicePlayback()
        for (unsubscribe in socketListeners) {
            unsubscribe()
        }
        socketListeners.clear()
    }

    /**
     * Refreshes badges first, even without preferences. The fetch-done flag is always written, and
     * the list goes in with a timestamp. An empty list is written as "[]" only when no list is
     * stored yet.
     */
    fun saveConversations() {
        updateBadges()
        val prefs = cachePrefs() ?: return
        val snapshot = conversations.toList()
        val editor = prefs.edit().putBoolean("conversations_fetch_done", true)
        // keep the previous cache rather than overwriting it with an empty list
        if (snapshot.isEmpty() && prefs.contains("conversations")) {
            editor.apply()
            return
        }
        editor.putString("conversations", cacheGson.toJson(snapshot))
            .putLong("conversations_ts", System.currentTimeMillis())
            .apply()
    }

    /**
     * Writes a copy of each list and replaces the whole stored map on each call.
     */
    fun saveFailedMessages() {
        val prefs = cachePrefs() ?: return
        val map = failedMessages.mapValues { it.value.toList() }
        prefs.edit().putString("conversationFailedMessages", Gson().toJson(map)).apply()
    }

    fun saveFriendsAsync(list: List<Friend>) {
        viewModelScope.launch(Dispatchers.IO, block = SaveFriendsTask(this, list, null))
    }

    /**
     * Saves the group list to GroupListCache on success; failures are ignored and keep the
     * previous cache.
     */
    suspend fun refreshGroups() {
        try {
            val response = AppSession.api().getGroups()
            val data = response.data
            if (response.success && data != null) {
                GroupListCache.saveGroups(BellenoApp.instance, data)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Takes the first count conversations, so after a fetch the pinned ones come first. The task
     * gets a counter and the total. coroutineScope returns only after everything started inside it
     * has finished.
     */
    suspend fun forEachRecentConversation(count: Int, action: suspend (ConversationItem) -> Unit) {
        val targets = conversations.take(count)
        val total = targets.size
        if (total == 0) {
            return
        }
        val done = AtomicInteger(0)
        coroutineScope(ProcessConversationsTask(targets, this, action, done, total, null))
    }

    /**
     * Does nothing with no open chat or while a page load is still running; otherwise it reopens
     * the chat with refresh=true.
     */
    fun refreshCurrentChat() {
        val id = currentChatId ?: return
        val type = currentChatType ?: return
        val job = chatJob
        if (job != null && job.isActive) {
            return
        }
        openChat(type, id, true)
    }

    /**
     * Searches cached text messages for a keyword. The LIKE pattern escapes backslash first, then
     * % and _, so input matches literally: "50%_off" becomes "%50\%\_off%". Up to maxOf(120, 80) =
     * 120 newest rows are decoded. Only non-revoked text messages whose content contains the
     * keyword, ignoring case, are kept, up to 40. A blank keyword or a database error gives no
     * hits.
     */
    fun searchGlobal(keyword: String): List<GlobalSearchHit> {
        val db = messageDb
        val query = keyword.trim()
        val matches: List<Pair<String, Message>>
        if (query.isEmpty()) {
            matches = emptyList()
        } else {
            val args = arrayOfNulls<String>(2)
            args[0] = "%" + query.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"
            val limit = maxOf(120, 80)
            val found = ArrayList<Pair<String, Message>>()
            matches = found
            try {
                val database = db.readableDatabase
                args[1] = limit.toString()
                val cursor = database.rawQuery(
                    "SELECT conv_key, payload FROM messages\nWHERE payload LIKE ? ESCAPE '\\'\nORDER BY created_at DESC, msg_id DESC\nLIMIT ?;",
                    args
                )
                try {
                    while (cursor.moveToNext()) {
                        val convKey = cursor.getString(0) ?: continue
                        val payload = cursor.getString(1) ?: continue
                        val message = try {
                            db.gson.fromJson(payload, Message::class.java)
                        } catch (e: Exception) {
                            null
                        }
                        // LIKE matched the whole JSON payload, including other fields, so the
                        // decoded content is checked again.
                        if (message == null || message.messageType != "text" || message.isRevoked ||
                            !message.content.contains(query, true)
                        ) {
                            continue
                        }
                        found.add(Pair(convKey, message))
                        if (found.size >= 40) {
                            break
                        }
                    }
                } finally {
                    cursor.close()
                }
            } catch (e: Exception) {
            }
        }
        if (matches.isEmpty()) {
            return emptyList()
        }
        // Hits in a known conversation take its name and avatar. Otherwise the title is the
        // sender's nickname and the avatar is the sender's.
        val byKey = conversations.associateBy { conversationKey(it.targetId, it.chatType) }
        return matches.mapNotNull { (convKey, message) ->
            val parts = convKey.split("_", limit = 2)
            if (parts.size == 2) {
                val chatType = parts[0]
                val targetId = parts[1].toIntOrNull()
                if (targetId != null) {
                    val item = byKey[convKey]
                    val title = if (item != null) item.name ?: "" else message.sender?.nickname ?: ""
                    val avatar = if (item != null) item.avatar else message.sender?.avatar
                    GlobalSearchHit(
                        message.id,
                        message.content,
                        message.sender?.nickname,
                        message.sender?.avatar,
                        chatType,
                        targetId,
                        title,
                        avatar,
                        message.createdAt
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Replaces the whole list, merges private peers' online flags and saves. Notifications go out
     * only when a list was already loaded and the app is in the background: for each unmuted
     * conversation other than the open one whose unread count grew. For example, 2 before and 5
     * now notifies, while 5 and 5 does not. A conversation that is new to the list counts as 0
     * before.
     */
    fun applyConversations(list: List<ConversationItem>) {
        val wasLoaded = conversationsLoaded
        // Taken before the list is cleared, so the comparison below uses the counts the user last
        // had.
        val previousUnread = conversations.associate { (it.chatType + "_" + it.targetId) to it.unreadCount }
        conversations.clear()
        conversations.addAll(list)
        val onlineById = list.filter { it.chatType == "private" && it.targetId != 0 }
            .associate { it.targetId to it.isOnline }
        if (onlineById.isNotEmpty()) {
            onlineStatus = onlineStatus + onlineById
        }
        saveConversations()
        conversationsLoaded = true
        if (wasLoaded) {
            if (!AppState.isInForeground) {
                val app = BellenoApp.instance
                for (item in list) {
                    if (!item.isMuted && item.targetId != 0) {
                        if (item.chatType == currentChatType && item.targetId == currentChatId) {
                            continue
                        }
                        val before = previousUnread[item.chatType + "_" + item.targetId] ?: 0
                        if (item.unreadCount > before) {
                            // A blank preview falls back to a fixed generic message text.
                            val text = item.lastMessage.ifBlank { "发来一条消息" }
                            ChatNotifier.showMessage(app, item.targetId, item.name, item.avatar, item.chatType, text, false)
                            ChatNotifier.refreshSummary(app)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a call's record. Only the initiator sends it; if either id is 0 it is sent anyway.
     * Content is "[<type label>] <status text>", and a connected call with positive duration
     * formats minutes and seconds: 125 s passes 2 and 5. Other statuses leave the status text
     * empty.
     */
    fun sendCallRecord(targetId: Int, callType: String, status: String, initiatorId: Int, duration: Int) {
        val myId = AppSession.currentUser()?.id ?: 0
        if (initiatorId != 0 && myId != 0 && initiatorId != myId) {
            return
        }
        val typeLabel = if (callType == "video") "" else ""
        var statusText = ""
        when (status) {
            "cancelled" -> statusText = ""
            "connected" -> if (duration > 0) {
                statusText = String.format("", duration / 60, duration % 60)
            }
            "rejected" -> statusText = ""
        }
        val content = "[" + typeLabel + "] " + statusText
        val extra = mapOf("callInitiatorId" to initiatorId)
        viewModelScope.launch(block = SendCallRecordTask(this, content, targetId, extra, initiatorId, null))
    }

    fun sendImage(
        context: Context,
        chatType: String,
        targetId: Int,
        uri: Uri,
        text: String?,
        isSecret: Boolean,
        sendOriginal: Boolean
    ) {
        viewModelScope.launch(
            block = SendImageTask(text, this, context, uri, chatType, targetId, sendOriginal, isSecret, null)
        )
    }

    /**
     * Deletes the conversation's rows from the message database; a database error is ignored and
     * the preferences entry is still removed. Messages already in memory are left as they are.
     */
    fun clearChatCache(targetId: Int, chatType: String) {
        val helper: SQLiteOpenHelper = messageDb
        val args = arrayOf(conversationKey(targetId, chatType))
        try {
            helper.writableDatabase.delete("messages", "conv_key = ?", args)
        } catch (e: Exception) {
        }
        cachePrefs()?.edit()?.remove("msg_cache_" + chatType + "_" + targetId)?.apply()
    }

    /**
     * Resets in-memory chat state and clears friend, group and other preference caches, for
     * example on logout. IdSetCache ends up marked loaded with an empty set and its stored ids
     * removed. The badge count is set to 0.
     */
    fun clearAllData() {
        stopVoicePlayback()
        conversations.clear()
        messages.clear()
        pendingFriendRequests = 0
        friends = emptyList()
        synchronized(FriendRequestCache) {
            FriendRequestCache.received = emptyList()
            FriendRequestCache.sent = emptyList()
            FriendRequestCache.loaded = false
            FriendRequestCache.prefs()?.edit()?.clear()?.apply()
        }
        synchronized(BadgeManager) {
            BellenoApp.instance.getSharedPreferences("youzi_friend_alerts", Context.MODE_PRIVATE).edit().clear().apply()
        }
        try {
            BellenoApp.instance.applicationContext.getSharedPreferences("belleno_group_list_cache", Context.MODE_PRIVATE)
                .edit().clear().apply()
            BellenoApp.instance.applicationContext.getSharedPreferences("belleno_secret_session_cache", Context.MODE_PRIVATE)
                .edit().clear().apply()
            BellenoApp.instance.applicationContext.getSharedPreferences("belleno_star_path_cache", Context.MODE_PRIVATE)
                .edit().clear().apply()
            BellenoApp.instance.applicationContext.getSharedPreferences("belleno_sticker_pack_cache", Context.MODE_PRIVATE)
                .edit().clear().apply()
        } catch (e: Exception) {
        }
        IdSetCache.ids.clear()
        IdSetCache.loaded = true
        IdSetCache.prefs()?.edit()?.remove("ids")?.apply()
        onlineStatus = emptyMap()
        chatKey = null
        conversationsLoaded = false
        refreshing = false
        syncing = false
        isSending = false
        currentChatId = null
        currentChatType = null
        visibleChatId = null
        visibleChatType = null
        pendingCallRecords.clear()
        playingMessage = null
        try {
            cachePrefs()?.edit()?.remove("friends_json")?.remove("friends_ts")?.apply()
        } catch (e: Exception) {
        }
        BadgeManager.setBadgeCount(0)
    }

    /**
     * Looks up by conversation id. It clears unread and mention together, then saves, which also
     * refreshes the badges.
     */
    fun clearUnreadCount(conversationId: Int) {
        val index = conversations.indexOfFirst { it.id == conversationId }
        if (index >= 0) {
            conversations[index] = conversations[index].copy(unread = 0, hasMention = false)
            saveConversations()
        }
    }

    /**
     * Returns the shared friends result, or null when an unforced call falls inside the 60-second
     * interval after a loaded fetch. The request is only chosen or started under the lock and
     * awaited outside it, so other callers are not blocked during the network call. For example, a
     * fetch started at t = 0 is reused by a caller during the request; after it completes, an
     * unforced call at 30 s gets null and one at 61 s starts a new request.
     */
    suspend fun fetchFriends(force: Boolean): Result<List<Friend>>? {
        // share one running request; skip refetching inside the refresh interval unless forced
        val deferred = friendsMutex.withLock {
            var running = friendsDeferred
            if (running == null || !running.isActive) {
                running = null
            }
            if (running == null) {
                if (!force && friendsLoaded && System.currentTimeMillis() - lastFriendsFetchAt < friendsRefreshInterval) {
                    running = null
                } else {
                    running = viewModelScope.async(block = FetchFriendsTask(2, null))
                    friendsDeferred = running
                    lastFriendsFetchAt = System.currentTimeMillis()
                }
            }
            running
        }
        if (deferred == null) {
            return null
        }
        val result = deferred.await()
        val list = result.getOrNull()
        // On success, memory, the async preferences copy and FriendCache are all updated; on
        // failure the existing list stays.
        if (list != null) {
            friends = list
            friendsLoaded = true
            saveFriendsAsync(list)
            cacheFriends(list)
        }
        return result
    }

    /**
     * Maps the API's conversations to list items. A group uses its target's name; a private chat
     * uses the remark, then the nickname, then an empty name. The type is "group", "work" for work
     * targets, or "friend". Returns null on an unsuccessful response; exceptions reach the caller.
     */
    suspend fun fetchConversations(): List<ConversationItem>? {
        val response = AppSession.api().getConversations()
        val data = response.data
        if (response.success && data != null) {
            val items = data.map { conversation ->
                val isGroup = conversation.chatType == "group"
                val target = conversation.target
                val name: String = if (isGroup) {
                    target?.name ?: ""
                } else {
                    target?.remark?.takeUnless { it.isBlank() }
                        ?: target?.nickname?.takeUnless { it.isBlank() }
                        ?: ""
                }
                val avatar = target?.avatar ?: ""
                val preview = previewText(conversation.lastMessage, conversation.lastMessageType)
                val time = formatConversationTime(conversation.lastMessageTime)
                val type = if (isGroup) "group" else if (target != null && target.isWork) "work" else "friend"
                ConversationItem(
                    target?.id ?: 0,
                    conversation.id,
                    conversation.chatType,
                    name,
                    avatar,
                    preview,
                    time,
                    conversation.unreadCount,
                    target?.isOnline ?: false,
                    conversation.isPinned,
                    conversation.isMuted,
                    target?.isVip ?: false,
                    target?.ipCity ?: "",
                    target?.hideIP ?: false,
                    type,
                    conversation.hasMention
                )
            }
            // Kotlin's sortedWith is stable, so pinned items come first and server order is kept
            // within each group.
            return items.sortedWith(compareByDescending<ConversationItem> { it.isPinned })
        }
        return null
    }

    fun findConversation(targetId: Int, chatType: String): ConversationItem? {
        return conversations.firstOrNull { it.chatType == chatType && it.targetId == targetId }
    }

    /**
     * Stops the player only while playing but always releases it. Errors are swallowed, and both
     * fields are cleared regardless.
     */
    fun stopVoicePlayback() {
        try {
            val player = mediaPlayer
            if (player != null) {
                if (player.isPlaying) {
                    player.stop()
                }
                player.release()
            }
        } catch (e: Exception) {
        }
        mediaPlayer = null
        playingMessage = null
    }

    fun stopPlayback() = stopVoicePlayback()

    /** The friends, under the name of the search screen and the avatar preload. */
    val conversationList: List<Friend>
        get() = friends

    /** The search screen's instant hits: the locally cached messages. */
    fun searchLocal(keyword: String) = searchGlobal(keyword)

    /** The search screen's full hits (SearchHitsLoader): the local hits, then the server's, each message once; the local hits alone when the server fails. */
    suspend fun searchRemote(keyword: String): List<GlobalSearchHit> {
        val hits = mutableStateOf(searchGlobal(keyword))
        // coroutineScope waits for everything the loader starts in it before the final hits are
        // read.
        coroutineScope { app.ui3.SearchHitsLoader(keyword, this@ChatViewModel, hits, mutableStateOf(true)).invoke(this) }
        return hits.value
    }

    /** The static names under which the chat's Java tasks call this model. */
    companion object {
        @JvmStatic
        fun saveNonSecretMessages(viewModel: ChatViewModel, list: List<Message>, chatType: String, targetId: Int) =
            viewModel.cacheMessages(list, chatType, targetId)

        @JvmStatic
        fun compressImageForUpload(viewModel: ChatViewModel, context: Context, uri: Uri) = viewModel.compressImage(context, uri)

        // a call's record kept locally when its send fails (SendPrivateMessageCoroutine, SendMessageSuspend)
        @JvmStatic
        fun addCallRecordMessage(viewModel: ChatViewModel, chatType: String, targetId: Int, content: String, initiatorId: Int) =
            viewModel.addLocalCallRecord(chatType, targetId, content, initiatorId)

        // chat: the conversation key ("private_12") under its callers' name
        @JvmStatic
        fun buildConvKey(targetId: Int, chatType: String) = chatType + "_" + targetId

        // chat: the call form of app/ui3/SendMessageAction2.java (R8's default-argument bridge without its last argument)
        @JvmStatic
        fun `sendTextMessage$default`(
            viewModel: ChatViewModel, chatType: String, targetId: Int, content: String, messageType: String?, mediaUrl: String?,
            mediaDuration: Int?, extra: Any?, isSecret: Boolean, mask: Int
        ) = viewModel.sendMessage(
            chatType, targetId, content, if (mask and 8 != 0 || messageType == null) "text" else messageType,
            if (mask and 16 != 0) null else mediaUrl, if (mask and 32 != 0) null else mediaDuration,
            if (mask and 64 != 0) null else extra, if (mask and 128 != 0) false else isSecret
        )

        // the cache preferences ("belleno_cache"), called statically by PrivateFriendDelete and MigrateLegacyCacheCoroutine
        @JvmStatic
        fun getCachePreferences(): SharedPreferences? {
            // An exception while opening the preferences results in null.
            var prefs: SharedPreferences? = null
            try {
                prefs = BellenoApp.instance.getSharedPreferences("belleno_cache", Context.MODE_PRIVATE)
            } catch (e: Exception) {
            }
            return prefs
        }
    }

    // social: the friend list reload that the friend request page's accept (app/ui3/AcceptFriendRequest) calls
    suspend fun reloadFriends() = refreshFriends()

    // social: the group page's mute, pin and clear (app/ui/GroupChatScreen.kt), for the conversation whose
    // id it holds; pin, mute and clear run the chat settings' own tasks. Each says whether the change was made.
    suspend fun setConversationPinned(id: Int, pinned: Boolean): Boolean {
        // Records a nanoTime version under "pin_<chatType>_<id>" in pendingFetches, then runs
        // ChatPinUpdate with the same key and version and waits for it. The result is whatever its
        // callback last set, or false if it never calls it. An unknown id returns false.
        val chat = conversations.firstOrNull { it.id == id } ?: return false
        val key = "pin_${chat.chatType}_$id"
        val version = System.nanoTime()
        pendingFetches[key] = version
        var done = false
        ChatPinUpdate(chat, pinned, this, key, version) { done = it }()
        return done
    }

    suspend fun setConversationMuted(id: Int, muted: Boolean): Boolean {
        // Mirrors setConversationPinned with a "mute_" key recorded in draftMap, the same map and
        // key form setMuted uses.
        val chat = conversations.firstOrNull { it.id == id } ?: return false
        val key = "mute_${chat.chatType}_$id"
        val version = System.nanoTime()
        draftMap[key] = version
        var done = false
        ChatMuteUpdate(chat, muted, this, key, version) { done = it }()
        return done
    }

    /**
     * The completion callback is ignored, so callers learn nothing about success.
     */
    suspend fun clearGroupHistory(groupId: Int) = ChatClearCall("group", groupId, this) {}()

    // navdest: the mass send (app/ui/SettingsScreen.kt, GroupSendContent) sends one text to each chosen
    // friend in turn and counts the results: a private text message; true when the server took it.
    suspend fun sendMessage(targetId: Any, content: String): Boolean = try {
        // targetId is cast to Int inside try, so a non-Int gives false. Each request carries a new
        // random UUID.
        val request = com.belleno.app.data.model.SendMessageRequest(
            "private", "text", content, targetId as Int, null, null, null, null, java.util.UUID.randomUUID().toString(), null
        )
        val response = AppSession.api().sendMessage(request)
        response.success && response.data != null
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown so the caller's coroutine still stops, instead of being counted
        // as a failed send.
        throw e
    } catch (e: Exception) {
        false
    }
    // calls: the voice call screen's refresh of the chat with the peer.
    /** Reloads the private chat with [peerId] when it is the open chat, so that the call's record shows in it. */
    fun syncPeer(peerId: Int) {
        if (currentChatId == peerId && currentChatType == "private") refreshCurrentChat()
    }

    /** The video call screen's record of a finished call with [targetId]: connected when it lasted, else cancelled. */
    fun sendCallRecord(targetId: Int, initiatorId: Int, duration: Int) =
        sendCallRecord(targetId, "video", if (duration > 0) "connected" else "cancelled", initiatorId, duration)

    // GroupMemberCheck reloads the conversation list when a group is not in it yet.
    fun refreshConversations() = refreshMessages()

    // chat: the names under which the chat screens, the conversation settings and the navigation's tasks
    // reach this model (app/ui3, app/navigation, app/ui): each forwards to the member that does the work.

    /** A text (or location, card, forwarded) message: [sendMessage]. */
    fun sendTextMessage(
        chatType: String,
        targetId: Int,
        content: String,
        messageType: String = "text",
        mediaUrl: String? = null,
        mediaDuration: Int? = null,
        extra: Any? = null,
        isSecret: Boolean = false
    ) = sendMessage(chatType, targetId, content, messageType, mediaUrl, mediaDuration, extra, isSecret)

    /** A file, voice clip, video or sticker already on disk: [sendFile]. */
    fun sendFileMessage(
        context: Context,
        chatType: String,
        targetId: Int,
        file: File,
        messageType: String,
        mediaDuration: Int? = null,
        fileName: String? = null,
        isSecret: Boolean = false
    ) = sendFile(context, chatType, targetId, file, messageType, mediaDuration, fileName, isSecret)

    /** A picked image, video or file. */
    fun sendMediaMessage(context: Context, chatType: String, targetId: Int, uri: Uri, messageType: String, sendOriginal: Boolean, isSecret: Boolean) {
        // the body (MediaSaver: the file, its name, a video told by its type or name)
        viewModelScope.launch { MediaSaver(messageType, this@ChatViewModel, context, uri, chatType, targetId, isSecret, sendOriginal).save() }
    }

    /** Several picked images in one message (the body, SendImageMessageCoroutine). */
    suspend fun sendImagesMessages(context: Context, chatType: String, targetId: Int, uris: List<Uri>, sendOriginal: Boolean, isSecret: Boolean) =
        SendImageMessageCoroutine(this, context, chatType, targetId, isSecret, uris, sendOriginal).invoke()

    /** A call's record in the chat with [chatId]; [callRoomId] is the call's initiator: [sendCallRecord]. */
    fun sendCallStatusMessage(chatId: Int, callType: String, callStatus: String, callRoomId: Int, callDuration: Int) =
        sendCallRecord(chatId, callType, callStatus, callRoomId, callDuration)

    /** The key of the conversation whose send failed ([chatKey]); the error text is [notice]. */
    fun setLastReadKey(key: String?) {
        chatKey = key
    }

    /**
     * Each read builds a new wrapper over chatKey, so Compose still tracks the underlying state,
     * and writes go straight to chatKey.
     */
    val activeChatKey: MutableState<String?>
        get() = PropertyState({ chatKey }, { chatKey = it })

    /** A conversation's marker ("blocked", "not_friend", "chat_disabled", ...), by conversation key. */
    val messageCache: MutableMap<String, Any?>
        get() = chatStates

    /** The failed (unsent) messages and notices kept per conversation key. */
    val exhaustedKeys: MutableMap<String, MutableList<Message>>
        get() = failedMessages

    /** The conversation keys whose history has no older page. */
    val exhaustedChats: Set<String>
        get() = noMoreHistoryKeys

    suspend fun loadHistoryMessages(targetId: Int, chatType: String) = loadOlderMessages(targetId, chatType)

    /**
     * A write here sets loadingMore directly, the same flag loadOlderMessages uses to refuse
     * overlapping loads.
     */
    val loadingEarlier: MutableState<Boolean>
        get() = PropertyState({ loadingMore }, { loadingMore = it })

    /** Quoted messages that are not in the open page, loaded from the cache by id. */
    val messagesById = mutableStateMapOf<Int, Message>()

    /**
     * The same map as messagesById under a second name; writes through either are seen by both.
     */
    val pendingSends: MutableMap<Int, Message>
        get() = messagesById

    /** The "conversation key#message id" of each quoted message already looked up. */
    val deletedMessageIds: MutableSet<String>
        get() = pendingKeys

    /** The friend list from the server (or its fresh copy): [fetchFriends]. Unmangled for SetupContinuation, its frame. */
    @JvmName("loadConversationsFromServer")
    suspend fun loadConversationsFromServer(force: Boolean) = fetchFriends(force)

    fun updateUnreadBadges() = updateBadges()

    fun isConversationsLoaded() = conversationsLoaded

    suspend fun refresh() = loadConversations()

    /**
     * Each call launches a separate loadConversations; overlapping calls are not merged.
     */
    fun refreshMessages() {
        viewModelScope.launch { loadConversations() }
    }

    fun launchConversationRefresh() = refreshMessages()

    fun refreshConversationsAsync() = refreshMessages()

    // members (not extensions) because the compiled-form continuations (LoadContinuation, ...) call them on the model
    suspend fun syncGroupList() = refreshGroups()

    // the conversations step of the first load (ConversationLoadCoroutine) and of the refresh (LaunchAllCoroutine)
    suspend fun loadMessagesForSync() = loadConversations()

    suspend fun fetchFriendRequests() = loadFriendRequests()

    /** The chat's local message search. */
    fun searchMessages(keyword: String) = searchGlobal(keyword)

    /** A burn-after-reading message that has been seen: its content goes ([burnMessage]). */
    fun markMessageViewed(messageId: Int) = burnMessage(messageId)

    fun playVoice(message: Message) = app.ui3.CallMessageUtils.playVoice(this, message)

    fun stopVoice() = stopVoicePlayback()

    val playingVoiceId: MutableState<Int?>
        get() = PropertyState({ playingMessage }, { playingMessage = it })

    /**
     * The live state list itself, not a copy.
     */
    val chatSessions: List<ConversationItem>
        get() = conversations

    val friendRequestCount: MutableState<Int>
        get() = PropertyState({ pendingFriendRequests }, { pendingFriendRequests = it })

    // the conversation settings page (app/ui3/ReportScreenKt.kt): each callback says whether the change was made
    fun isPinned(targetId: Int, chatType: String) = findConversation(targetId, chatType)?.isPinned ?: false

    /**
     * An unknown conversation reports false at once. Otherwise setConversationPinned runs with the
     * conversation's own id, and its result goes to onResult.
     */
    fun setPinned(targetId: Int, chatType: String, pinned: Boolean, onResult: (Boolean) -> Unit = {}) {
        val chat = findConversation(targetId, chatType) ?: return onResult(false)
        viewModelScope.launch { onResult(setConversationPinned(chat.id, pinned)) }
    }

    /** The mute toggle through the chat's own task ([ChatMuteUpdate]): a newer toggle of the same chat drops this one's result. */
    fun setMuted(targetId: Int, chatType: String, muted: Boolean, onResult: (Boolean) -> Unit = {}) {
        val chat = findConversation(targetId, chatType) ?: return onResult(false)
        // The key uses the conversation id, matching setConversationMuted, so a toggle from either
        // path supersedes the other.
        val key = "mute_" + chat.chatType + "_" + chat.id
        val version = System.nanoTime()
        draftMap[key] = version
        viewModelScope.launch { ChatMuteUpdate(chat, muted, this@ChatViewModel, key, version, onResult)() }
    }

    /**
     * Requests the inverse of the pin state this item carries.
     */
    fun togglePin(chat: ConversationItem) = setPinned(chat.targetId, chat.chatType, !chat.isPinned)

    fun clearHistory(targetId: Int, chatType: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Reported true only if ChatClearCall calls its callback.
            var cleared = false
            ChatClearCall(chatType, targetId, this@ChatViewModel) { cleared = true }()
            onResult(cleared)
        }
    }

    /** Deletes the conversation with [userId], as the settings page and the list name it: [ChatDeleteCall]. */
    fun deleteConversation(userId: Int, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            // The current chat pair is read when the coroutine starts and passed to
            // ChatDeleteCall.
            ChatDeleteCall(userId, this@ChatViewModel, currentChatId, currentChatType)()
            // Success is judged by no conversation with that conversationId remaining afterwards,
            // and only then is the list saved.
            val deleted = conversations.none { it.conversationId == userId }
            if (deleted) saveConversations()
            onResult(deleted)
        }
    }

    fun deleteConversation(chat: ConversationItem) = deleteConversation(chat.conversationId) {}

    /** Blocks the user through [UserBlockUpdate] (which marks the conversation "blocked"), and reports them when [alsoReport]. */
    fun blockUser(userId: Int, alsoReport: Boolean, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            var blocked = false
            UserBlockUpdate(false, userId, this@ChatViewModel) { state, _ -> blocked = state }()
            // The report is sent only after a successful block. A failed report is ignored, so the
            // result reflects the block alone.
            if (blocked && alsoReport) {
                try {
                    app.api.SessionManager.getAuthApi().submitReport(
                        com.belleno.app.data.model.SubmitReportRequest(targetId = userId, reportType = "other", reportedUserId = userId)
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                }
            }
            onResult(blocked)
        }
    }

    /** A state that reads and writes one of this model's properties. */
    private class PropertyState<T>(private val read: () -> T, private val write: (T) -> Unit) : MutableState<T> {
        override var value: T
            get() = read()
            set(v) = write(v)

        override fun component1(): T = value

        override fun component2(): (T) -> Unit = write
    }

    // ui: the conversation list screen's first-load placeholder (app/ui/PaymentScreensKt.kt) waits while no
    // load failed; loadConversations sets the flag.
    private var conversationsLoadFailed = false

    /**
     * True after the last loadConversations threw, false after one that completed.
     */
    fun hasError(): Boolean = conversationsLoadFailed

    // ui: the friends tab (app/ui/FriendComposables.kt) loads again when the friend list changes.
    val friendsVersion: androidx.compose.runtime.State<Int> = androidx.compose.runtime.derivedStateOf { friends.hashCode() }
    // end ui

    // a friend's deletion (ApprovalActionTask 1 launches PrivateFriendDelete in this model's scope with
    // the dialog's result callback), and the friend list under the name PrivateFriendDelete sets it by: the
    // list in memory, which with the cached json removed is loaded from the server again.
    fun deleteFriend(userId: Int, onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch { PrivateFriendDelete(userId, this@ChatViewModel, onResult)() }
    }

    /**
     * Clearing friendsLoaded means the next unforced fetchFriends is not held back by the
     * 60-second interval.
     */
    fun setConversationList(list: List<Friend>) {
        friends = list
        friendsLoaded = false
    }

    // the end of a send (SendPrivateMessageCoroutine, after the request and after its failure)
    fun onSendFinished() {
        isSending = false
    }

    // the legacy cache's migration (migrateLegacyCache, which nothing started): run as the
    // model is built, before anything is cached (it has no suspension point: on the main thread it runs at once), after
    // its message database is set up (preference entries into the database, then the one-time purge of private chats'
    // entries; each guarded by its own flag)
    init {
        viewModelScope.launch { migrateLegacyCache(this@ChatViewModel) }
    }
}
