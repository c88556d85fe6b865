package app.ui3

import com.belleno.app.data.model.ShopCategory

/** The shop's categories (read by ActionLambda 27 for the class's initialisation only): written from that read. */
object ShopCategoryScreens {
    @JvmField
    val categories: List<ShopCategory> = emptyList()
}
