package j0

/**
 * Guarded callbacks that R8 merged into one class; kind picks the body. Kind 1: a dialog's
 * dismiss request, passed on only while the dialog may be dismissed (not for a forced update).
 */
class GuardedDismissRequest(private val kind: Int, private val action: () -> Any?, private val allowed: Boolean) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> {
            if (allowed) action.invoke()
            Unit
        }
        else -> throw IllegalStateException("j0.GuardedDismissRequest kind $kind")
    }
}
