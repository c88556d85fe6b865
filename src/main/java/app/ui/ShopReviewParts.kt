package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.ui.theme.AppColors
import com.belleno.app.data.model.ShopReview

/*
 * What app/ui/ShopReviewScreen.kt calls and no file held, written from its calls: the reviews'
 * page and the review's submission (GET /api/shop/reviews/{productId}, POST /api/shop/reviews;
 * a refused answer throws its message, which the screen shows), and its plain widgets.
 */

/** One page of the reviews of shopId (the product's id). */
suspend fun fetchShopReviews(shopId: Int, page: Int): List<ShopReview> {
    val response = SessionManager.getAuthApi().getShopReviews(shopId, page)
    if (!response.success) throw IllegalStateException(response.message ?: "加载失败")
    return response.data?.reviews.orEmpty()
}

/** Sends a review of shopId; images only when there are some. */
suspend fun submitShopReview(shopId: Int, rating: Int, content: String, images: List<String>) {
    val body = mutableMapOf<String, Any?>("productId" to shopId, "rating" to rating, "content" to content)
    if (images.isNotEmpty()) body["images"] = images
    val response = SessionManager.getAuthApi().createShopReview(body)
    if (!response.success) throw IllegalStateException(response.message ?: "提交失败")
}

/** A divider line that starts startIndent in. */
@Composable
fun AppDivider(startIndent: Dp) {
    HorizontalDivider(Modifier.padding(start = startIndent), color = AppColors.divider)
}

/** A failed load: its message and a retry. */
@Composable
fun ErrorView(message: String, onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message, fontSize = 14.sp, color = AppColors.hintColor)
        TextButton(onClick = onRetry) { Text("重试", color = AppColors.primary) }
    }
}

/** An empty state with an icon, a title and a hint. */
@Composable
fun EmptyView(icon: ImageVector, title: String, subtitle: String) {
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(icon, null, Modifier.size(48.dp), tint = AppColors.hintColor)
        Spacer(Modifier.height(12.dp))
        Text(title, fontSize = 15.sp, color = AppColors.textPrimary)
        Text(subtitle, fontSize = 12.sp, color = AppColors.textSecondary)
    }
}

/** rating of five as full and empty stars of the given size. */
@Composable
fun StarRating(rating: Int, size: Dp) {
    Row {
        for (i in 0 until 5) {
            Icon(if (i < rating) Icons.Filled.Star else Icons.Outlined.StarBorder, null, Modifier.size(size),
                tint = if (i < rating) AppColors.warning else AppColors.textSecondary)
        }
    }
}

/** The page's main button. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)) {
        Text(text)
    }
}
