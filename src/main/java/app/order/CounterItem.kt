package app.order

/** Written from FetchRetryCoroutine's read (no file holds it): the item whose "+" was pressed. */
class CounterItem(@JvmField val id: Int)
