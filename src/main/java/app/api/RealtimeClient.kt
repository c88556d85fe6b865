/*
 * Keeps one authenticated TLS connection to the chat server, exchanging frames that are a 4-byte
 * length followed by protobuf-style fields, and turns incoming frames into ConnectionManager
 * events. startConnection and checkConnection start a daemon thread; runConnection dials the
 * endpoints, sends the token, waits for the auth reply, replays queued call signals, requests a
 * sync page and then reads frames into dispatchFrame until cancelled. dispatchFrame routes each
 * frame by its kind number to the handlers for chat messages, call signals, sync replies and
 * notices. Every outgoing frame goes through writeFrame on the shared socket field. The generation
 * counter is the cancellation signal: each start or stop increments it, and a run that sees a
 * value other than the one it captured stops.
 */
package app.api

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import app.call.CallSignals
import app.call.CallThreadFactory
import app.call.ImageDispatch
import app.crypto.E2eeManager
import app.group.ui.HeartbeatTask
import app.handlers.AppContextProvider
import app.http.ProtoWriter
import app.jobs.SignalTask
import app.json.JsonObject2
import app.tasks.ClosingTask
import com.xiaomi.push.service.O0_2
import com.xiaomi.push.service.V_2
import java.io.DataInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.URL
import java.time.Instant
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import kotlin.jvm.internal.Ref

object RealtimeClient {

    /**
     * Computed again on every read by passing the two defaults through ServerHost.socketEndpoints.
     * runConnection tries the resulting pairs in array order and stops at the first one that
     * authenticates.
     */
    val endpoints: Array<Pair<String, Int>>
        get() = ServerHost.socketEndpoints(arrayOf(
            "api.chat.example" to 443,
            "chat.example" to 80
        ))

    private const val DEFAULT_NICK = "聊天用户"

    /**
     * The thread started by startConnection. It is checked under lock, and a dead or missing
     * thread makes checkConnection start a new one.
     */
    var realtimeThread: Thread? = null

    /**
     * Incremented only under lock, by startConnection and stopConnection. A running connection
     * compares its captured value before each dial, after dialing, after auth and on every
     * read-loop pass, so incrementing it ends the older run without joining its thread.
     */
    var generation = 0

    /**
     * The token the live thread was started with. startConnection returns early only when the
     * thread is alive and this matches, and stopConnection clears it so the next start always
     * restarts.
     */
    var token: String? = null

    /**
     * Set true once the auth reply is accepted and false by startConnection and stopConnection.
     * checkConnection uses it to choose which stall test applies.
     */
    @Volatile
    var connected = false

    /**
     * The socket that writeFrame writes to. It is published before authentication so the auth
     * frame can be sent, and closeSocket clears it before closing.
     */
    @Volatile
    var socket: SSLSocket? = null

    /**
     * Set when runConnection begins and reset to 0 by startConnection. A value of 0 turns off
     * checkConnection's 50-second connecting test.
     */
    @Volatile
    var connectStartTime = 0L

    /**
     * Updated after auth and after each dispatched frame. A value of 0 turns off checkConnection's
     * 30-second silence test.
     */
    @Volatile
    var lastReceiveTime = 0L

    /**
     * Counts the follow-up sync requests handleKind54 sends in one run. runConnection resets it,
     * and handleKind54 stops paging at 40.
     */
    var pullCount = 0

    /**
     * One worker thread, so SignalTask jobs submitted by handleCallSignal run one at a time in
     * submission order.
     */
    val sendExecutor: ExecutorService = Executors.newSingleThreadExecutor(CallThreadFactory(1))

    /**
     * Guards changes to realtimeThread, generation and token, so a check and a restart cannot
     * interleave.
     */
    val lock = Any()

    /**
     * Encodes a kind-10 message with msgType 2 and no nickname, avatar or duration, then writes it
     * on the caller's thread. Blank ids or an empty payload are dropped, and any failure is
     * swallowed, including having no open socket.
     */
    fun sendPlainPayload(messageId: String?, targetUserId: String, conversationId: String?, payload: ByteArray) {
        if (messageId.isNullOrBlank() || targetUserId.isBlank() || payload.isEmpty()) return
        try {
            val frame = encodeMessage(messageId, 10, conversationId, targetUserId, 2, "", "", 0, payload)
            writeFrame(frame)
        } catch (_: Throwable) {
        }
    }

    /**
     * Same as sendPlainPayload except that field 6 carries msgType 1.
     */
    fun sendTypedPayload(messageId: String?, targetUserId: String, conversationId: String?, payload: ByteArray) {
        if (messageId.isNullOrBlank() || targetUserId.isBlank() || payload.isEmpty()) return
        try {
            val frame = encodeMessage(messageId, 10, conversationId, targetUserId, 1, "", "", 0, payload)
            writeFrame(frame)
        } catch (_: Throwable) {
        }
    }

    /**
     * Returns at once without a non-blank auth token. With no live thread it starts one. Otherwise
     * it closes a stalled socket, which makes the connection thread's blocked read or write fail.
     */
    fun checkConnection() {
        val t = SessionManager.authToken() ?: return
        if (t.isBlank()) return

        synchronized(lock) {
            val th = realtimeThread
            if (th == null || !th.isAlive) {
                startConnection(t)
                return
            }

            val now = System.currentTimeMillis()
            // Example: if connectStartTime is T and auth has not succeeded by T+50001 ms, the
            // socket is closed. staleRecv fires once nothing has arrived for more than 30 s. The
            // read loop itself gives up after two 15-second timeouts, so this check is a backstop.
            val connecting = !connected && connectStartTime > 0 && now - connectStartTime > 50_000
            val staleRecv = connected && lastReceiveTime > 0 && now - lastReceiveTime > 30_000

            if (connecting || staleRecv) {
                closeSocket()
            }
        }
    }

    /**
     * After the increment, the running loop fails its generation check on its next pass. Closing
     * the socket unblocks a pending read. connected is volatile and is cleared outside the lock.
     */
    fun stopConnection() {
        synchronized(lock) {
            generation++
            token = null
            closeSocket()
        }
        connected = false
    }

