package app.api

import java.net.Socket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLSocket

/**
 * One of RealtimeClient.dialFastest's racing dials: waits its delay, connects, and offers the
 * socket as the winner; the last dial to fail reports its error.
 */
class DialTask(
    private val delays: IntArray,
    private val index: Int,
    private val winner: CompletableFuture<SSLSocket>,
    private val host: String,
    private val port: Int,
    private val attempts: MutableList<Socket>,
    private val remaining: AtomicInteger
) : Runnable {
    override fun run() {
        try {
            Thread.sleep(delays[index].toLong())
            if (winner.isDone) return
            val sock = RealtimeClient.connectTls(port, host)
            attempts.add(sock)
            if (!winner.complete(sock)) {
                try { sock.close() } catch (_: Throwable) { }
            }
        } catch (e: Exception) {
            if (remaining.decrementAndGet() == 0) winner.completeExceptionally(e)
        }
    }
}
