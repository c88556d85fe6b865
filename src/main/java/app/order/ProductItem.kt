package app.order

/** A product as FavoritePages' CheckoutScreen lists it (SessionManager.getProducts). */
data class ProductItem(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val subtitle: String?,
    val priceCents: Int,
    val hasQuantity: Boolean
)
