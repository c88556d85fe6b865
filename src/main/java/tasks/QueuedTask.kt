/*
 * Runs one of three jobs depending on kind: a TaskBlock, a cleanup pass over a connection pool, or
 * a write on an HTTP/2 connection that fails the connection on IOException. The returned Long is a
 * delay in nanoseconds before the task runs again, or -1 for none. The pool branch evicts at most
 * one connection per call and returns 0 after an eviction attempt so the next pass starts at once.
 */
package tasks

import app.graphics.ConnectionPool
import app.thread.SocketUtils
import app.ui3.TaskBlock
import connection.RealConnection
import http2.Http2Connection
import java.io.IOException

class QueuedTask(name: String, val arg: Any, val kind: Int) : Task(name, true) {
    constructor(pool: ConnectionPool, name: String) : this(arg = pool, name = name, kind = 1)

    override fun runOnce(): Long {
        when (kind) {
            0 -> {
                (arg as TaskBlock).invoke()
                return -1L
            }

            1 -> {
                val connectionPool = arg as ConnectionPool
                val now = System.nanoTime()
                var leastRecentlyUsage: RealConnection? = null
                // Starting at Long.MIN_VALUE makes the first idle connection found become the
                // eviction candidate.
                var longestIdleDuration = Long.MIN_VALUE
                var idleConnectionCount = 0
                var activeConnectionCount = 0
                for (connection in connectionPool.connections) {
                    synchronized(connection) {
                        // Locking each connection while counting keeps its allocation count and
                        // idle time consistent with each other.
                        if (connectionPool.pruneAndGetAllocationCount(connection, now) > 0) {
                            activeConnectionCount++
                        } else {
                            idleConnectionCount++
                            val idleDurationNs = now - connection.idleAtNanos
                            if (idleDurationNs > longestIdleDuration) {
                                longestIdleDuration = idleDurationNs
                                leastRecentlyUsage = connection
                            }
                        }
                    }
                }
                when {
                    // Evict the connection idle the longest once it exceeds the keep-alive time or the idle limit.
                    longestIdleDuration >= connectionPool.keepAliveDurationNs || idleConnectionCount > connectionPool.maxIdleConnections -> {
                        val locallyIdleConnection = leastRecentlyUsage!!
                        synchronized(locallyIdleConnection) {
                            // Skip it if it was taken into use again since the scan above.
                            if (locallyIdleConnection.allocations.isNotEmpty()) return 0L
                            // A changed idle timestamp means the connection was used and released
                            // after the scan, so the pass is retried instead.
                            if (locallyIdleConnection.idleAtNanos + longestIdleDuration != now) return 0L
                            // Marking it before removal stops new streams from starting on it.
                            locallyIdleConnection.noNewStreams = true
                            connectionPool.connections.remove(locallyIdleConnection)
                        }
                        SocketUtils.closeQuietly(locallyIdleConnection.socket!!)
                        // Once the pool is empty, pending cleanup runs in its queue are cancelled.
                        if (connectionPool.connections.isEmpty()) connectionPool.cleanupQueue.cancelAll()
                        return 0L
                    }

                    // Wake when the longest-idle connection reaches keep-alive; for example,
                    // keep-alive 300 s and idle 120 s give 180 s.
                    idleConnectionCount > 0 -> return connectionPool.keepAliveDurationNs - longestIdleDuration
                    // With only busy connections, check again after a full keep-alive period.
                    activeConnectionCount > 0 -> return connectionPool.keepAliveDurationNs
                    else -> return -1L
                }
            }

            else -> {
                val connection = arg as Http2Connection
                try {
                    connection.writer.send(2, 0, false)
                } catch (e: IOException) {
                    connection.failConnection(2, 2, e)
                }
                return -1L
            }
        }
    }
}
