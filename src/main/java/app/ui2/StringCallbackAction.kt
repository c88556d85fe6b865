package app.ui2

class StringCallbackAction(
    private val value: String,
    private val callback: ((String) -> Unit)?,
    private val kind: Int,
) : () -> Unit {

    /**
     * Same fields as the primary constructor, with the first two arguments swapped.
     */
    constructor(callback: ((String) -> Unit)?, value: String, kind: Int) : this(value, callback, kind)

    /**
     * Only kind 6 tolerates a null callback. Every other kind throws NullPointerException when the
     * callback is null.
     */
    override fun invoke() {
        when (kind) {
            6 -> {
                callback?.invoke(value)
            }
            15 -> {
                // Unverified users go to the verification form, others to the status page
                if (value == "unverified") {
                    callback!!("realNameVerify")
                } else {
                    callback!!("realNameStatus")
                }
            }
            19 -> {
                // A pending review shows the status page, otherwise the verification form
                if (value == "pending") {
                    callback!!("realNameStatus")
                } else {
                    callback!!("realNameVerify")
                }
            }
            else -> callback!!(value)
        }
    }
}
