package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belleno.app.data.model.PhaseBFlashSale
import com.belleno.app.data.model.PhaseBGroupProduct

/**
 * Written from its callers (app/ui3/ApprovalFieldsKt.kt: the flash-sale list and the group store's grid): one
 * product of those lists, whose tap hands the product's id on.
 */
@Composable
fun showProductCard(product: Any, onClick: (Int) -> Unit) {
    val (productId, label) = when (product) {
        is PhaseBFlashSale -> product.productId to "¥${product.flashPrice}"
        is PhaseBGroupProduct -> product.productId to "¥${product.groupPrice ?: ""}"
        else -> return
    }
    Text("#$productId  $label", Modifier.fillMaxWidth().clickable { onClick(productId) }.padding(12.dp))
}
