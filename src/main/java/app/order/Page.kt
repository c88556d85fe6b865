package app.order

/** Written from CacheLoadAction's read (no file holds it): one page of the takeout orders, its `items`. */
data class Page(val items: List<Order>)