    /**
     * Maps a wire message kind to the UI type name. 0, 1 and any unknown value fall back to
     * "text".
     */
    fun messageTypeName(msgType: Int): String = when (msgType) {
        2 -> "image"
        3 -> "video"
        4 -> "voice"
        5 -> "file"
        6 -> "location"
        7 -> "group_event"
        8 -> "system"
        else -> "text"
    }

    /**
     * Turns a JSON call signal into the kind-70 message layout from encodeMessage and queues it on
     * sendExecutor. Example: "call-hangup" maps to kind 6, and handleKind70 on the peer reads that
     * as msgType 6. Unknown types return before anything is built.
     */
    fun handleCallSignal(data: JsonObject2) {
        val type = data.optString("type", "")
        val kind = when (type) {
            "call-offer" -> 1
            "call-ringing" -> 2
            "call-answer" -> 3
            "call-reject" -> 4
            "call-cancel" -> 5
            "call-end", "call-hangup" -> 6
            "call-busy" -> 7
            "call-timeout" -> 8
            "webrtc-offer", "webrtc-answer", "webrtc-ice" -> 10
            else -> return
        }

        // A missing or non-integer targetUserId becomes 0. ContactLookup.toRemoteId then decides,
        // and a null or blank result drops the signal.
        val targetUserId = try {
            data.getInt("targetUserId")
        } catch (_: Exception) {
            0
        }

        val receiverId = ContactLookup.toRemoteId(targetUserId)
        if (receiverId.isNullOrBlank()) return

        val messageId = data.optString("callId", "")
        if (messageId.isBlank()) return

        // Falls back to the direct conversation with the target. If that also fails, the id stays
        // empty and encodeMessage omits field 3.
        var conversationId = data.optString("conversationId", "")
        if (conversationId.isBlank()) {
            conversationId = ContactLookup.directConversationId(targetUserId) ?: ""
        }

        // Written to field 6, which handleKind70 reads back as regularKind, where 2 means "video".
        val mediaKind = if (data.optString("callType", "") == "video") 2 else 1

        val profile = SessionManager.currentUser()

        // WebRTC signals carry the whole JSON as payload.
        val payloadBytes = if (kind == 10) data.toString().toByteArray(Charsets.UTF_8) else ByteArray(0)

        val senderNick = profile?.nickname ?: ""
        val senderAvatar = profile?.avatar ?: ""
        // A missing duration becomes 0, and encodeMessage leaves field 10 out for 0.
        val duration = try {
            data.getInt("duration")
        } catch (_: Exception) {
            0
        }

        val msg = encodeMessage(
            messageId, kind, conversationId, receiverId, mediaKind,
            senderNick, senderAvatar, duration, payloadBytes
        )

        sendExecutor.execute(SignalTask(msg, type, messageId))
    }

    /**
     * Does nothing when a live thread already holds this token. Otherwise it takes a new
     * generation, resets the timing state and closes the old socket so the old thread's read
     * fails. It then starts a daemon thread with a HeartbeatTask for the new generation. The old
     * thread is not joined.
     */
    fun startConnection(token: String) {
        synchronized(lock) {
            val th = realtimeThread
            if (th != null && th.isAlive && token == this.token) return

            val gen = ++generation
            this.token = token
            connectStartTime = 0L
            lastReceiveTime = 0L
            connected = false
            closeSocket()

            val thread = Thread(HeartbeatTask(gen, token, 5), "chat-realtime")
            thread.isDaemon = true
            thread.start()
            realtimeThread = thread
        }
    }

