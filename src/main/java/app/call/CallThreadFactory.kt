package app.call

import java.util.concurrent.ThreadFactory

/** Kind 1: the realtime client's single send thread (a daemon, so it never holds the app open). */
class CallThreadFactory(private val kind: Int) : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r, "chat-realtime-send").apply { isDaemon = true }
}
