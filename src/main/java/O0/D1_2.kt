package O0

/**
 * Click callbacks over one captured value that R8 merged into one class; kind picks the body. Kind 6
 * (MessageBubble's single picture): the picture's tap, index 0, as the group strip hands its index.
 */
class D1_2(private val kind: Int, private val first: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        6 -> (first as (Any?) -> Any?)(0)
        else -> throw IllegalStateException("O0.D1_2 kind $kind")
    }
}