    /**
     * Returns normally only after the generation changes. Every other outcome is an exception: a
     * cancelled dial, a broken read loop, or the last dial or auth error once all endpoints have
     * failed.
     */
    fun runConnection(currentGen: Int, currentToken: String) {
        pullCount = 0
        connectStartTime = System.currentTimeMillis()

        try {
            val prefs = SessionManager.prefs
            val issuedAt = prefs.getLong("token_at", 0L)
            // Example: a stored token_at of 0, or one 600000 ms or more in the past, triggers a
            // refresh. Refresh errors are ignored, and the run continues with whatever token is
            // stored.
            val needsRefresh = issuedAt <= 0L || (System.currentTimeMillis() - issuedAt) >= 10 * 60_000L
            if (needsRefresh) {
                SessionManager.refreshToken()
            }
        } catch (_: Throwable) {
        }
        // Uses the stored token, which may just have been refreshed, and falls back to the
        // thread's token when the stored one is null or blank.
        val latestToken = SessionManager.authToken() ?: currentToken
        val authToken = if (latestToken.isBlank()) currentToken else latestToken

        var lastError: Exception = IOException("长连接拨号失败")
        var shouldRefreshJwt = false

        for ((host, port) in endpoints) {
            // A cancelled run throws here instead of returning, so no further endpoint is dialed.
            if (currentGen != generation) throw IOException("连接已取消")

            // A failed dial is recorded as lastError, and the loop moves on to the next endpoint.
            val sock: SSLSocket = try {
                dialFastest(port, host)
            } catch (e: Exception) {
                lastError = e
                e.message
                continue
            }

            // Dialing can take up to 15 s, so generation is checked again. A socket dialed for a
            // cancelled run is closed before it is ever published.
            if (currentGen != generation) {
                try {
                    sock.close()
                } catch (_: Throwable) {
                }
                throw IOException("连接已取消")
            }
            socket = sock

            val input = try {
                // 10-second read timeout while authenticating, so a silent server raises
                // SocketTimeoutException into the catch below.
                sock.soTimeout = 10_000
                val stream = DataInputStream(sock.getInputStream())

                val authPayload = ProtoWriter()
                authPayload.writeStringField(1, authToken)
                val authFrame = wrapFrame(31, authPayload.toByteArray2())
                writeFrame(authFrame)

                // A rejected login sets shouldRefreshJwt, so the token is refreshed once after
                // every endpoint has been tried.
                val authOk = authenticate(stream)
                if (!authOk) {
                    shouldRefreshJwt = true
                    throw IOException("$host:$port 认证失败")
                }
                stream
            } catch (e: Exception) {
                lastError = e
                e.message
                // Closes through closeSocket only while the shared field still holds this socket.
                // If a newer run has replaced it, only the local socket is closed.
                if (socket === sock) {
                    closeSocket()
                } else {
                    try {
                        sock.close()
                    } catch (_: Throwable) {
                    }
                }
                continue
            }

            // Cancelled after a successful login: the socket is dropped and the run returns
            // quietly instead of throwing.
            if (currentGen != generation) {
                if (socket === sock) {
                    socket = null
                }
                try {
                    sock.close()
                } catch (_: Throwable) {
                }
                return
            }

            connected = true
            lastReceiveTime = System.currentTimeMillis()
            ConnectionManager.updateState(true, false)

            // Replay call signals queued while offline.
            val queue = ConnectionManager.pendingEvents
            // Copies and clears the queue under its monitor, then replays outside it so
            // handleCallSignal does not run while holding the queue. Entries named anything other
            // than "call_signal" are cleared without being handled.
            val drained = synchronized(queue) {
                val copy = queue.toList()
                queue.clear()
                copy
            }
            for ((eventName, eventData) in drained) {
                if (eventName == "call_signal") {
                    handleCallSignal(eventData)
                }
            }

            PathMeasureInit.setOnline(true)

            // The cursor starts at 0 on a fresh install. The frame-53 request asks for 50 entries
            // after it, and the kind-54 reply is handled by handleKind54, which saves the next
            // cursor.
            val prefs = AppContextProvider.get().getSharedPreferences("youzi_realtime", Context.MODE_PRIVATE)
            val cursor = prefs.getLong("cursor", 0L)
            val pull = ProtoWriter()
            pull.writeTaggedVarint(1, cursor)
            pull.writeTaggedVarint(2, 50)
            writeFrame(wrapFrame(53, pull.toByteArray2()))

            // 15-second read timeout for the main loop. Example: 15 s of silence sends one
            // frame-10 ping, and a second consecutive timeout at 30 s throws and ends the run.
            sock.soTimeout = 15_000

            // A second daemon thread runs HeartbeatTask with this generation and socket. The
            // finally block interrupts it whenever the read loop exits, normally or by exception.
            val heartThread = Thread(HeartbeatTask(currentGen, sock, 6), "chat-realtime-heart")
            heartThread.isDaemon = true
            heartThread.start()

            try {
                var timeoutStreak = 0
                while (currentGen == generation) {
                    try {
                        val len = input.readInt()
                        // Rejects 0, negative lengths and anything over 1048576 bytes. Example: a
                        // prefix of 0x00100001 (1048577) throws, ending the run.
                        if (len <= 0 || len > 1024 * 1024) {
                            throw IOException("消息帧长度无效")
                        }
                        val frame = ByteArray(len)
                        input.readFully(frame)
                        dispatchFrame(frame)
                        // Refreshed only after the handler returns, so a slow handler delays the
                        // timestamp but is not counted as silence by the read timeout.
                        lastReceiveTime = System.currentTimeMillis()
                        timeoutStreak = 0
                    } catch (e: SocketTimeoutException) {
                        // One silent read interval sends a ping; the second one gives up.
                        timeoutStreak++
                        if (timeoutStreak < 2) {
                            val ping = ProtoWriter()
                            ping.writeTaggedVarint(1, System.currentTimeMillis())
                            writeFrame(wrapFrame(10, ping.toByteArray2()))
                        } else {
                            throw e
                        }
                    }
                }
            } finally {
                heartThread.interrupt()
            }
            return
        }

        // Only set when some endpoint answered the login with a rejection. The last recorded error
        // is thrown either way.
        if (shouldRefreshJwt) {
            SessionManager.refreshToken()
            ResultStatus.SUCCESS
        }

        throw lastError
    }

    /**
     * Starts two daemon DialTask threads that share the winner future, the attempts list and a
     * counter of 2. Each gets the delays array and its index (0 ms and 3000 ms). The first socket
     * to complete the future is returned, and every other recorded socket is closed.
     */
    fun dialFastest(port: Int, host: String): SSLSocket {
        val winner = CompletableFuture<SSLSocket>()
        val attempts: MutableList<Socket> = Collections.synchronizedList(ArrayList())

        val delays = intArrayOf(0, 3000)
        val remaining = AtomicInteger(2)

        repeat(2) { i ->
            val dialer = Thread(DialTask(
                delays, i,
                winner, host, port, attempts, remaining
            ), "chat-realtime-dial-$port-${i + 1}")
            dialer.isDaemon = true
            dialer.start()
        }

        try {
            // Waits at most 15 s for a winner. Dial threads may still be adding sockets, so the
            // losers are closed while holding the list's monitor.
            val best = winner.get(15, TimeUnit.SECONDS)
            synchronized(attempts) {
                for (sock in attempts.filter { it !== best }) {
                    try {
                        sock.close()
                    } catch (_: Throwable) {
                    }
                }
            }

            return best
        } catch (e: Exception) {
            // On timeout or failure, every recorded socket is closed, including any that connected
            // late.
            synchronized(attempts) {
                for (sock in attempts) {
                    try {
                        sock.close()
                    } catch (_: Throwable) {
                    }
                }
            }

            // An ExecutionException whose cause is an IOException rethrows that cause. Example:
            // after 15 s with no winner, get throws TimeoutException, which has no IOException
            // cause and is not one itself, so the generic timeout IOException is thrown.
            throw e.cause as? IOException
                ?: e as? IOException
                ?: IOException("长连接拨号超时")
        }
    }

