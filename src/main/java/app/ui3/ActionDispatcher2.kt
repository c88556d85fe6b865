package app.ui3

/**
 * Forwards an index (mode 0) or an action (other modes) to [callback]. Unless [flag] is set,
 * actions other than "paymentQR" are redirected to "realNameVerify".
 */
class ActionDispatcher2 (
    private val mode: Int,
    private val flag: Boolean,
    private val callback: Function1<Any, Unit>
) : Function1<Any, Unit> {
    override fun invoke(item: Any) {
        when (mode) {
            0 -> {
                // Mode 0 requires an Int and other modes a String; any other type throws
                // ClassCastException.
                val index = item as Int
                // The index is dropped when flag is set.
                if (!flag) {
                    callback.invoke(index)
                }
            }
            else -> {
                val action = item as String
                // "paymentQR" always passes through unchanged.
                if (flag || action == "paymentQR") {
                    callback.invoke(action)
                } else {
                    callback.invoke("realNameVerify")
                }
            }
        }
    }
}
