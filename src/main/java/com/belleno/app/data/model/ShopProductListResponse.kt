package com.belleno.app.data.model

/**
 * Either products or items may hold the page; read allProducts.
 */
data class ShopProductListResponse(
    val products: List<ShopProduct> = emptyList(),
    val items: List<ShopProduct> = emptyList(),
    val total: Int = 0,
    val page: Int = 1,
    val totalPages: Int = 0
) {
    /** Falls back to [items] when [products] is empty. */
    val allProducts: List<ShopProduct> get() = products.ifEmpty { items }
}
