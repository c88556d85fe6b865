/*
 * Draws the loading placeholder for an async image as a box that fills the available space. The
 * box is painted a fixed light grey, and its corners are rounded by the theme's scaled corner for
 * the given icon size. The loading state argument is accepted but not read.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppTheme
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/** Placeholder content shown by SubcomposeAsyncImage while the image is loading. */
@Composable
internal fun SubcomposeAsyncImageScope.LoadingPlaceholder(@Suppress("UNUSED_PARAMETER") state: AsyncImagePainter.State.Loading, iconSize: Dp) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color(0xFFD1D5DB),
                shape = AppTheme.scaledRoundedCorner(iconSize)
            )
    )
}
