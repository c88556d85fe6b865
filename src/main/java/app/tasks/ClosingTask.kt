package app.tasks

import app.api.ConnectionManager
import app.api.ContactLookup
import java.net.Socket
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Kind 23: the write watchdog, which closes [second] (the socket) when the write flagged by
 * [first] hasn't finished within 10 s. Kind 22: a friend notice other than an acceptance (type in
 * [second], actor in [first]), reported to listeners as "friend_request".
 */
class ClosingTask(private val first: Any, private val kind: Int, private val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            23 -> try {
                Thread.sleep(10_000L)
                if (!(first as AtomicBoolean).get()) (second as Socket).close()
            } catch (_: InterruptedException) {
            } catch (_: Exception) {
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val actor = (first as Ref.ObjectRef<String>).element
                @Suppress("UNCHECKED_CAST")
                val type = (second as Ref.ObjectRef<String>).element
                val profile = ContactLookup.profileOf(actor)
                val fromUser = JSONObject()
                    .put("id", ContactLookup.toLocalId(actor))
                    .put("nickname", profile?.first ?: "")
                    .put("avatar", profile?.second ?: "")
                val event = JSONObject()
                    .put("type", type)
                    .put("fromUserId", ContactLookup.toLocalId(actor))
                    .put("fromUser", fromUser)
                ConnectionManager.dispatchEvent(event, "friend_request")
            }
        }
    }
}
