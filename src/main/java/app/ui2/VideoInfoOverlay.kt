/*
 * Draws a banner card for the data held in visibleState, as an extension on
 * AnimatedVisibilityScope. The card shows an avatar loaded with Coil, the contact name and a
 * preview line. Tapping it runs an ActionRunner built from onRetry, the shown data and isLoading.
 * Colours and the top inset come in through the constructor.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.api.SessionManager
import app.shop.ui.ActionRunner
import coil.compose.AsyncImage
import functions.ComposableContent

class VideoInfoOverlay(
    val animationSpec: PaddingValues,
    val visibleState: MutableState<BannerData?>,
    val backgroundColor: Color,
    val onRetry: ComposableContent,
    val isLoading: MutableState<Boolean>,
    val titleColor: Color,
    val titleTextColor: Color,
    val subtitleTextColor: Color
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // With null data nothing is composed, so setting the state to null removes the card.
        val data = visibleState.value ?: return
        // Values starting with http are used as they are; anything else, even an empty avatar,
        // goes through SessionManager.resolveUrl.
        val avatarUrl = data.contactAvatar.orEmpty().let { avatar ->
            if (avatar.startsWith("http")) avatar else SessionManager.resolveUrl(avatar)
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp + animationSpec.calculateTopPadding())
                .padding(horizontal = 12.dp)
                .zIndex(1000f)
        ) {
            // The click handler is only rebuilt when the handler or the shown data change.
            val onClick = remember(onRetry, data) {
                ActionRunner(onRetry, data, isLoading, 10)
            }

            // Shadow comes before clip, so it is drawn outside the rounded shape instead of being
            // cut off. Clickable comes before padding, so the whole card takes taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(10.dp, RoundedCornerShape(14.dp))
                    .clip(RoundedCornerShape(14.dp))
                    .background(backgroundColor)
                    .clickable(onClick = onClick)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A blank URL becomes null, so only the titleColor circle shows; 20 dp corners on
                // a 40 dp box make it round.
                AsyncImage(
                    model = avatarUrl.ifBlank { null },
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(titleColor),
                    contentScale = ContentScale.Crop
                )

                // Weight 1 gives the text the width left after the avatar, so long lines
                // ellipsize.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = data.contactName,
                        color = titleTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = data.preview,
                        color = subtitleTextColor,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