    /**
     * Builds an unconnected socket from the default factory and sets HTTPS hostname verification
     * and SNI for host before connecting. It then connects with a 12-second limit and runs the
     * handshake while a SignalTask watchdog thread holds the socket.
     */
    fun connectTls(port: Int, host: String): SSLSocket {
        val factory = SSLSocketFactory.getDefault() as SSLSocketFactory
        val sock = factory.createSocket() as SSLSocket
        val sslParams = sock.sslParameters
        sslParams.endpointIdentificationAlgorithm = "HTTPS"
        sslParams.setServerNames(listOf(SNIHostName(host)))
        sock.sslParameters = sslParams
        // On API 29 and later the ALPN protocol list is set to empty. Any error from that is
        // ignored, and the socket keeps the earlier parameters.
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                val p2 = sock.sslParameters
                p2.applicationProtocols = emptyArray()
                sock.sslParameters = p2
            } catch (_: Throwable) {
            }
        }
        sock.soTimeout = 12_000
        sock.keepAlive = true

        sock.connect(InetSocketAddress(host, port), 12_000)

        val watchdog = Thread(SignalTask(3, sock), "chat-realtime-dial")
        watchdog.isDaemon = true
        watchdog.start()
        try {
            sock.startHandshake()
        } finally {
            // Interrupted in finally, so the watchdog is stopped whether the handshake succeeds or
            // throws.
            watchdog.interrupt()
        }

        // Set after the handshake so small frames are sent without Nagle delay.
        sock.tcpNoDelay = true

        return sock
    }

    // Reads up to three frames waiting for the auth reply (kind 32); other frames are dispatched as usual.
    fun authenticate(input: DataInputStream): Boolean {
        var attempts = 0

        while (attempts < 3) {
            attempts++

            val len = input.readInt()
            if (len <= 0 || len > 1024 * 1024) {
                throw IOException("消息帧长度无效")
            }

            val frame = ByteArray(len)
            input.readFully(frame)

            val kind = readFrameKind(frame)

            if (kind == 32) {
                // A kind-32 frame whose field 32 is missing or not length-delimited counts as
                // rejected.
                val status = extractField(32, frame) ?: return false
                val reader = V_2(status)
                while (reader.b()) {
                    val tag = reader.d()
                    val field = tag.first
                    val wireType = tag.second

                    if (field == 2 && wireType == 2) {
                        val statusBytes = reader.a()
                        val statusReader = V_2(statusBytes)
                        var code = 0L
                        var message = ""
                        while (statusReader.b()) {
                            val statusTag = statusReader.d()
                            val statusField = statusTag.first
                            val statusWire = statusTag.second
                            val isCode = statusField == 1 && statusWire == 0
                            if (isCode) {
                                code = statusReader.e()
                                continue
                            }
                            val isMessage = statusField == 2 && statusWire == 2
                            if (isMessage) {
                                message = String(statusReader.a(), Charsets.UTF_8)
                                continue
                            }
                            statusReader.c(statusWire)
                        }

                        // Any error code or message means the login was rejected.
                        if (code != 0L || message.isNotBlank()) {
                            return false
                        }
                        continue
                    }
                    reader.c(wireType)
                }
                // Reached when no status submessage carried a non-zero code or a message.
                return true
            }

            dispatchFrame(frame)
        }

        return false
    }

    /**
     * Clears the field before closing, so a concurrent writeFrame finds null and throws instead of
     * writing to a closing socket. Errors from close are ignored.
     */
    fun closeSocket() {
        val sock = socket
        socket = null
        if (sock != null) {
            try {
                sock.close()
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Field layout: 1 id, 2 kind, 3 conversation, 4 receiver, 6 msgType, 7 nick, 8 avatar, 9
     * current time in ms, 10 duration, 11 payload. Fields 3, 7, 8, 10 and 11 are written only when
     * non-blank, positive or non-empty. The result is wrapped as frame kind 70, the same layout
     * handleKind70 parses.
     */
    fun encodeMessage(
        messageId: String,
        kind: Int,
        conversationId: String?,
        receiverUserId: String,
        msgType: Int,
        senderNick: String,
        senderAvatar: String,
        duration: Int,
        payload: ByteArray
    ): ByteArray {
        val writer = ProtoWriter()
        writer.writeStringField(1, messageId)
        writer.writeTaggedVarint(2, kind.toLong())
        if (!conversationId.isNullOrBlank()) {
            writer.writeStringField(3, conversationId)
        }
        writer.writeStringField(4, receiverUserId)
        writer.writeTaggedVarint(6, msgType.toLong())
        if (senderNick.isNotBlank()) {
            writer.writeStringField(7, senderNick)
        }
        if (senderAvatar.isNotBlank()) {
            writer.writeStringField(8, senderAvatar)
        }
        writer.writeTaggedVarint(9, System.currentTimeMillis())
        if (duration > 0) {
            writer.writeTaggedVarint(10, duration.toLong())
        }
        if (payload.isNotEmpty()) {
            writer.writeBytesField(11, payload)
        }
        return wrapFrame(70, writer.toByteArray2())
    }

    /**
     * Scans every field and returns the last length-delimited one with the given number. It
     * returns null when there is none, and ignores a match of another wire type.
     */
    fun extractField(field: Int, data: ByteArray): ByteArray? {
        val reader = V_2(data)
        var result: ByteArray? = null

        while (reader.b()) {
            val tag = reader.d()
            val field2 = tag.first
            val wireType = tag.second

            if (field2 == field && wireType == 2) {
                result = reader.a()
                continue
            }

            reader.c(wireType)
        }

        return result
    }

    // Frames are sent with a 4-byte big-endian length prefix.
    fun writeFrame(data: ByteArray) {
        // Throws when no socket is open. A ClosingTask watchdog thread is started for every write
        // and is cancelled and interrupted in finally.
        val current = socket ?: throw IOException("连接已关闭")
        val cancelled = AtomicBoolean(false)
        val watchdog = Thread(ClosingTask(cancelled, 23, current), "chat-realtime-write")
        watchdog.isDaemon = true
        watchdog.start()
        try {
            // Locking on the socket keeps frames from different threads from interleaving.
            // Example: a 300-byte frame gets the prefix 00 00 01 2C.
            synchronized(current) {
                val out = current.getOutputStream()
                val len = data.size
                val lenBytes = byteArrayOf(
                    (len ushr 24).toByte(),
                    (len ushr 16).toByte(),
                    (len ushr 8).toByte(),
                    len.toByte()
                )
                out.write(lenBytes)
                out.write(data)
                out.flush()
            }
        } finally {
            cancelled.set(true)
            watchdog.interrupt()
        }
    }

    /**
     * Envelope fields 1 (always 1), 2 (random UUID text) and 3 (current ms) sit below 10, so
     * readFrameKind skips them. Example: wrapFrame(53, x) puts x in field 53, and readFrameKind
     * returns 53.
     */
    fun wrapFrame(field: Int, data: ByteArray): ByteArray {
        val writer = ProtoWriter()
        writer.writeTaggedVarint(1, 1)
        val requestId = UUID.randomUUID().toString()
        writer.writeStringField(2, requestId)
        writer.writeTaggedVarint(3, System.currentTimeMillis())
        writer.writeBytesField(field, data)
        return writer.toByteArray2()
    }

    // The frame kind is the last length-delimited field numbered 10 or above.
    fun readFrameKind(data: ByteArray): Int {
        val reader = V_2(data)
        var kind = 0

        while (reader.b()) {
            val tag = reader.d()
            val field = tag.first
            val wireType = tag.second

            if (field >= 10 && wireType == 2) {
                kind = field
            }

            reader.c(wireType)
        }

        return kind
    }

    fun dispatchFrame(data: ByteArray) {
        // Kind 0 means no field numbered 10 or above was found, and it matches no branch.
        val kind = readFrameKind(data)
        // Only kinds 44, 52, 54 and 70 are handled. Any other kind, such as a late 32 auth reply,
        // is dropped.
        when (kind) {
            44 -> handleKind44(data)
            52 -> handleKind52(data)
            54 -> handleKind54(data)
            70 -> handleKind70(data)
        }
    }

    /**
     * Handles a call message. It reads kind from field 2 as msgType and media kind from field 6 as
     * regularKind, mirroring encodeMessage. A media frame is queued, a JPEG is published as an
     * image, and anything else becomes a "call_signal" event. Frames without a call id are
     * dropped.
     */
    private fun handleKind70(data: ByteArray) {
        val body = extractField(70, data) ?: return

        var callId = ""
        var conversationId = ""
        var fromUserId = ""
        var senderNick = ""
        var senderAvatar = ""
        var msgType = 0
        var regularKind = 0
        var payload = ByteArray(0)

        val reader = V_2(body)
        while (reader.b()) {
            val tag = reader.d()
            val field = tag.first
            val wireType = tag.second

            val isCallId = field == 1 && wireType == 2
            if (isCallId) {
                callId = String(reader.a(), Charsets.UTF_8)
                continue
            }

            val isMsgType = field == 2 && wireType == 0
            if (isMsgType) {
                msgType = reader.e().toInt()
                continue
            }

            val isConversationId = field == 3 && wireType == 2
            if (isConversationId) {
                conversationId = String(reader.a(), Charsets.UTF_8)
                continue
            }

            val isFromUserId = field == 5 && wireType == 2
            if (isFromUserId) {
                fromUserId = String(reader.a(), Charsets.UTF_8)
                continue
            }

            val isRegularKind = field == 6 && wireType == 0
            if (isRegularKind) {
                regularKind = reader.e().toInt()
                continue
            }

            val isSenderNick = field == 7 && wireType == 2
            if (isSenderNick) {
                senderNick = String(reader.a(), Charsets.UTF_8)
                continue
            }

            val isSenderAvatar = field == 8 && wireType == 2
            if (isSenderAvatar) {
                senderAvatar = String(reader.a(), Charsets.UTF_8)
                continue
            }

            val isPayload = field == 11 && wireType == 2
            if (isPayload) {
                payload = reader.a()
                continue
            }

            reader.c(wireType)
        }

        if (callId.isBlank()) return

        // Records the sender against the conversation id and saves the mapping, before the payload
        // is examined.
        if (fromUserId.isNotBlank()) {
            val myId = ContactLookup.toLocalId(fromUserId)
            if (conversationId.isNotBlank()) {
                ContactLookup.bindConversation(conversationId, myId, false)
            }
            ContactLookup.save()
        }

        // Media frames are queued only while CallSignals.receiving is set, with their first 8
        // bytes removed. When the queue is full, the oldest entry is dropped to make room. Frames
        // that arrive while not receiving are discarded.
        if (msgType == 10 && CallSignals.isMediaFrame(payload)) {
            if (CallSignals.receiving && CallSignals.isMediaFrame(payload)) {
                val wrapped = payload.copyOfRange(8, payload.size)
                val queue = CallSignals.frameQueue
                if (!queue.offer(wrapped)) {
                    queue.poll()
                    queue.offer(wrapped)
                }
            }
            return
        }

        // JPEG payloads are video frames; landscape ones are turned upright.
        if (msgType == 10 && payload.size > 4 && payload[0] == 0xFF.toByte() && payload[1] == 0xD8.toByte()) {
            val bitmap = try {
                BitmapFactory.decodeByteArray(payload, 0, payload.size)
            } catch (_: Throwable) {
                null
            } ?: return

            var resolved = bitmap
            // Example: a 640x480 frame is rotated 90 degrees into a 480x640 bitmap before being
            // published to ImageDispatch.frames.
            if (resolved.width > resolved.height) {
                val matrix = Matrix()
                matrix.postRotate(90.0f)
                resolved = Bitmap.createBitmap(resolved, 0, 0, resolved.width, resolved.height, matrix, true)
            }
            ImageDispatch.frames.value = resolved
            return
        }

        val data2 = JsonObject2()
        data2.put("callId", callId)
        data2.put("conversationId", conversationId)
        // The sender id is converted with ContactLookup.toLocalId, and a blank nickname falls back
        // to DEFAULT_NICK.
        data2.put("fromUserId", ContactLookup.toLocalId(fromUserId))

        val sender = JsonObject2()
        sender.put("nickname", senderNick.takeIf { it.isNotBlank() } ?: DEFAULT_NICK)
        sender.put("avatar", senderAvatar)
        data2.put("fromUser", sender)

        data2.put("callType", if (regularKind == 2) "video" else "voice")

        // Codes 7, 8 and 9 all become "call-reject" with a reason. Example: a peer's "call-busy",
        // sent as kind 7 by handleCallSignal, arrives here as call-reject with reason "busy". Any
        // other code returns without an event.
        when (msgType) {
            1 -> data2.put("type", "call-offer")
            2 -> data2.put("type", "call-ringing")
            3 -> data2.put("type", "call-answer")
            4 -> data2.put("type", "call-reject")
            5 -> data2.put("type", "call-cancel")
            6 -> data2.put("type", "call-hangup")
            7 -> {
                data2.put("type", "call-reject")
                data2.put("reason", "busy")
            }
            8 -> {
                data2.put("type", "call-reject")
                data2.put("reason", "timeout")
            }
            9 -> {
                data2.put("type", "call-reject")
                data2.put("reason", "user_offline")
            }
            // The payload must be a JSON object. Its "type", or else its "kind", becomes the event
            // type, and offer, answer and candidate are copied only when they are JSON objects.
            10 -> {
                val payloadText = String(payload, Charsets.UTF_8)
                if (!payloadText.startsWith("{")) return
                val signal = try {
                    JsonObject2(payloadText)
                } catch (_: Exception) {
                    return
                }

                var kindText = signal.optString("type", "")
                if (kindText.isBlank()) kindText = signal.optString("kind", "")
                if (kindText.isBlank()) return

                data2.put("type", kindText)

                val offer = signal.optJSONObject("offer")
                if (offer != null) data2.put("offer", offer)

                val answer = signal.optJSONObject("answer")
                if (answer != null) data2.put("answer", answer)

                val candidate = signal.optJSONObject("candidate")
                if (candidate != null) data2.put("candidate", candidate)
            }
            else -> return
        }

        ConnectionManager.dispatchEvent(data2, "call_signal")
    }

    // Sync reply: stores the cursor and pulls the next page while more is pending, at most 40 times per connection.
    private fun handleKind54(data: ByteArray) {
        // Message entries in field 3 are only counted, and their contents are skipped. The cursor
        // is saved only when nextSeq is positive. Example: a reply with hasMore set after 40
        // follow-up pulls in this run gets no further request until the next runConnection.
        val body = extractField(54, data) ?: return
        val reader = V_2(body)

        var nextSeq = 0L
        var hasMore = 0
        var messageCount = 0

        while (reader.b()) {
            val tag = reader.d()
            val field = tag.first
            val wireType = tag.second

            val isNextSeq = field == 1 && wireType == 0
            if (isNextSeq) {
                nextSeq = reader.e()
                continue
            }

            val isHasMore = field == 2 && wireType == 0
            if (isHasMore) {
                hasMore = if (reader.e() != 0L) 1 else 0
                continue
            }

            val isMessage = field == 3 && wireType == 2
            if (isMessage) {
                reader.a()
                messageCount++
                continue
            }

            reader.c(wireType)
        }

        if (nextSeq > 0) {
            val prefs = AppContextProvider.get().getSharedPreferences("youzi_realtime", Context.MODE_PRIVATE)
            prefs.edit().putLong("cursor", nextSeq).apply()
        }

        if (messageCount > 0) {
            val data2 = JsonObject2()
            data2.put("count", messageCount)
            ConnectionManager.dispatchEvent(data2, "youzi_refresh")
        }

        if (hasMore != 0 && nextSeq > 0) {
            if (pullCount < 40) {
                pullCount++
                try {
                    val writer = ProtoWriter()
                    writer.writeTaggedVarint(1, nextSeq)
                    writer.writeTaggedVarint(2, 50)
                    writeFrame(wrapFrame(53, writer.toByteArray2()))
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Handles an incoming chat message. The content is resolved through E2eeManager and the
     * sender's own echoes are dropped. The handler then decides group or private, records id
     * mappings, fetches a download URL for attachments and emits a "new_message" event. Private
     * messages are acknowledged with frame 55.
     */
    private fun handleKind52(data: ByteArray) {
        val body = extractField(52, data) ?: return

        var messageId = ""
        var envelope = ""
        var conversationId = ""
        var chatKind = 0
        var senderUserId = ""
        var messageKind = 0
        var caption = ""
        var sortSeq = 0L
        var isRevoked = false
        var replyMessageId = ""
        var attachmentId = ""
        var senderNick = ""

        val reader = V_2(body)
        while (reader.b()) {
            val tag = reader.d()
            val field = tag.first
            val wireType = tag.second

            val isMessageId = field == 1 && wireType == 2
            if (isMessageId) {
                messageId = String(reader.a(), Charsets.UTF_8)
                continue
            }

            val isEnvelope = field == 2 && wireType == 2
            if (isEnvelope) {
                envelope = String(reader.a(), Charsets.UTF_8)
                continue
            }

            val isConversationId = field == 3 && wireType == 2
            if (isConversationId) {
                conversationId = String(reader.a(), Charsets.UTF_8)
                continue
            }

            val isChatKind = field == 4 && wireType == 0
            if (isChatKind) {
                chatKind = reader.e().toInt()
                continue
            }

            val isSenderId = field == 5 && wireType == 2
            if (isSenderId) {
                senderUserId = String(reader.a(), Charsets.UTF_8)
                continue
            }

            val isKind = field == 6 && wireType == 0
            if (isKind) {
                messageKind = reader.e().toInt()
                continue
            }

            val isCaption = field == 7 && wireType == 2
            if (isCaption) {
                caption = String(reader.a(), Charsets.UTF_8)
                continue
            }

            val isSortSeq = field == 9 && wireType == 0
            if (isSortSeq) {
                sortSeq = reader.e()
                continue
            }

            val isRevokedFlag = field == 11 && wireType == 0
            if (isRevokedFlag) {
                isRevoked = reader.e() != 0L
                continue
            }

            val isReply = field == 12 && wireType == 2
            if (isReply) {
                val reply = V_2(reader.a())
                while (reply.b()) {
                    val innerTag = reply.d()
                    val innerField = innerTag.first
                    val innerWire = innerTag.second
                    if (innerField == 1 && innerWire == 2) {
                        replyMessageId = String(reply.a(), Charsets.UTF_8)
                        continue
                    }
                    reply.c(innerWire)
                }
                continue
            }

            val isAttachment = field == 13 && wireType == 2
            if (isAttachment) {
                val attachment = V_2(reader.a())
                while (attachment.b()) {
                    val innerTag = attachment.d()
                    val innerField = innerTag.first
                    val innerWire = innerTag.second
                    // Only the first attachment id is kept.
                    if (innerField == 1 && innerWire == 2 && attachmentId.isBlank()) {
                        attachmentId = String(attachment.a(), Charsets.UTF_8)
                        continue
                    }
                    attachment.c(innerWire)
                }
                continue
            }

            val isSenderNick = field == 16 && wireType == 2
            if (isSenderNick) {
                senderNick = String(reader.a(), Charsets.UTF_8)
                continue
            }

            reader.c(wireType)
        }

        // prepareContent is called with the type name and caption before resolveContent turns
        // caption and envelope into the content used below.
        E2eeManager.prepareContent(conversationId, messageTypeName(messageKind), caption)
        val resolvedContent = E2eeManager.resolveContent(caption, conversationId, envelope)
        val currentUser = SessionManager.currentUser()
        val currentUserId = currentUser?.id ?: 0
        val senderId = ContactLookup.toLocalId(senderUserId)

        // Own messages echoed back are ignored.
        if (currentUserId != 0 && senderId == currentUserId) return

        // chatKind 1 forces private, and chatKind 2 or a known group conversation forces group.
        // Otherwise, example: chatKind 0, sender's direct conversation "c1", message conversation
        // "g9" gives group. No direct conversation gives private.
        val isGroup = when {
            chatKind == 1 -> false
            chatKind == 2 || ContactLookup.isGroupConversation(conversationId) -> true
            else -> {
                val directConversation = ContactLookup.directConversationId(senderId)
                directConversation != null && directConversation != conversationId
            }
        }

        // For groups the id is the local id of the conversation. For private chats it is the
        // sender's local id, and it goes out under groupId or receiverId.
        var conversationResourceId = senderId
        if (isGroup) {
            conversationResourceId = ContactLookup.toLocalId(conversationId)
            ContactLookup.bindConversation(conversationId, conversationResourceId, true)
        } else {
            ContactLookup.bindConversation(conversationId, senderId, false)
        }

        // Maps the message's local id to its conversation. A local id of 0 or a blank conversation
        // is skipped.
        val messageResourceId = ContactLookup.toLocalId(messageId)
        if (messageResourceId != 0 && conversationId.isNotBlank()) {
            ContactLookup.messageConversations[messageResourceId] = conversationId
        }

        ContactLookup.save()

        val uiType = messageKindOf(messageKind, resolvedContent)
        val duration = mediaDurationOf(uiType, resolvedContent)

        var resolvedUrl = ""
        val resolvedAttachmentId = attachmentId

        // Text messages never fetch. The URL lookup is a blocking HTTP request made on the
        // connection's reading thread, with up to 4 s to connect and 4 s to read.
        if (attachmentId.isNotBlank() && uiType != "text") {
            resolvedUrl = downloadUrlFor(attachmentId)
        }

        // sortSeq is read as epoch milliseconds and written as an ISO-8601 instant. Example: 0
        // uses the current time.
        val timestamp = if (sortSeq > 0) {
            Instant.ofEpochMilli(sortSeq).toString()
        } else {
            Instant.now().toString()
        }

        val ui = JsonObject2()
        ui.put("id", ContactLookup.toLocalId(messageId))
        ui.put("senderId", senderId)
        ui.put("chatType", if (isGroup) "group" else "private")
        ui.put("messageType", uiType)
        ui.put("content", O0_2.F(uiType, resolvedContent))
        ui.put("isRevoked", isRevoked)
        ui.put("createdAt", timestamp)

        val sender = JsonObject2()
        sender.put("id", senderId)

        // The nickname comes from the frame, then from the contact profile's first value, then
        // DEFAULT_NICK. The avatar comes from the profile's second value or stays empty.
        var nick = senderNick
        if (nick.isBlank()) {
            val contact = ContactLookup.profileOf(senderUserId)
            nick = contact?.first?.takeIf { it.isNotBlank() } ?: DEFAULT_NICK
        }
        sender.put("nickname", nick)

        val contact = ContactLookup.profileOf(senderUserId)
        val avatar = contact?.second ?: ""
        sender.put("avatar", avatar)
        ui.put("sender", sender)

        val idLabel = if (isGroup) "groupId" else "receiverId"
        ui.put(idLabel, conversationResourceId)

        if (replyMessageId.isNotBlank()) {
            val extra = JsonObject2()
            extra.put("replyToId", ContactLookup.toLocalId(replyMessageId))
            ui.put("extra", extra)
        }

        if (resolvedUrl.isNotBlank()) {
            ui.put("mediaUrl", resolvedUrl)
        }
        if (resolvedAttachmentId.isNotBlank()) {
            ui.put("attachmentId", resolvedAttachmentId)
        }
        if (duration > 0) {
            ui.put("mediaDuration", duration)
        }

        ConnectionManager.dispatchEvent(ui, "new_message")

        // Private messages are acknowledged to the server.
        if (!isGroup) {
            // The ack carries conversation, message id and 1 in field 3. Failures are ignored, so
            // a lost socket just leaves the message unacknowledged.
            try {
                val writer = ProtoWriter()
                writer.writeStringField(1, conversationId)
                writer.writeStringField(2, messageId)
                writer.writeTaggedVarint(3, 1)
                writeFrame(wrapFrame(55, writer.toByteArray2()))
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Refines the base type name using the content. Text that matches the call-record pattern
     * becomes call_record. Image content of "[sticker]", or any for which O0_2.K returns true,
     * becomes sticker. Non-image content, text included, becomes voice when it starts with
     * "voice:" or is JSON whose lowercased name looks like audio. Example: {"name":"Voice-1.AMR"}
     * lowercases to "voice-1.amr", which starts with "voice-". Everything else goes to O0_2.G.
     */
    private fun messageKindOf(messageKind: Int, content: String): String {
        val typeName = messageTypeName(messageKind)

        if (typeName == "text") {
            val trimmed = content.trim()
            if (CallPatterns.callRecord.matches(trimmed)) return "call_record"
        }

        if (typeName == "image") {
            val trimmed = content.trim()
            if (trimmed == "[sticker]") return "sticker"
            if (O0_2.K(content)) return "sticker"
        }

        if (typeName != "image") {
            val trimmed = content.trim()
            if (trimmed.startsWith("voice:")) return "voice"
            if (trimmed.startsWith("{")) {
                try {
                    val json = JsonObject2(trimmed)
                    val name = json.optString("name", "").lowercase()
                    val looksVoice = name.endsWith(".m4a")
                        || name.endsWith(".aac")
                        || name.endsWith(".mp3")
                        || name.endsWith(".wav")
                        || name.startsWith("voice-")
                    if (looksVoice) return "voice"
                } catch (_: Exception) {
                }
            }
        }
        return O0_2.G(typeName, content)
    }

    /**
     * Gives voice a duration in whole seconds. Example: "voice:12" gives 12 and "voice:x" gives 0.
     * JSON with duration_ms 1500 gives (1500+999)/1000 = 2, and a missing or zero duration_ms
     * gives 0. Video is delegated to O0_2.C, and every other type gives 0.
     */
    private fun mediaDurationOf(messageType: String, content: String): Int {
        if (messageType == "voice") {
            val trimmed = content.trim()
            return if (trimmed.startsWith("voice:")) {
                trimmed.removePrefix("voice:").toIntOrNull() ?: 0
            } else if (trimmed.startsWith("{")) {
                try {
                    val json = JsonObject2(trimmed)
                    var durationMs = 0
                    try {
                        durationMs = json.getInt("duration_ms")
                    } catch (_: Exception) {
                    }
                    if (durationMs > 0) {
                        // Rounded up to whole seconds.
                        val seconds = (durationMs + 999) / 1000
                        if (seconds < 1) 1 else seconds
                    } else {
                        0
                    }
                } catch (_: Exception) {
                    0
                }
            } else {
                0
            }
        } else if (messageType == "video") {
            return O0_2.C(content)
        } else {
            return 0
        }
    }

    private fun downloadUrlFor(identifier: String): String {
        val rawToken = SessionManager.authToken()
        // Removes any stored "Bearer " prefix before adding it back, so the header holds exactly
        // one. With no token the lookup returns an empty URL without a request.
        val bearerToken = rawToken?.removePrefix("Bearer ")?.trim() ?: ""
        if (bearerToken.isBlank()) return ""

        var result = ""
        val connection = URL(ServerHost.url("https://chat.example/v1/attachments/$identifier/download")).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.setRequestProperty("Authorization", "Bearer $bearerToken")
        connection.connectTimeout = 4_000
        connection.readTimeout = 4_000

        try {
            val statusCode = connection.responseCode
            val isSuccess = statusCode in 200..299
            // On a non-2xx status the error body is read and discarded, and the result stays
            // empty. An exception, including a body that is not JSON, also leaves it empty.
            val stream = if (isSuccess) connection.inputStream else connection.errorStream
            if (stream != null) {
                val body = stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                if (isSuccess) {
                    val json = JsonObject2(body)
                    result = json.optString("download_url", "")
                }
            }
        } catch (_: Exception) {
            result = ""
        } finally {
            connection.disconnect()
        }

        return result
    }

    /**
     * An accepted request is reported at once as friend_accepted, a notice carrying an event under
     * its type. Every other notice is handed, with its type and actor, to a background daemon thread.
     */
    private fun handleKind44(data: ByteArray) {
        // Precedence is a carried event first, then the accepted flag, then the background notice
        // thread, and only one of the three runs for each frame.
        val body = extractField(44, data) ?: return

        // Held in refs because the notice task reads them.
        val type = Ref.ObjectRef<String>()
        type.element = ""
        val actorUid = Ref.ObjectRef<String>()
        actorUid.element = ""
        var accepted = false
        var carried = ""

        val reader = V_2(body)
        while (reader.b()) {
            val tag = reader.d()
            val field = tag.first
            val wireType = tag.second

            val isType = field == 1 && wireType == 2
            if (isType) {
                type.element = String(reader.a(), Charsets.UTF_8)
                continue
            }

            val isActorUid = field == 2 && wireType == 2
            if (isActorUid) {
                actorUid.element = String(reader.a(), Charsets.UTF_8)
                continue
            }

            val isAccepted = field == 4 && wireType == 0
            if (isAccepted) {
                accepted = reader.e() != 0L
                continue
            }

            val isEvent = field == 3 && wireType == 2
            if (isEvent) {
                carried = String(reader.a(), Charsets.UTF_8)
                continue
            }

            reader.c(wireType)
        }

        // A notice that carries its event (a transfer's new status) goes to the listeners of its type.
        if (carried.isNotBlank()) {
            ConnectionManager.dispatchEvent(JsonObject2(carried), type.element)
            return
        }

        if (accepted) {
            val event = JsonObject2()
            // The actor's id goes through ContactLookup.toLocalId before the event is sent.
            event.put("friendId", ContactLookup.toLocalId(actorUid.element))
            event.put("reAdded", false)
            event.put("isSelf", false)
            ConnectionManager.dispatchEvent(event, "friend_accepted")
            return
        }

        // The notice is handed off with the parsed actor and type, and this method returns without
        // waiting for the thread.
        val noticeThread = Thread(ClosingTask(actorUid, 22, type), "chat-friend-notice")
        noticeThread.isDaemon = true
        noticeThread.start()
    }
}
