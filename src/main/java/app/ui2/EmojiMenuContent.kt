/*
 * Draws a bottom-sheet menu for an image. From top to bottom it has an optional horizontally
 * scrolling row of recent targets, four action buttons, a coloured spacer band and a cancel bar.
 * Every tap goes to one of the caller's lambdas; besides the scroll position and the interaction
 * source, the composable keeps no state of its own. It reads emojisState.value during composition,
 * so replacing that list recomposes the sheet and can show or hide the target section.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope

/**
 * onSendEmoji receives the caller's scope together with the tapped target; the composable itself
 * launches nothing.
 */
@Composable
fun AnimatedVisibilityScope.EmojiMenuContent(
    backgroundColor: Color,
    textColor: Color,
    highlighted: Boolean,
    surfaceColor: Color,
    scope: CoroutineScope,
    onHide: () -> Unit,
    emojisState: MutableState<List<ViewerRecentTarget>>,
    onSendEmoji: (CoroutineScope, ViewerRecentTarget) -> Unit,
    statusState: MutableState<Boolean>,
    iconTint: Color,
    contentColor: Color,
    onForward: () -> Unit,
    onFavorite: () -> Unit,
    onSaveImage: () -> Unit,
    onOpenExternal: () -> Unit,
) {
    // clip comes before background, so the fill follows the rounded top corners.
    // navigationBarsPadding comes last, so the fill runs under the navigation bar while the
    // content is inset above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(backgroundColor)
            // swallow clicks on the sheet itself
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            )
            .navigationBarsPadding()
    ) {
        // With an empty list, the header, the target row and the divider are all left out, and the
        // sheet opens directly on the action row.
        if (emojisState.value.isNotEmpty()) {
            Text(
                text = "转发给", modifier = Modifier
                    .padding(start = 16.dp, top = 14.dp, bottom = 10.dp), color = textColor, fontSize = 13.sp
            )
            // Padding comes after horizontalScroll, so the 16dp side inset belongs to the scrolled
            // content and moves with the items. Fixed 56dp columns 16dp apart overflow sideways
            // instead of wrapping.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 12.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                for (value in emojisState.value) {
                    // The fixed width keeps each entry's name from widening its column, and it
                    // makes the whole column, avatar and label together, a single tap target.
                    Column(
                        modifier = Modifier
                            .width(56.dp)
                            .clickable { onSendEmoji(scope, value) },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The avatar string is passed through SessionManager.resolveUrl before
                        // loading. The iconTint background fills the 48dp square wherever no image
                        // is drawn, and Crop fills the square without letterboxing.
                        AsyncImage(
                            model = app.api.SessionManager.resolveUrl(value.avatar), contentDescription = null, modifier = Modifier
                                .size(48.dp)
                                .clip(RoundedCornerShape(6.dp))
                                .background(iconTint), contentScale = ContentScale.Crop
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        // The name takes the full 56dp width, centred. Long names are cut to a
                        // single line with an ellipsis.
                        Text(
                            text = value.name, modifier = Modifier.fillMaxWidth(), color = contentColor,
                            fontSize = 11.sp, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
            // A hairline divider. When highlighted is true it is white at 8% alpha; otherwise it
            // is a fixed light grey.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(if (highlighted) Color.White.copy(alpha = 0.08f) else Color(0xFFE6E6E6))
            )
        }
        // SpaceEvenly spreads the four actions evenly across the row, whatever the screen width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The first two actions use fixed green and amber with white. The last two reuse the
            // caller's iconTint and contentColor.
            SheetActionItem(Icons.AutoMirrored.Filled.Forward, "转发给朋友", Color(0xFF4CD964), Color.White, contentColor) {
                onForward()
            }
            SheetActionItem(Icons.Filled.Star, "收藏", Color(0xFFFFC107), Color.White, contentColor) {
                onFavorite()
            }
            SheetActionItem(Icons.Filled.Download, "保存图片", iconTint, contentColor, contentColor) {
                onSaveImage()
            }
            SheetActionItem(Icons.AutoMirrored.Filled.OpenInNew, "用其他应用打开", iconTint, contentColor, contentColor) {
                onOpenExternal()
            }
        }
        // An 8dp band in surfaceColor separates the actions from the cancel bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(surfaceColor)
        )
        // The whole 56dp full-width bar is clickable and calls onHide, not just the label inside
        // it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable { onHide() },
            contentAlignment = Alignment.Center
        ) {
            Text(text = "取消", color = contentColor, fontSize = 17.sp)
        }

    }
}
