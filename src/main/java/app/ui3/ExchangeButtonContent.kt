/*
 * Draws the inside of a redeem button as a full-size box with a background built from a list of
 * colors and centred content. When isRedeemable is true the list holds the three supplied colors;
 * otherwise it holds AppColors.hintColor twice. redeemingState chooses the content: a spinner with
 * a progress label, or an icon with the redeem label. This function only reads redeemingState; the
 * caller sets and clears it.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.autoAwesomeIcon
import app.ui.theme.AppColors

@Composable
internal fun ExchangeButtonContent(
    isRedeemable: Boolean,
    colorStart: Color,
    colorMid: Color,
    colorEnd: Color,
    redeemingState: MutableState<Boolean>
) {
    val gradient = if (isRedeemable) {
        app.push3.U_2.m(listOf(
            colorStart,
            colorMid,
            colorEnd
        ))
    } else {
        // When the button is not redeemable, the three caller colors are ignored and the same hint
        // color fills both entries.
        app.push3.U_2.m(listOf(AppColors.hintColor, AppColors.hintColor))
    }
    // fillMaxSize lets the caller's button bounds set the painted area, and the content is centred
    // both ways.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(gradient),
        contentAlignment = Alignment.Center
    ) {
        // Reading value here ties this composable to the state, so flipping it swaps the two rows
        // on the next recomposition.
        if (redeemingState.value) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 18 dp spinner is a little larger than the 14 dp icon in the idle row, and
                // all content is white on either background.
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
                Text(
                    "正在兑换...",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = V1.k.f
                )
            }
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription leaves the text label as the only thing accessibility
                // services announce.
                Icon(
                    autoAwesomeIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color.White
                )
                Text(
                    "立即兑换",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = V1.k.g
                )
            }
        }
    }
}
