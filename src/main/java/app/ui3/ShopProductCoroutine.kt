/*
 * Adds the product's id to the wishlist through the auth API, discarding any exception.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ShopProduct

suspend fun ShopProductCoroutine(product: ShopProduct) {
    try {
        SessionManager.getAuthApi().addToWishlist(product.id)
    } catch (e: Exception) {
    }
}
