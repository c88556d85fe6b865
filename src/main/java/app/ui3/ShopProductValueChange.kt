/*
 * Turns a string edit into a ShopProductEditor update for the product entry at index.
 */
package app.ui3

import com.belleno.app.data.model.ShopProduct

class ShopProductValueChange(
    private val product: ShopProduct,
    private val index: Int,
    private val caseIndex: Int,
) : (String) -> Any? {
    /**
     * Cases 0 and 2 update the primary value, while 1 and any other index update the secondary
     * value.
     */
    override fun invoke(v: String): Any? = when (caseIndex) {
        0 -> ShopProductEditor.updatePrimaryValue(product, index, v)
        1 -> ShopProductEditor.updateSecondaryValue(product, index, v)
        2 -> ShopProductEditor.updatePrimaryValue(product, index, v)
        else -> ShopProductEditor.updateSecondaryValue(product, index, v)
    }
}
