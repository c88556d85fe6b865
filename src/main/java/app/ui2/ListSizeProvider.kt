package app.ui2

/**
 * A pager's page count read from a list: kind 1 reads the count saved at index 2 of a pager
 * state's saved list (page, offset, count); any other kind gives the list's size.
 */
class ListSizeProvider(val list: List<*>, val kind: Int) : () -> Int {
    override fun invoke(): Int = if (kind == 1) list[2] as Int else list.size
}
