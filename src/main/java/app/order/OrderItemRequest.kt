package app.order

/** One choice of the takeout SDK's item list (ItemsLoader): a row shows name and description or detail; the default one starts selected. */
data class OrderItemRequest(
    val id: Int,
    val name: String = "",
    val description: String = "",
    val detail: String = "",
    val isDefault: Boolean = false
)
