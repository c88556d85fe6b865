@file:JvmName("ShopProductViews")

package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.belleno.app.data.model.ShopProduct

// Written from ListItemRenderer's calls (the shop's product grids and rows, the category tiles): no file holds them.

/** A product tile of the shop's grids (ListItemRenderer 14, 17, 19, 20): its body, tapped to open it. */
@Composable
fun productPrice(product: ShopProduct, onClick: () -> Unit) {
    Box(Modifier.clickable(onClick = onClick)) { ProductBody(product) }
}

/** A product row of the quick-buy list (ListItemRenderer 16). */
@Composable
fun productItem(product: ShopProduct, onClick: () -> Unit) = productPrice(product, onClick)

/** A category's icon text in a square of [size] dp (ListItemRenderer 15). */
@Composable
@JvmName("ProductThumbnail")
fun ProductThumbnail(icon: String?, size: Int, fontSize: TextUnit) {
    Box(Modifier.size(size.dp).clip(RoundedCornerShape(8.dp)).background(Color(0xFFF2F2F2)), contentAlignment = Alignment.Center) {
        Text(icon.orEmpty(), fontSize = fontSize)
    }
}
