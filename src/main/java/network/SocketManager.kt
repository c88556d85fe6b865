package network

import app.api.ConnectionManager
import org.json.JSONObject

/** Realtime events by type (ConnectionManager); on returns the function that unsubscribes. */
object SocketManager {
    fun on(event: String, handler: (JSONObject) -> Unit): () -> Unit = ConnectionManager.addListener(event, handler)
}
