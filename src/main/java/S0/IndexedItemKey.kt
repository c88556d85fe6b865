package S0

/**
 * R8's merged group of lazy-list key lambdas (written from its callers, which pass the key of an item, their
 * kind and the list): the key of the item at an index is keyOf's answer for it, whatever the kind.
 */
class IndexedItemKey(private val keyOf: (Any?) -> Any?, private val kind: Int, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}
