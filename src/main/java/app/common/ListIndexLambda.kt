package app.common

/** A lazy list's content type by index: none (null), as items(list) gives by default. */
class ListIndexLambda(private val items: List<Any?>, private val caseIndex: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
