package app.state

/** A lazy list's key by index: [keyOf] of the item at that index (the items(count, key) form of items(list, key)). */
class ItemKeyLambda(private val keyOf: (Any?) -> Any?, private val caseIndex: Int, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}
