package app.group.ui

import app.api.ConnectionManager
import app.api.RealtimeClient
import app.http.ProtoWriter
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * The realtime client's threads. Kind 5 (target: the token) runs the connection of [generation]
 * and reconnects with a growing pause (1 s doubling to 30 s) until the generation changes. Kind 6
 * (target: the socket) pings every 10 s until it is interrupted; a failed ping closes the socket.
 */
class HeartbeatTask(private val generation: Int, private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 5) {
            var pause = 1_000L
            while (generation == RealtimeClient.generation) {
                try {
                    RealtimeClient.runConnection(generation, target as String)
                    pause = 1_000L
                } catch (e: Exception) {
                    // The failure ends this attempt; the loop dials again after the pause.
                }
                if (generation != RealtimeClient.generation) return
                RealtimeClient.connected = false
                ConnectionManager.updateState(false, true)
                try {
                    Thread.sleep(pause)
                } catch (e: InterruptedException) {
                    return
                }
                pause = (pause * 2).coerceAtMost(30_000L)
            }
        } else if (kind == 6) {
            val sock = target as SSLSocket
            try {
                while (generation == RealtimeClient.generation && !Thread.currentThread().isInterrupted) {
                    Thread.sleep(10_000L)
                    val ping = ProtoWriter()
                    ping.writeTaggedVarint(1, System.currentTimeMillis())
                    RealtimeClient.writeFrame(RealtimeClient.wrapFrame(10, ping.toByteArray2()))
                }
            } catch (e: InterruptedException) {
            } catch (e: IOException) {
                try { sock.close() } catch (_: Throwable) { }
            }
        }
    }
}
