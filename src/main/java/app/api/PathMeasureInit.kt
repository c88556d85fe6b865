package app.api

/** Whether this device is online on the realtime socket (set once a connection is authenticated). */
object PathMeasureInit {
    @Volatile
    @JvmField
    var online = false

    fun setOnline(value: Boolean) {
        online = value
    }
}
