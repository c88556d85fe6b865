package d1

import androidx.compose.runtime.mutableStateOf

/**
 * Initializers of saved state that R8 merged into one class; kind picks the body. Kind 22: the
 * update dialog's "dismissed" flag, false at first.
 */
class KindOnlyLambdas(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        22 -> mutableStateOf(false)
        else -> throw IllegalStateException("d1.KindOnlyLambdas kind $kind")
    }
}
