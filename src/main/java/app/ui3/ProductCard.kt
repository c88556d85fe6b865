/*
 * Draws one ranked row in a product list: a numbered badge, the product's first image, a block
 * with the name and stats, and a trailing label. The badge shows the caller's zero-based index
 * plus one. Ranks 1 to 3 each get their own two-colour gradient, and every other rank shares a
 * grey one. The price text takes its colour from PriceColor, which is declared at the bottom of
 * this file.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belleno.app.data.model.ShopProduct

/**
 * As a ColumnScope extension, this must be called inside a Column or another ColumnScope.
 */
@Composable
fun ColumnScope.ProductCard(
    index: Int,
    product: ShopProduct
) {
    // index is zero-based, so index 0 gives rank 1 and the first gradient, and index 3 gives rank
    // 4 and the grey one.
    val rank = index + 1
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Gradient badge colors for the top three ranks
        val medalColors = when (rank) {
            // Each gradient lists its lighter colour first, and linearGradient runs it from the
            // top-left to the bottom-right of the badge.
            1 -> listOf(Color(0xFFFFC107), Color(0xFFFF6F00))
            2 -> listOf(Color(0xFFB0BEC5), Color(0xFF78909C))
            3 -> listOf(Color(0xFFBCAAA4), Color(0xFF8D6E63))
            else -> listOf(Color(0xFFEEEEEE), Color(0xFFBDBDBD))
        }
        // The badge is clipped to a rounded square before the gradient is painted, so the
        // background follows the rounded corners.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(Brush.linearGradient(medalColors)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = rank.toString(),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
            )
        }

        Spacer(modifier = Modifier.width(10.dp))

        // images must not be empty, because first() throws on an empty list.
        AsyncImage(
            model = product.images.first(),
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(10.dp))

        // weight(1f) comes from the enclosing Row's scope, so this column takes all the width left
        // after the badge, the image and the trailing label, which pushes that label to the right
        // edge.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // The name is limited to two lines with an ellipsis, so a long name cannot make the
            // row taller than that.
            Text(
                text = product.name,
                fontSize = 13.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                fontWeight = null,
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The price is inserted through string interpolation with no formatting here, so
                // it shows exactly as its toString gives it.
                Text(
                    text = "¥${product.price}",
                    color = PriceColor,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "已售 ${product.soldCount}",
                    color = Color.Gray,
                    fontSize = 11.sp,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = "★${product.rating}",
                    color = Color(0xFFFFAA00),
                    fontSize = 11.sp,
                )
            }
        }

        // This comes after the weighted column, so it always sits at the end of the row.
        Text(
            text = "查看 >",
            color = Color.Gray,
            fontSize = 11.sp,
        )
    }
}

// the price colour that ProductCard reads (no file holds it).
internal val PriceColor = Color(0xFFE53935)
