/*
 * Draws room images with a gradient letter fallback. loadRoomImage resolves the URL and builds a
 * Coil request with a fixed size and cache keys. It shows drawLetterPlaceholder whenever the URL
 * is blank or the image has not reached the success state. buildImageRequest builds the same
 * request outside composition. The fallback gradient is picked from gradientPalettes by index, so
 * a stable index keeps a stable color.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.ui.theme.AppTheme
import chat.media.ImageCacheKeys
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import coil.size.Scale
import java.util.Locale

object PlaceholderImages {

    /**
     * Six two-color gradients, picked by index modulo the list size, so adding or removing entries
     * changes the color each index gets.
     */
    @JvmField
    val gradientPalettes: List<List<Color>> = listOf(
        listOf(
            Color(0xFF158471),
            Color(0xFF14B8A6)
        ),
        listOf(
            Color(0xFF2563EB),
            Color(0xFF38BDF8)
        ),
        listOf(
            Color(0xFF059669),
            Color(0xFF34D399)
        ),
        listOf(
            Color(0xFFDB2777),
            Color(0xFFF472B6)
        ),
        listOf(
            Color(0xFFEA580C),
            Color(0xFFFBBF24)
        ),
        listOf(
            Color(0xFF4F46E5),
            Color(0xFF818CF8)
        )
    )

    @Composable
    @JvmStatic
    fun drawLetterPlaceholder(
        text: String,
        index: Int,
        sizeDp: Float,
        shape: Shape
    ) {
        // floorMod keeps the result in 0..5 even for negative indexes: index 7 gives 1, and index
        // -1 gives 5.
        val palette = gradientPalettes[Math.floorMod(index, gradientPalettes.size)]
        // Trimming first keeps leading spaces from becoming the letter; a blank label yields an
        // empty string, so only the gradient is drawn.
        val letter = text.trim().take(1).uppercase(Locale.ROOT)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .background(Brush.linearGradient(palette)),
            contentAlignment = Alignment.Center
        ) {
            if (letter.isNotEmpty()) {
                // The letter scales with the image: sizeDp 50 gives a 22 sp letter.
                Text(
                    text = letter,
                    color = Color.White,
                    fontSize = (sizeDp * 0.44f).sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    @Composable
    @JvmStatic
    fun loadRoomImage(
        url: String,
        sizeDp: Float,
        label: String,
        index: Int? = null,
        modifier: Modifier = Modifier,
        shape: Shape = AppTheme.scaledElevation(sizeDp.dp),
        onClick: (() -> Unit)? = null
    ) {
        val resolved = SessionManager.resolveUrl(url)
        val context = LocalContext.current
        val avatarKey = ImageCacheKeys.toAvatarCacheKey(resolved)
        // The request is rebuilt only when the resolved URL changes. It asks Coil for 192 px with
        // FILL scaling and uses one key for both the memory cache and the placeholder lookup.
        val request = remember(resolved) {
            ImageRequest.Builder(context)
                .data(resolved.ifBlank { null })
                .size(192)
                .scale(Scale.FILL)
                .memoryCacheKey(avatarKey)
                .diskCacheKey(ImageCacheKeys.toMediaCacheKey(resolved))
                .placeholderMemoryCacheKey(avatarKey)
                .crossfade(false)
                .build()
        }
        val placeholder: @Composable () -> Unit = {
            drawLetterPlaceholder(label, index ?: 0, sizeDp, shape)
        }
        // The click is added after the clip, so only the clipped shape responds; without onClick
        // nothing is clickable.
        val base = if (onClick != null) {
            Modifier.size(sizeDp.dp).clip(shape).clickable { onClick() }
        } else {
            Modifier.size(sizeDp.dp).clip(shape)
        }
        // A blank URL skips Coil entirely and draws the placeholder in the same sized, clipped
        // box.
        if (resolved.isBlank()) {
            Box(modifier = modifier.then(base)) {
                placeholder()
            }
        } else {
            // A blank label gives the image no content description.
            SubcomposeAsyncImage(
                model = request,
                contentDescription = if (label.isNotBlank()) label else null,
                modifier = modifier.then(base),
                contentScale = ContentScale.Crop
            ) {
                // Show the letter placeholder until the image has loaded
                if (painter.state is AsyncImagePainter.State.Success) {
                    SubcomposeAsyncImageContent()
                } else {
                    placeholder()
                }
            }
        }
    }

    /**
     * Uses the same request settings as loadRoomImage, but returns null for a blank URL instead of
     * drawing anything, so callers must handle null.
     */
    fun buildImageRequest(
        context: Context,
        url: String?
    ): ImageRequest? {
        val resolved = SessionManager.resolveUrl(url)
        if (resolved.isBlank()) return null
        val avatarKey = ImageCacheKeys.toAvatarCacheKey(resolved)
        return ImageRequest.Builder(context)
            .data(resolved)
            .size(192)
            .scale(Scale.FILL)
            .memoryCacheKey(avatarKey)
            .diskCacheKey(ImageCacheKeys.toMediaCacheKey(resolved))
            .placeholderMemoryCacheKey(avatarKey)
            .crossfade(false)
            .build()
    }
}
