/*
 * Builds page lambdas for Compose pagers; each lambda uses the page number as an index into its
 * image list and draws that image cropped to fill the page. The room variant also draws a
 * surface-coloured background and shows placeholder text for blank URLs, while the product variant
 * loads every entry as is.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.belleno.app.data.model.ShopProduct

fun roomImagePagerContent(imageUrls: List<String>): @Composable PagerScope.(Int) -> Unit = { page ->
    val url = imageUrls[page]
    val fillModifier = Modifier.fillMaxSize()
    Box(modifier = fillModifier.background(AppColors.getSurfaceColor())) {
        // Blank URLs, including whitespace-only ones, show the centred placeholder instead of
        // loading an image.
        if (!url.isBlank()) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = fillModifier,
                contentScale = ContentScale.Crop
            )
        } else {
            Box(modifier = fillModifier, contentAlignment = Alignment.Center) {
                Text(text = "暂无房型图片", color = AppColors.getBorderColor())
            }
        }
    }
}

fun productImagePagerContent(product: ShopProduct): @Composable PagerScope.(Int) -> Unit = { page ->
    AsyncImage(
        model = product.images[page],
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
