package app.api

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.belleno.app.BellenoApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * Starts and stops the realtime connection (RealtimeClient), follows its state and the network,
 * and hands realtime events to the listeners registered for their type. Events sent while
 * offline wait in pendingEvents until the connection is up.
 */
object ConnectionManager {
    /** Listeners by event type, e.g. "call_signal", "new_message", "force_logout". */
    @JvmField val listeners = LinkedHashMap<String, MutableList<(JSONObject) -> Unit>>()
    @JvmField val connections = listeners
    @JvmField val registry = listeners

    /** (event type, data) sent while offline; RealtimeClient replays them once connected. */
    @JvmField val pendingEvents: MutableList<Pair<String, JSONObject>> = ArrayList()

    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /** True until startConnection and again after stopConnection; a returning network then stays offline. */
    @JvmField @Volatile var stopped = true

    private val state = MutableStateFlow(ConnectionState.DISCONNECTED)
    val connectionState: StateFlow<ConnectionState> = state

    private var networkWatcher: NetworkWatcher? = null

    /** Connects with the session token and reconnects when the network returns. */
    @JvmStatic
    fun startConnection() {
        stopped = false
        watchNetwork()
        connect()
    }

    /** Starts the realtime client when there is a token; a live connection with it is kept. */
    @JvmStatic
    fun connect() {
        val token = SessionManager.getToken() ?: return
        if (token.isBlank()) return
        if (state.value != ConnectionState.CONNECTED) state.value = ConnectionState.CONNECTING
        RealtimeClient.startConnection(token)
    }

    /** After a network change: restarts a dead or stale connection. */
    @JvmStatic
    fun reconnect() {
        if (stopped) return
        if (state.value != ConnectionState.CONNECTED) state.value = ConnectionState.RECONNECTING
        RealtimeClient.checkConnection()
    }

    /** Drops the connection; with networkLost it comes back through reconnect. */
    @JvmStatic
    fun disconnect(networkLost: Boolean) {
        RealtimeClient.stopConnection()
        updateState(false, networkLost && !stopped)
    }

    /** On logout: no reconnects, nothing left to send. */
    @JvmStatic
    fun stopConnection() {
        stopped = true
        RealtimeClient.stopConnection()
        synchronized(pendingEvents) { pendingEvents.clear() }
        updateState(false, false)
    }

    @JvmStatic
    fun updateState(connected: Boolean, reconnecting: Boolean) {
        state.value = when {
            connected -> ConnectionState.CONNECTED
            reconnecting -> ConnectionState.RECONNECTING
            else -> ConnectionState.DISCONNECTED
        }
    }

    /** Registers a listener for one event type; the returned function removes it again. */
    @JvmStatic
    fun addListener(type: String, listener: (JSONObject) -> Unit): () -> Unit {
        synchronized(listeners) { listeners.getOrPut(type) { ArrayList() }.add(listener) }
        return { synchronized(listeners) { listeners[type]?.remove(listener) } }
    }

    /** Hands a received event to its listeners on the main thread. */
    @JvmStatic
    fun dispatchEvent(data: JSONObject, type: String) {
        val targets = synchronized(listeners) { listeners[type]?.toList() } ?: return
        for (listener in targets) {
            mainHandler.post { listener(data) }
        }
    }

    /** Sends an event now; only call signals go out over the realtime connection. */
    @JvmStatic
    fun sendEvent(data: JSONObject, type: String) {
        if (type == "call_signal") RealtimeClient.handleCallSignal(data)
    }

    /** Sends an event, or keeps it until the connection is up. */
    @JvmStatic
    fun enqueueEvent(data: JSONObject, type: String) {
        if (RealtimeClient.connected) {
            sendEvent(data, type)
        } else {
            synchronized(pendingEvents) { pendingEvents.add(type to data) }
            connect()
        }
    }

    private fun watchNetwork() {
        if (networkWatcher != null) return
        val manager = BellenoApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val watcher = NetworkWatcher(0)
        manager.registerDefaultNetworkCallback(watcher)
        networkWatcher = watcher
    }

    // ui: the desktop client signed in to this account as last fetched (DesktopSessionFetcher), read by
    // the conversation list's banner (app/ui/PaymentScreensKt.kt)
    @Volatile @JvmField var desktopSession: DeviceSession? = null
    // end ui
}
