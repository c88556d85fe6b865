package app.api

/** State of the realtime connection, shown in the conversation list header. */
enum class ConnectionState { DISCONNECTED, CONNECTING, CONNECTED, RECONNECTING }
