package app.ui3

/**
 * A lazy list's key by index, written from its caller (SwitchLambda's sticker grid): the key of the
 * item at that index, as keyOf gives it.
 */
class ItemKeyAdapter(
    private val keyOf: (Any?) -> Any?,
    private val kind: Int,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keyOf(items[index])
}
