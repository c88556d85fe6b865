package app.push3

/** Receives the push connection's state and counter changes. */
interface PlatformCallbacks {
    fun onValuesChanged(first: Int, second: Int, third: Int, fourth: Int)

    fun onStateChanged(first: Int, second: Int, third: Int, flag: Boolean)
}
