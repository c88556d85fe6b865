/*
 * Joins a dismiss callback and a result callback into one (String) -> Unit, whose call order
 * depends on mode.
 */
package app.ui3

class ResultCallbackAdapter(
    private val onDismiss: () -> Unit,
    private val onResult: (String) -> Unit,
    private val mode: Int
) : (String) -> Unit {

    constructor(onDismiss: () -> Unit, onResult: (String) -> Unit) : this(onDismiss, onResult, 2)

    override fun invoke(result: String) {
        // Modes 0 and 1 dismiss before delivering the result. Any other mode, including the
        // two-argument constructor's 2, delivers first.
        when (mode) {
            1 -> {
                onDismiss()
                onResult(result)
            }

            0 -> {
                onDismiss()
                onResult(result)
            }

            else -> {
                onResult(result)
                onDismiss()
            }
        }
    }
}
