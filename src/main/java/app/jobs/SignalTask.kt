package app.jobs

import app.api.RealtimeClient
import javax.net.ssl.SSLSocket

/**
 * Kind 0 (a frame): writes one call-signal frame on the send thread; a failed write drops it.
 * Kind 3 (a socket): the TLS handshake watchdog, which closes the socket after 12 s unless it is
 * interrupted first.
 */
class SignalTask private constructor(private val kind: Int, private val target: Any) : Runnable {
    constructor(frame: ByteArray, type: String, messageId: String) : this(0, frame)
    constructor(kind: Int, socket: SSLSocket) : this(kind, socket as Any)

    override fun run() {
        when (kind) {
            0 -> try {
                RealtimeClient.writeFrame(target as ByteArray)
            } catch (_: Exception) {
            }
            3 -> try {
                Thread.sleep(12_000L)
                (target as SSLSocket).close()
            } catch (_: InterruptedException) {
            } catch (_: Exception) {
            }
        }
    }
}
