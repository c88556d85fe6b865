package app.ui.compose

class ItemIndexGetter(
    private val kind: Int,
    private val items: List<Any?>
) : (Int) -> Any? {
    // Callers in app.ui3 and app.ui2 (IndexedListAccessor, ItemIndexLookup) give the list first.
    constructor(itemList: List<Any?>, itemKind: Int) : this(itemKind, itemList)

    /**
     * Always returns null. For an index outside 0 until items.size, get throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        // 每种 kind 都只读取该位置的元素，不返回内容
        items.get(index)
        return null
    }
}
