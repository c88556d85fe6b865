package O0

/**
 * Click callbacks that R8 merged into one class; kind picks the body. Kind 4: runs the wrapped
 * onClick (UpdateDialogKt.ThemedText).
 */
class WrappedClick(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> {
            (target as () -> Any?).invoke()
            Unit
        }
        else -> throw IllegalStateException("O0.WrappedClick kind $kind")
    }
}
